package com.selrilix.anyenglish.service;

import static android.os.Looper.getMainLooper;
import static com.selrilix.anyenglish.WordNotification.text;
import static com.selrilix.anyenglish.module.TranslationWebView.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.module.TranslationWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * The quick translation of copied text: ClipboardService, started as WordsApplication schedules it, sees a new
 * clip, checks it and hands it to DictionaryModule, whose overlay window shows the word and the meaning the
 * translation page reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TranslationWebView.class)
public class ClipboardServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);

    @Before
    public void startService() {
        AppSingletons.reset();
        // The user allows the overlay in the system settings.
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.pref_meaning_language), "de").commit();
        // WordsApplication enqueues it as a job, which the host does not run: started here as the system would.
        Robolectric.buildService(ClipboardService.class).create();
        // A device is long past its start when something is copied.
        idleFor(3_000);
    }

    @After
    public void resetSingletons() {
        AppSingletons.reset();
    }

    @Test
    public void copiedWordShowsTheOverlayWithTheMeaningTheTranslationHandsIt() {
        copy(ClipData.newPlainText("", "apple"));
        View overlay = windows().get(0);
        assertTrue(overlay.isAttachedToWindow());
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);
        assertEquals("apple", text(overlay, R.id.window_word));
        assertEquals("", text(overlay, R.id.window_meaning));

        // The translation page for the meaning language, and the page's answer through the interface the code registered.
        TranslationWebView page = TranslationWebView.last();
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().endsWith("&sl=auto&tl=de&text=apple"));
        page.answer("English", "German", "Apfel", "Apfel,Apfelbaum");
        assertEquals("Apfel, Apfelbaum", text(overlay, R.id.window_meaning));

        // The close button slides it out.
        overlay.findViewById(R.id.close).performClick();
        idleFor(500);
        assertFalse(overlay.isAttachedToWindow());
    }

    @Test
    public void anAddressOrATooSoonSecondClipShowsNothing() {
        copy(ClipData.newPlainText("", "https://example.com/apple"));
        assertTrue(windows().isEmpty());

        copy(ClipData.newPlainText("", "apple"));
        idleFor(1_900);
        copy(ClipData.newPlainText("", "pear"));
        assertEquals(1, windows().size());
        assertEquals("apple", text(windows().get(0), R.id.window_word));

        // Past two seconds since the last word, a clip is looked up again.
        idleFor(200);
        copy(ClipData.newPlainText("", "pear"));
        assertEquals("pear", text(windows().get(0), R.id.window_word));
    }

    @Test
    public void theSettingAndTheClipsFormDecideWhatIsLookedUp() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_clipboard_translation), false).commit();
        copy(ClipData.newPlainText("", "apple"));
        assertTrue(windows().isEmpty());

        // Boundary mode 0 looks up only what was copied as HTML, and only ASCII text.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_clipboard_translation), true)
                .putString(app.getString(R.string.pref_clipboard_boundary), "0").commit();
        copy(ClipData.newPlainText("", "apple"));
        copy(ClipData.newHtmlText("", "Äpfel", "<b>Äpfel</b>"));
        assertTrue(windows().isEmpty());
        copy(ClipData.newHtmlText("", "apple", "<b>apple</b>"));
        assertEquals("apple", text(windows().get(0), R.id.window_word));
    }

    private void copy(ClipData clip) {
        clipboard.setPrimaryClip(clip);
        idleFor(0);
    }

    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
