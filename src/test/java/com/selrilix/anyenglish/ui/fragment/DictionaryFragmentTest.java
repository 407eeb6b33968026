/*
 * Opens MainActivity on the dictionary screen with three web dictionaries chosen, then checks the
 * tabs and URLs a search produces and the search history dropdown. Setup writes the preferences
 * directly: guide marked complete, start screen "2" and the dictionary list "0,2,21". It also
 * grants the phone-state permission so the activity does not ask for it. The search helper types a
 * word and fires the keyboard's search action. url reaches through the screen fragment and the
 * dictionary fragment to one tab page's WebView and reads the URL Robolectric recorded.
 * historyWords reads the words shown in the dropdown rows.
 */
package com.selrilix.anyenglish.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The dictionary screen: a word looked up in the web dictionaries chosen in the settings, one tab each, and the
 * search history dropdown.
 */
@RunWith(RobolectricTestRunner.class)
public class DictionaryFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void openTheDictionaryScreen() {
        // Reset first so no app state from another test is present when the preferences below are
        // written.
        AppSingletons.reset();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("guide_complete", true)
                .putString(app.getString(R.string.pref_start_screen), "2")
                .putString("extra_dictionaries", "0,2,21").commit();
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Runs the work posted during start-up so the dictionary screen is in place before a test
        // starts.
        shadowOf(getMainLooper()).idle();
    }

    @After
    public void resetSingletons() {
        AppSingletons.reset();
    }

    @Test
    public void aSearchShowsOneTabPerChosenDictionary() {
        search("ice cream");
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // One tab per chosen id. In every URL the word's space is written as +, so "ice cream"
        // becomes ice+cream.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Google Translate", tabs.getTabAt(0).getText().toString());
        assertEquals("Cambridge", tabs.getTabAt(1).getText().toString());
        assertEquals("Naver", tabs.getTabAt(2).getText().toString());
        assertEquals("https://translate.google.co.kr/m/translate?client=tw-ob&hl=en&ie=UTF8#auto/en/ice+cream", url(0));
        assertEquals("http://dictionary.cambridge.org/dictionary/english/ice+cream", url(1));
        assertEquals("http://m.endic.naver.com/search.nhn?searchOption=all&query=ice+cream", url(2));
    }

    @Test
    public void aHistoryEntryTappedIsSearchedAgain() throws InterruptedException {
        // A search is stamped with the real clock, which Robolectric does not fake: a short real sleep keeps the
        // stamps apart, so the history's order is defined.
        search("apple");
        Thread.sleep(5);
        search("pear");
        // Touching the input opens the dropdown, newest first.
        EditText input = activity.findViewById(R.id.edit_text);
        // Cleared so the text read after the tap can only come from the chosen history entry.
        input.setText("");
        long now = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Newest first: pear, searched last, is row 0.
        assertEquals(List.of("pear", "apple"), historyWords());

        // Another gap, so the repeated search for apple gets a later stamp than pear.
        Thread.sleep(5);
        RecyclerView list = activity.findViewById(R.id.histories);
        // Row 1 is apple. Tapping it fills the input, hides the dropdown and searches again, so
        // the Cambridge tab loads apple.
        list.getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("apple", input.getText().toString());
        assertFalse(activity.findViewById(R.id.layout_history).isShown());
        assertEquals("http://dictionary.cambridge.org/dictionary/english/apple", url(1));
        // Reopens the dropdown with the history button; apple now comes first because its new
        // search is the newest.
        activity.findViewById(R.id.history).performClick();
        assertEquals(List.of("apple", "pear"), historyWords());
    }

    private void search(String word) {
        EditText input = activity.findViewById(R.id.edit_text);
        input.setText(word);
        // Fires the keyboard's search action, as pressing the search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(getMainLooper()).idle();
    }

    private String url(int tab) {
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The activity's container and the dictionary's container inside the screen both use the
        // id R.id.fragment, each in its own fragment manager.
        Fragment dictionary = screen.getChildFragmentManager().findFragmentById(R.id.fragment);
        // Assumes the child fragments are listed in tab order, so index tab is that tab's page.
        Fragment page = dictionary.getChildFragmentManager().getFragments().get(tab);
        // Robolectric's WebView records loads instead of fetching them, so this is the URL
        // requested, not page content.
        return shadowOf((WebView) page.getView().findViewById(R.id.web)).getLastLoadedUrl();
    }

    private List<String> historyWords() {
        shadowOf(getMainLooper()).idle();
        // Fails the test if the dropdown is not visible.
        assertTrue(activity.findViewById(R.id.layout_history).isShown());
        RecyclerView list = activity.findViewById(R.id.histories);
        List<String> words = new ArrayList<>();
        // Counts only rows the RecyclerView has laid out; each row's word is the row's first child
        // view.
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return words;
    }
}
