package app.dictionary.promo;

import com.android.vending.billing.InAppBillingService;
import com.selrilix.anyenglish.db.DatabaseSingletons;

import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: each Robolectric test gets a new application, while the app's singletons live on in the shared
 * class loader. This forgets the databases, AppSettings and PremiumManager, and the billing stand-in's purchase.
 */
public final class AppSingletons {
    private AppSingletons() {
    }

    public static void reset() {
        DatabaseSingletons.reset();
        ReflectionHelpers.setStaticField(AppSettings.class, "instance", null);
        ReflectionHelpers.setStaticField(PremiumManager.class, "instance", null);
        InAppBillingService.setOwned(PremiumManager.SKU_PREMIUM, false);
    }
}
