package app.dictionary.promo;

import com.android.vending.billing.InAppBillingService;
import com.selrilix.anyenglish.db.DatabaseSingletons;

import java.lang.reflect.Field;

/**
 * Test helper: each Robolectric test gets a new application, while the app's singletons live on in the shared
 * class loader. This forgets the databases, AppSettings and PremiumManager, and the billing stand-in's purchase.
 */
public final class AppSingletons {
    private AppSingletons() {
    }

    public static void reset() throws ReflectiveOperationException {
        DatabaseSingletons.reset();
        for (Class<?> singleton : new Class<?>[] {AppSettings.class, PremiumManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        InAppBillingService.setOwned(PremiumManager.SKU_PREMIUM, false);
    }
}
