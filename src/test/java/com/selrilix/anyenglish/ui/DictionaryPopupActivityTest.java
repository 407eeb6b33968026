/*
 * Drives the whole path to the popup. With overlay permission and "extra_dictionaries" set to
 * "2,0", a model is shown through the application's DictionaryModule, and the translation page is
 * answered through the TranslationWebView shadow. The overlay's open button is clicked, and
 * DictionaryPopupActivity is built from the intent that click started. The test then checks that
 * the word and meaning carry over, that the overlay is detached, and that there are two tabs,
 * Google Translate and then Cambridge, each loading the word's URL. Finally it checks that close
 * finishes the activity. Singletons are reset before and after.
 */
package com.selrilix.anyenglish.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.WordsApplication;
import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.module.DictionaryModule;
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
import java.util.List;

/**
 * The dictionary popup over any screen: the overlay's open button starts it with the word, it looks the word up
 * in the chosen web dictionaries with Google first, and its close button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TranslationWebView.class)
public class DictionaryPopupActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetBefore() {
        AppSingletons.reset();
    }

    @After
    public void resetAfter() {
        AppSingletons.reset();
    }

    @Test
    public void thePopupOpensWithTheWordAndCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        // The stored list "2,0" yields the two tabs asserted below, with Google Translate first.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("extra_dictionaries", "2,0").commit();
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.setWord("apple");
        // An empty translation leaves the meaning to be filled in by the page's answer.
        model.setTranslation("");
        ((WordsApplication) app).getDictionaryModule().showModel(model);
        // The related words "Apfel,Apfelbaum" come back joined with a comma and a space, as
        // checked on the popup.
        TranslationWebView.last().answer("English", "German", "Apfel", "Apfel,Apfelbaum");
        View overlay = TranslationWebView.windows().get(0);
        overlay.findViewById(R.id.open).performClick();

        // Robolectric records the started activity without launching it, so the popup is built
        // from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        DictionaryPopupActivity popup = Robolectric.buildActivity(DictionaryPopupActivity.class, intent).setup().get();
        // 300 ms of looper time lets the popup's posted and delayed work run before its views are
        // read.
        idleFor(300);
        assertEquals("apple", ((TextView) popup.findViewById(R.id.window_word)).getText().toString());
        assertEquals("Apfel, Apfelbaum", ((TextView) popup.findViewById(R.id.window_meaning)).getText().toString());
        // The overlay makes way for the popup.
        assertFalse(overlay.isAttachedToWindow());

        TabLayout tabs = popup.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Google Translate", tabs.getTabAt(0).getText().toString());
        assertEquals("Cambridge", tabs.getTabAt(1).getText().toString());
        Fragment dictionary = popup.getSupportFragmentManager().findFragmentById(R.id.fragment);
        List<Fragment> pages = dictionary.getChildFragmentManager().getFragments();
        // The word follows the "#auto/en/" fragment of the Google page and ends the Cambridge
        // path.
        assertEquals("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/en/apple", url(pages.get(0)));
        assertEquals("http://dictionary.cambridge.org/dictionary/english/apple", url(pages.get(1)));

        popup.findViewById(R.id.close).performClick();
        // 500 ms of looper time lets the close finish before isFinishing is checked.
        idleFor(500);
        assertTrue(popup.isFinishing());
    }

    /**
     * Each dictionary page holds a WebView with id web; the last URL it loaded identifies the
     * dictionary.
     */
    private static String url(Fragment page) {
        return shadowOf((WebView) page.getView().findViewById(R.id.web)).getLastLoadedUrl();
    }

    private static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
