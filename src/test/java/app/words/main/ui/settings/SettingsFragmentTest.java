/*
 * Drives SettingsFragment inside a real SettingsActivity under Robolectric, clicking its
 * preferences and answering the dialogs they open as a user would. It then checks the results in
 * AppSettings, the favourites database, the activities started and the preference summaries. open
 * builds the activity and finds the fragment, idle runs the main looper's queued work, and choose
 * taps a list entry by its value. Every click is followed by idle, because dialogs and listeners
 * act only once their posted work has run. setUp resets the singletons, so each test starts from
 * fresh AppSettings and database instances.
 */
package app.words.main.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.ui.GuideActivity;
import com.selrilix.anyenglish.ui.MainActivity;
import com.selrilix.anyenglish.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.Locale;

import app.db.entity.FavoriteEntity;
import app.dictionary.promo.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Robolectric's application, whose shadow records the activities the fragment starts and the
     * permissions granted.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsActivity activity;
    private SettingsFragment fragment;

    @Before
    public void setUp() {
        // Without this reset, AppSettings and database instances from an earlier test would carry
        // their values into this one.
        AppSingletons.reset();
    }

    /**
     * A null intent opens settings plainly; the theme test passes the intent MainActivity forwards
     * after its restart.
     */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        // The fragment is looked up only after idle, once the activity's queued work has run.
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Preferences are keyed by string resources, so the resource id is turned into its string
     * before the lookup.
     */
    private Preference preference(int key) {
        return fragment.findPreference(activity.getString(key));
    }

    /** Opens the list's dialog and picks the entry of the value, as a user's two taps do. */
    private void choose(int key, String value) {
        // The row is found with findIndexOfValue, so tests name stored values rather than
        // positions in the dialog.
        ListPreference list = (ListPreference) preference(key);
        list.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, list.findIndexOfValue(value), 0);
        idle();
    }

    private int firstVisible() {
        // The position of the first visible row, compared before and after a restart to check the
        // scroll place.
        return ((LinearLayoutManager) fragment.getListView().getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void themeChangeRestartsIntoSettingsWithTheNewThemeAtTheSamePlace() {
        open(null);
        // Scrolls 500 px down so that the restart has a place other than the top to restore.
        fragment.getListView().scrollBy(0, 500);
        idle();
        int place = firstVisible();

        // Value "3" is expected to give the theme whose colorPrimary and summary are asserted
        // below.
        choose(R.string.pref_theme, "3");

        // Changing the theme finishes settings and starts MainActivity, whose intent is then
        // replayed by hand.
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The permission is granted before MainActivity is built, as the test expects it to go
        // straight on and forward the intent back to SettingsActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class, restart).setup();
        idle();
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), reopened.getComponent().getClassName());
        open(reopened);

        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(0xFFFB8C00, primary.data);
        assertEquals("Orange", preference(R.string.pref_theme).getSummary());
        // The reopened list must start at the same first visible row as before the theme change.
        assertEquals(place, firstVisible());
    }

    @Test
    public void eachListSettingReachesItsAppSettingsValueAndSummary() {
        open(null);
        // The instance is taken before the choices, so its LiveData values must follow each change
        // as it is made.
        AppSettings settings = AppSettings.getInstance(app);

        // Each value maps to a typed setting: "1" gives Locale.UK, "1.5" a rate of 1.5f shown as
        // "Very fast", "0.75" a pitch of 0.75f shown as "Slow", "ja" the meaning language, and "1"
        // and "2" the shuffle mode and start screen.
        choose(R.string.pref_tts_type, "1");
        choose(R.string.pref_tts_rate, "1.5");
        choose(R.string.pref_tts_pitch, "0.75");
        choose(R.string.pref_meaning_language, "ja");
        choose(R.string.pref_shuffle, "1");
        choose(R.string.pref_start_screen, "2");

        assertEquals(Locale.UK, settings.getTtsTypeLive().getValue());
        // A delta of 0 requires the exact float parsed from the value.
        assertEquals(1.5f, settings.getTtsRateLive().getValue(), 0f);
        assertEquals(0.75f, settings.getTtsPitchLive().getValue(), 0f);
        assertEquals("ja", settings.getLocaleLive().getValue().getLanguage());
        assertEquals(1, (int) settings.getShuffleLive().getValue());
        assertEquals(2, settings.getStartScreen());
        assertEquals("Very fast", preference(R.string.pref_tts_rate).getSummary());
        assertEquals("Slow", preference(R.string.pref_tts_pitch).getSummary());
    }

    @Test
    public void autoSpeakSwitchesKeepTheirPlacesAfterARestart() {
        open(null);
        ((TwoStatePreference) preference(R.string.pref_auto_tts)).performClick();
        idle();
        assertFalse(AppSettings.getInstance(app).getAutoTtsLive().getValue());

        // Dropping the instance forces the next getInstance to read back what was stored, not what
        // is held in memory.
        AppSingletons.reset();

        assertFalse(AppSettings.getInstance(app).getAutoTtsLive().getValue());
        // Turning auto speak off must leave the meaning switch's stored value on.
        assertTrue(AppSettings.getInstance(app).getAutoTtsMeaningLive().getValue());

        // Stored by AppSettings itself, each value also comes back in its own place.
        AppSettings.getInstance(app).setAutoTts(true, true);
        AppSettings.getInstance(app).setAutoTtsMeaning(false, true);
        AppSingletons.reset();

        assertTrue(AppSettings.getInstance(app).getAutoTtsLive().getValue());
        assertFalse(AppSettings.getInstance(app).getAutoTtsMeaningLive().getValue());
    }

    @Test
    public void extraDictionariesDialogKeepsOneToThree() {
        // Starts with one extra dictionary chosen, "2".
        AppSettings.getInstance(app).setExtraDictionaries(Arrays.asList("2"));
        open(null);
        preference(R.string.dummy_pref_extra_dictionary).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();

        // Toggling one row and confirming is expected to leave the list at ["2"], so a confirm
        // never stores an empty choice.
        shadowOf(list).performItemClick(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("2"), AppSettings.getInstance(app).getExtraDictionaries(app));

        preference(R.string.dummy_pref_extra_dictionary).performClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Three more rows on top of the kept one would make four; only "2" plus the first two
        // picked, in tap order, are expected to be stored.
        for (int row : new int[] {0, 1, 3}) shadowOf(dialog.getListView()).performItemClick(row);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("2", "0", "1"), AppSettings.getInstance(app).getExtraDictionaries(app));
    }

    @Test
    public void deletingFavouritesEmptiesThem() {
        open(null);
        // Two favourites are inserted after the screen opens, so deleting must act on the
        // database's current rows.
        VocabulariesDatabases.getInstance(app).wordDao().insertFavorite(new FavoriteEntity(1));
        VocabulariesDatabases.getInstance(app).wordDao().insertFavorite(new FavoriteEntity(2));

        // A single click with no confirmation is expected to empty them.
        preference(R.string.pref_delete_favorite).performClick();
        idle();

        assertEquals(0, VocabulariesDatabases.getInstance(app).wordDao().countFavorites());
    }

    @Test
    public void clipboardTranslationIsStoredOnlyOnceTheOverlayPermissionIsGranted() {
        open(null);
        TwoStatePreference clipboard = (TwoStatePreference) preference(R.string.pref_clipboard_translation);
        // Neither click leaves the switch checked while overlays cannot be drawn; the latest
        // dialog's positive button leads to the overlay permission screen.
        clipboard.performClick();
        idle();
        assertFalse(clipboard.isChecked());

        clipboard.performClick();
        idle();
        assertFalse(clipboard.isChecked());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());

        // While the permission request is pending, nothing is stored.
        assertFalse(AppSettings.getInstance(app).isClipboardTranslation());

        ShadowSettings.setCanDrawOverlays(true);
        // The result code is RESULT_CANCELED, yet the switch is expected to turn on, so it follows
        // the granted permission rather than the code returned.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(clipboard.isChecked());
        assertTrue(AppSettings.getInstance(app).isClipboardTranslation());
    }

    @Test
    public void studyNotificationOpensTheSystemSettingsWhileNotificationsAreBlocked() {
        open(null);
        TwoStatePreference study = (TwoStatePreference) preference(R.string.pref_noti_study);
        study.performClick();
        idle();
        assertFalse(study.isChecked());
        // Notifications are blocked only after the first click, so the second click meets the
        // blocked state.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);

        study.performClick();
        idle();

        // With notifications blocked, neither the switch nor the stored setting turns on.
        assertFalse(study.isChecked());
        assertFalse(AppSettings.getInstance(app).isNotiStudy());
        // Nothing here handles the app's own notification screen, so the general one opens.
        assertEquals(Settings.ACTION_APPLICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void guideOpensFromSettingsAndItsStartButtonOnTheLastPageLeavesIt() {
        open(null);
        preference(R.string.pref_guide).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), started.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started).setup().get();
        ViewPager pages = guide.findViewById(R.id.view_pager);
        View start = guide.findViewById(R.id.start);
        // The start button stays hidden until the last page.
        assertEquals(View.GONE, start.getVisibility());

        // getCount() - 1 is the last page's index.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle();
        start.performClick();

        assertTrue(guide.isFinishing());
    }
}
