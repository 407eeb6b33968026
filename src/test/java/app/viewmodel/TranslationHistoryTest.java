/*
 * Checks through HistoryViewModel that saving a word already in the history moves its row to the
 * top instead of adding a second one. It also checks that the stored word comes back decoded and
 * keeps its source language. Each save goes through the view model and the list is then read back
 * from it, so both sides of the history are exercised together.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;

import com.selrilix.anyenglish.AppSingletons;

import app.dictionary.promo.WebTranslator;
import app.model.TranslationRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The translator's history in settings.db, as HistoryViewModel saves and lists it. */
@RunWith(RobolectricTestRunner.class)
public class TranslationHistoryTest {

    @After
    public void closeDatabases() {
        // Resetting after each test drops the singletons this test opened, so the next test gets
        // new instances.
        AppSingletons.reset();
    }

    @Test
    public void aRepeatedLookupMovesToTheTopInsteadOfAddingARow() throws Exception {
        HistoryViewModel viewModel = new HistoryViewModel(RuntimeEnvironment.getApplication());
        viewModel.saveHistory(lookup("ice%20cream", "아이스크림"));
        // The pauses keep the three saves in different milliseconds, so the order the history
        // lists them in follows the order they were saved.
        Thread.sleep(5);
        viewModel.saveHistory(lookup("tea", "차"));
        Thread.sleep(5);
        viewModel.saveHistory(lookup("ice%20cream", "아이스크림"));

        // Three saves of two distinct words are expected to give two rows: "ice cream" on top
        // because it was saved last, then "tea".
        List<? extends TranslationRecord> history = viewModel.getHistory();
        assertEquals(2, history.size());
        // The keyword was saved as "ice%20cream" and is expected back as "ice cream", so the word
        // is decoded before it is stored or listed.
        assertEquals("ice cream", history.get(0).getWord());
        assertEquals("아이스크림", history.get(0).getTranslation());
        assertEquals("en", history.get(0).getFrom());
        assertEquals("tea", history.get(1).getWord());
    }

    /**
     * Builds a lookup as the translator returns one: English to Korean, with a single translation.
     */
    private static WebTranslator.TranslationData lookup(String keyword, String translation) {
        WebTranslator.TranslationData data = new WebTranslator.TranslationData(keyword);
        data.from = "en";
        data.to = "ko";
        data.translations = Collections.singletonList(translation);
        return data;
    }
}
