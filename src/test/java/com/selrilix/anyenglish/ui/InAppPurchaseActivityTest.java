/*
 * Starts a local AdServer with a banner ad list and opens SettingsActivity. It answers the single
 * content page the banner requests through the ContentPage shadow, and waits until the banner
 * holds one view. It then clicks the purchase preference and builds InAppPurchaseActivity from the
 * started intent. Without an owned SKU, the store's refusal shows its response in a snackbar, and
 * the ads and non-premium user stay. With SKU_PREMIUM owned, buying finishes the activity, empties
 * the banner, disables the preference and makes the user PREMIUM.
 */
package com.selrilix.anyenglish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;

import com.android.vending.billing.InAppBillingService;
import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.model.USER;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adserver.AdServer;
import adserver.ContentPage;
import adserver.Loop;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.PremiumManager;
import app.words.main.ui.settings.SettingsFragment;

/** Buying premium from the settings screen, whose banner shows while the user has not paid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ContentPage.class)
public class InAppPurchaseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AdServer server;
    private SettingsActivity settings;
    private ViewGroup banner;
    private Preference removeAds;
    private InAppPurchaseActivity purchase;

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
        server = new AdServer().pointSdkAtIt();
        server.addToAdList("banner", "10,20,30");
        // Pages left by earlier tests are cleared, so the count of one below is this screen's own
        // request.
        ContentPage.pages.clear();

        // As at the application's start, the user is known before a screen observes it.
        AppSettings.getInstance(app);
        // Idle so that the user's loading, begun by getInstance, completes before the settings
        // screen observes it.
        shadowOf(Looper.getMainLooper()).idle();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        banner = settings.findViewById(R.id.banner_container);
        // Waits for the banner's page request, then answers it.
        Loop.until(() -> ContentPage.pages.size() == 1);
        ContentPage.pages.get(0).answer();
        // One child in the container means the banner ad was added.
        Loop.until(() -> banner.getChildCount() == 1);

        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragment);
        removeAds = fragment.findPreference(settings.getString(R.string.pref_purchase));
        removeAds.performClick();
        // The preference click only records the intent, so the purchase screen is built from it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), started.getComponent().getClassName());
        purchase = Robolectric.buildActivity(InAppPurchaseActivity.class, started).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        AppSingletons.reset();
    }

    private void buy() {
        purchase.findViewById(R.id.done).performClick();
        // Idle so that the purchase result and its effect on the settings screen are delivered
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void purchaseTheStoreRefusesShowsItsErrorAndLeavesTheAds() {
        // No SKU is marked owned, so the billing service refuses with response 3.
        buy();

        TextView message = purchase.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Unable to buy premium (response: 3:Billing Unavailable)", message.getText().toString());
        assertFalse(purchase.isFinishing());
        // The banner keeps its ad, and the activity stays open for another try.
        assertEquals(1, banner.getChildCount());
        assertNotEquals(USER.PREMIUM, AppSettings.getInstance(app).getUserLive().getValue());
        assertFalse(AppSettings.getInstance(app).isPremium());
    }

    @Test
    public void paidPurchaseRemovesTheAds() {
        // Marks the premium SKU as owned in the billing service before buying.
        InAppBillingService.setOwned(PremiumManager.SKU_PREMIUM, true);

        buy();

        assertTrue(purchase.isFinishing());
        assertEquals(0, banner.getChildCount());
        // Once premium, the purchase preference is disabled so it cannot be bought again.
        assertFalse(removeAds.isEnabled());
        assertEquals(USER.PREMIUM, AppSettings.getInstance(app).getUserLive().getValue());
        assertTrue(AppSettings.getInstance(app).isPremium());
    }
}
