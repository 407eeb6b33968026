/*
 * Robolectric tests of the vocabulary screen, MainActivity's default start. Each test begins with
 * Screens.freshStart and launches through Screens.launchMain. Book subscriptions, favourites and
 * AppSettings values are written before launch so the screen reads them at start. The speech test
 * reaches WordViewModel's private TextToSpeech fields by reflection and fires their init callbacks
 * itself, since Robolectric does not. Timed behaviour is driven by advancing the paused main
 * looper, except the run-out slide show, which waits with Loop.until.
 */
package app.settings;

import static app.settings.Screens.click;
import static app.settings.Screens.idle;
import static app.settings.Screens.launch;
import static app.settings.Screens.shownWord;
import static app.settings.Screens.vocabulary;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Locale;

import adserver.Loop;
import app.databinding.FragmentVocabularyBinding;
import app.db.entity.FavoriteEntity;
import app.dictionary.promo.AppSettings;
import app.viewmodel.WordViewModel;

/** The vocabulary screen, MainActivity's start screen 0: the studied words, the slide show, speech. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyFragmentTest {
    /**
     * The Robolectric application, used for the databases and AppSettings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.freshStart();
    }

    @After
    public void tearDown() {
        Screens.end();
    }

    @Test
    public void showsTheFirstWordOfTheStudiedBooksAndAdvances() {
        MainActivity activity = Screens.launchMain();
        FragmentVocabularyBinding binding = vocabulary(activity).binding;
        // No book was chosen yet, so the default list (book 2) is studied
        assertEquals("apple", shownWord(activity));
        assertEquals("Daily life", binding.history.title.getText().toString());
        assertEquals("a round fruit with red, green or yellow skin", binding.bottomBar.wordText.getText().toString());

        // Next moves from apple to water, the following word of book 2.
        click(binding.searchBar.nextButton);
        assertEquals("water", shownWord(activity));
    }

    @Test
    public void speaksTheWordInTheChosenVoiceThenItsMeanings() {
        AppSettings settings = AppSettings.getInstance(app);
        settings.setTtsType(AppSettings.TTS_TYPE_UK, true);
        settings.setTtsPitch(1.5f, true);
        settings.setTtsRate(0.75f, true);
        // The idle runs anything the three setters posted before the screen is built.
        idle();
        MainActivity activity = Screens.launchMain();
        VocabularyFragment fragment = vocabulary(activity);
        WordViewModel viewModel = ViewModelProviders.of(fragment).get(WordViewModel.class);
        // Reads the private fields by name, so renaming them in WordViewModel breaks this test.
        TextToSpeech pronounce = ReflectionHelpers.getField(viewModel, "mPronounceTts");
        TextToSpeech meaning = ReflectionHelpers.getField(viewModel, "mMeaningTts");
        // Reporting SUCCESS to both listeners makes the view model apply the chosen voice, pitch
        // and rate.
        shadowOf(pronounce).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(meaning).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();

        assertEquals(Locale.UK, shadowOf(pronounce).getCurrentLanguage());
        assertEquals(settings.getLocaleLive().getValue(), shadowOf(meaning).getCurrentLanguage());
        Bundle params = ReflectionHelpers.getField(pronounce, "mParams");
        // Pitch 1.5 is stored as 150 and rate 0.75 as 75 in the engine's params bundle, scaled by
        // 100.
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(75, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));

        click(fragment.binding.searchBar.speakButton);
        assertEquals("apple", shadowOf(pronounce).getLastSpokenText());
        // Finishing the "apple" utterance starts the meanings on the second engine, joined with a
        // comma and a space.
        shadowOf(pronounce).getUtteranceProgressListener().onDone("apple");
        assertEquals("a round fruit with red, green or yellow skin, the tree that bears this fruit",
                shadowOf(meaning).getLastSpokenText());

        // With auto speech on, the next word is spoken as it shows
        click(fragment.binding.searchBar.nextButton);
        assertEquals("water", shadowOf(pronounce).getLastSpokenText());
    }

    @Test
    public void theSleepTimerEndsTheSlideShowAfterItsMinutes() {
        MainActivity activity = Screens.launchMain();
        FragmentVocabularyBinding binding = vocabulary(activity).binding;
        click(binding.searchBar.slideButton);
        click(binding.topCard.checkSleepMode);
        assertEquals(View.VISIBLE, binding.topCard.sleepMode.getRoot().getVisibility());
        // The stored values are progress plus one: slideTime progress 4 gives an interval of 5,
        // and sleepMode progress 1 gives 2 minutes.
        binding.topCard.slideTime.progress.setProgress(4);
        binding.topCard.sleepMode.progress.setProgress(1);
        click(binding.topCard.doneLayout);
        // Both are kept in the settings for the next time
        assertEquals(5, AppSettings.getInstance(app).getSlideInterval());
        assertEquals(2, AppSettings.getInstance(app).getSlideSleepTime());

        // After one minute the slide show still runs; after the second minute, the sleep time, it
        // has stopped along with its timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(binding.searchBar.slideButton.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(binding.searchBar.slideButton.isSelected());
        assertFalse(ViewModelProviders.of(vocabulary(activity)).get(WordViewModel.class).isSleepTimerRunning());
    }

    @Test
    public void aSlideShowThatRunsOutOfWordsEndsThePlayback() throws InterruptedException {
        VocabulariesDatabases database = VocabulariesDatabases.getInstance(app);
        database.bookDao().updateSubscription(1, 1);
        // Favourites holding one word, house, is studied alone, so the slide show has a single
        // word and runs out.
        database.wordDao().insertFavorite(new FavoriteEntity(3));
        MainActivity activity = Screens.launchMain();
        FragmentVocabularyBinding binding = vocabulary(activity).binding;
        assertEquals("house", shownWord(activity));
        click(binding.searchBar.slideButton);
        // Progress 0 is the shortest slide interval.
        binding.topCard.slideTime.progress.setProgress(0);
        click(binding.topCard.doneLayout);
        assertTrue(binding.searchBar.slideButton.isSelected());
        // Waits until the slide button is deselected when the words run out.
        Loop.until(() -> !binding.searchBar.slideButton.isSelected());
        assertFalse(ViewModelProviders.of(vocabulary(activity)).get(WordViewModel.class).isSleepTimerRunning());
        // So the next tap opens the slide settings again
        click(binding.searchBar.slideButton);
        // The slide settings card shows again instead of playback starting.
        assertEquals(View.VISIBLE, binding.topCard.getRoot().getVisibility());
    }

    @Test
    public void alphabeticalOrderStepsThroughTheWordsSorted() {
        // The idle applies the setting before launch.
        AppSettings.getInstance(app).setShuffle(AppSettings.SHUFFLE_ON, true);
        idle();
        MainActivity activity = Screens.launchMain();
        assertEquals("apple", shownWord(activity));
        click(vocabulary(activity).binding.searchBar.nextButton);
        // From apple, next goes to friend, not to water as in stored order.
        assertEquals("friend", shownWord(activity));
    }

    @Test
    public void theFavouritesBookStudiesTheFavouriteWordsAndAloneWithoutAnyStudiesBookTwo() {
        VocabulariesDatabases database = VocabulariesDatabases.getInstance(app);
        database.bookDao().updateSubscription(1, 1);
        MainActivity activity = Screens.launchMain();
        // Favourites alone and empty count as nothing chosen
        assertEquals("apple", shownWord(activity));
        // Launching with only the empty favourites book subscribes book 2 in the database.
        assertTrue(database.bookDao().getBookById(2).isSubscription());
        // The first activity is finished before the stored data changes under it.
        activity.finish();

        database.bookDao().updateSubscription(2, 0);
        database.bookDao().updateSubscription(3, 1);
        database.wordDao().insertFavorite(new FavoriteEntity(3));
        // The remembered word id from the first launch is set to 0 before relaunching.
        AppSettings.getInstance(app).setCurrentWordId(0);
        MainActivity again = Screens.launchMain();
        FragmentVocabularyBinding binding = vocabulary(again).binding;
        // House is the one favourite, shown under the Favorites title; next moves to ticket in
        // book 3.
        assertEquals("house", shownWord(again));
        assertEquals("Favorites", binding.history.title.getText().toString());
        click(binding.searchBar.nextButton);
        assertEquals("ticket", shownWord(again));
    }
}
