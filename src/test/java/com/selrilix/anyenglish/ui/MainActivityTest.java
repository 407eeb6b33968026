/*
 * Drives MainActivity through Robolectric to check which screen the app starts on, the first-run
 * guide and its overlay-permission dialog, the menu, the back-button finish popup, the ads and the
 * phone-state permission. Each test starts from reset app singletons, with the overlay permission
 * off and a fresh local AdServer whose address is written into the SDK and banner settings, and
 * each test ends by stopping that server. The launch helpers grant READ_PHONE_STATE, build and
 * resume the activity, then run the main looper, so work posted during start-up has finished
 * before any assertion. ContentPage is installed as a Robolectric shadow, and the tests read its
 * static pages list, emptied before each test, to count the ad content pages the app opens.
 */
package com.selrilix.anyenglish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.android.vending.billing.InAppBillingService;
import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.fragment.GuideFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.HashSet;
import java.util.Set;

import adserver.AdServer;
import adserver.ContentPage;
import adserver.Loop;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.PremiumManager;
import app.settings.MainDictionaryFragment;
import app.settings.MainMenuFragment;
import app.settings.TranslateFragment;
import app.settings.VocabularyFragment;

/**
 * The start: SplashActivity opens MainActivity on the start screen, the first-run guide lies over it, the toolbar
 * opens the main menu, and back asks whether to leave. The ads: a banner at the bottom and the finish popup's footer ad
 * while the user has not paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ContentPage.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built anew for each test, so its hit counts and stored queries start empty.
     */
    private AdServer server;

    @Before
    public void freshSettings() throws Exception {
        // Done both before and after each test, so app-wide state from another test does not carry
        // into this one.
        AppSingletons.reset();
        // Off by default, so the guide's start button asks for the permission; tests that need it
        // granted set it to true themselves.
        ShadowSettings.setCanDrawOverlays(false);
        server = new AdServer().pointSdkAtIt();
        // The list is static, so it must be emptied here or the page counts asserted later would
        // include pages from earlier tests.
        ContentPage.pages.clear();
    }

    @After
    public void closeDatabasesAndTheAdClient() {
        // Stops the HTTP server so its loopback port is released between tests.
        server.stop();
        AppSingletons.reset();
    }

    private MainActivity launch(Intent intent) {
        // Granted first because a denied phone-state request finishes the activity without a
        // screen, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // setup() takes the activity through create, start and resume; the idle that follows runs
        // the work posted during start-up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private MainActivity launch() {
        return launch(new Intent(app, MainActivity.class));
    }

    private MainActivity launchWithGuideComplete() {
        // Marks the guide done so no guide fragment is placed over the start screen.
        AppSettings.getInstance(app).setGuideComplete(true);
        return launch();
    }

    private static void idle() {
        // Robolectric's paused main looper runs nothing until it is idled; this runs every task
        // queued so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment screen(MainActivity activity) {
        // This is the start screen's container; the guide goes in R.id.fragment_full, so this
        // finds the screen that lies under the guide.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static void click(Activity activity, int id) {
        // Idles after the click so work the click handler posted has run before the caller
        // asserts.
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void splashOpensMainActivityOnTheStoredStartScreen() {
        // A stored start screen of "2" opens the dictionary.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_start_screen), "2").commit();
        // The splash reads the preference and starts MainActivity; Robolectric only records that
        // start, so the test launches the recorded intent itself.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Compared as one int, so an added or a missing flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION,
                next.getFlags());

        // The recorded intent carries the start screen: launched while the guide is not yet
        // complete, it still shows the dictionary under the guide.
        assertTrue(screen(launch(next)) instanceof MainDictionaryFragment);
    }

    @Test
    public void startScreenExtraOpensTheTranslatorOrTheDictionary() {
        // Without this the guide would open over each launch; the extra alone picks the screen: 1
        // gives TranslateFragment and 2 gives MainDictionaryFragment.
        AppSettings.getInstance(app).setGuideComplete(true);
        MainActivity translator = launch(new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_KEY, 1));
        assertTrue(screen(translator) instanceof TranslateFragment);

        MainActivity dictionary = launch(new Intent(app, MainActivity.class).putExtra(MainActivity.START_SCREEN_KEY, 2));
        assertTrue(screen(dictionary) instanceof MainDictionaryFragment);
    }

    @Test
    public void guideOnFirstRunAsksForTheOverlayAndIsNotShownOnceComplete() {
        MainActivity activity = launch();
        // With no stored start screen and no extra, the vocabulary screen shows, and on a first
        // run the guide lies over it in the full-screen container.
        assertTrue(screen(activity) instanceof VocabularyFragment);
        Fragment guide = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_full);
        assertTrue(guide instanceof GuideFragment);

        // The start button shows on the last of the eight pages only.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Pages are numbered 0 to 7, so page 7 is the last one.
        assertEquals(8, pager.getAdapter().getCount());
        View start = activity.findViewById(R.id.start);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(7);
        idle();
        assertEquals(View.VISIBLE, start.getVisibility());
        // On the last page the page indicator is hidden but keeps its space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.indicator_layout).getVisibility());

        // Without the overlay permission the start button asks for it; OK opens the system setting for it.
        click(activity, R.id.start);
        // A dialog appears because @Before turned the overlay permission off.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming removes the guide and marks it complete. It also starts the overlay settings
        // screen for a result, tied to this app by the package: data URI.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
        assertTrue(AppSettings.getInstance(app).isGuideComplete());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals("package:" + app.getPackageName(), request.intent.getDataString());
        assertEquals(MainActivity.REQUEST_OVERLAY_PERMISSION, request.requestCode);

        // The user allows it in the system settings and comes back: clipboard translation follows the permission.
        AppSettings.getInstance(app).setClipboardTranslation(false, true);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(AppSettings.getInstance(app).isClipboardTranslation());

        // A second launch after the guide is complete shows no guide.
        assertNull(launch().getSupportFragmentManager().findFragmentById(R.id.fragment_full));
    }

    @Test
    public void guideCancelTurnsClipboardTranslationOffAndAGrantedOverlayIsNotAskedFor() {
        MainActivity activity = launch();
        click(activity, R.id.start);
        // The negative button still closes the guide and marks it complete, but it turns clipboard
        // translation off and starts nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
        assertTrue(AppSettings.getInstance(app).isGuideComplete());
        assertFalse(AppSettings.getInstance(app).isClipboardTranslation());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Reset to a first run, this time with the permission already granted.
        AppSettings.getInstance(app).setGuideComplete(false);
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity again = launch();
        // Kept so that an unchanged latest dialog after the click proves no new dialog was shown.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(again, R.id.start);
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(again.getSupportFragmentManager().findFragmentById(R.id.fragment_full));
        assertTrue(AppSettings.getInstance(app).isGuideComplete());
    }

    @Test
    public void menuSwitchesTheScreenAndCloses() {
        MainActivity activity = launchWithGuideComplete();
        // R.id.center opens the main menu as the screen, in the same container.
        click(activity, R.id.center);
        assertTrue(screen(activity) instanceof MainMenuFragment);

        click(activity, R.id.translator);
        assertTrue(screen(activity) instanceof TranslateFragment);
        // Choosing an entry replaces the screen without adding a back stack entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        click(activity, R.id.center);
        click(activity, R.id.dictionary);
        assertTrue(screen(activity) instanceof MainDictionaryFragment);

        click(activity, R.id.center);
        // Closing the menu brings back the screen chosen before it opened, here the dictionary,
        // still with an empty back stack.
        click(activity, R.id.close);
        assertTrue(screen(activity) instanceof MainDictionaryFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backClosesTheMenuThenShowsTheFinishPopupWhoseButtonsHideItOrCloseTheApp() {
        MainActivity activity = launchWithGuideComplete();
        // The finish popup is part of the activity's layout binding and is shown or hidden by its
        // visibility.
        View popup = activity.binding.finishPopup.getRoot();
        click(activity, R.id.center);
        // With the menu open, the first back closes the menu and returns to the start screen, the
        // vocabulary one since nothing else was set. The popup stays hidden.
        activity.onBackPressed();
        idle();
        assertTrue(screen(activity) instanceof VocabularyFragment);
        assertEquals(View.GONE, popup.getVisibility());

        // With no menu open, back shows the popup and cancel hides it. Two more backs show it and
        // then hide it again, so back toggles the popup while the activity stays open.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, popup.getVisibility());
        activity.binding.finishPopup.cancel.performClick();
        assertEquals(View.GONE, popup.getVisibility());
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(View.GONE, popup.getVisibility());
        assertFalse(activity.isFinishing());

        // Only the popup's done button finishes the activity.
        activity.onBackPressed();
        activity.binding.finishPopup.done.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerAndFooterAdShowOnceTheirPagesReportSuccessAndAPaidPurchaseRemovesThem() throws Exception {
        // Two ad lists with one entry each, keyed publisher,media,section: the banner's section 30
        // and the finish popup's ("ending") section 31.
        server.addToAdList("banner", "10,20,30");
        server.addToAdList("ending", "10,20,31");
        MainActivity activity = launchWithGuideComplete();
        FrameLayout banner = activity.binding.bannerContainer;
        FrameLayout footer = activity.binding.finishPopup.nativeAdContainer;
        // There is one content page per list entry, so two pages. No ad is in either container
        // until a page answers.
        Loop.until(() -> ContentPage.pages.size() == 2);
        assertEquals(0, banner.getChildCount() + footer.getChildCount());
        // Each page asks for the ad of its list entry: publisher, media and section.
        Set<String> asked = new HashSet<>();
        for (ContentPage page : ContentPage.pages) {
            page.answer();
            // Read right after each answer, so it is that page's query. Its first 38 characters
            // are the three ids: a_publisher=10 (14 characters), &a_media=20 (11) and
            // &a_section=30 (13).
            asked.add(server.lastQuery("/get_ad.mezzo/").substring(0, 38));
        }
        assertEquals(Set.of("a_publisher=10&a_media=20&a_section=30", "a_publisher=10&a_media=20&a_section=31"), asked);
        // After both pages answer, each container holds exactly one ad view and the footer is
        // shown.
        Loop.until(() -> banner.getChildCount() == 1 && footer.getChildCount() == 1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        // Each ad list was fetched once.
        assertEquals(1, server.hits("/adlist/banner"));
        assertEquals(1, server.hits("/adlist/ending"));

        // The store reports the premium item bought: the banner goes and the footer hides, and the next start asks
        // for neither.
        InAppBillingService.setOwned(PremiumManager.SKU_PREMIUM, true);
        PremiumManager.getInstance().handleActivityResult(PremiumManager.REQUEST_PURCHASE, Activity.RESULT_OK, null);
        idle();
        // The banner container is emptied and the footer container is hidden.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, footer.getVisibility());
        // A new launch while premium: after half a second of idling there are still only the two
        // earlier pages and one fetch per list, so this start requested no ads.
        launch();
        Loop.idleFor(500);
        assertEquals(2, ContentPage.pages.size());
        assertEquals(1, server.hits("/adlist/banner"));
        assertEquals(1, server.hits("/adlist/ending"));
    }

    @Test
    public void deniedPhoneStatePermissionFinishesWithoutAScreen() {
        // Built directly, not through launch(), so the phone-state permission is not granted and
        // the activity requests it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Denying through the same request code finishes the activity before any screen fragment
        // is added.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertNull(screen(activity));
    }
}
