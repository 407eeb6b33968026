/*
 * Robolectric tests that send the app's study, minute-tick and screen-off broadcasts and check the
 * outcome: a posted word notification, read back through WordNotification, or an activity start,
 * read through the shadow application. Each test first resets the app singletons, so the databases
 * and settings it opens are its own, and routes the notification's image task to a paused executor
 * that WordNotification.settle runs. tearDown undoes both in reverse order. Stored timestamps are
 * moved back by whole minutes to decide whether each interval the receivers check has passed.
 */
package com.selrilix.anyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import com.selrilix.anyenglish.db.DictionariesDatabases;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.ui.MainActivity;

import app.dictionary.promo.AppSettings;
import app.settings.VocabularyFragment;
import app.ui.NotificationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** WordsApplication.StudyReceiver: the word notification and the lock-screen vocabulary. */
@RunWith(RobolectricTestRunner.class)
public class StudyReceiverTest {
    /**
     * One minute in milliseconds; timestamps are set this many minutes back to land on either side
     * of the five- and ten-minute gaps.
     */
    private static final long MINUTE = 60_000;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Must come before any getInstance call, so that the settings and databases are opened for
        // this test's application and not kept from a previous test.
        AppSingletons.reset();
        // Has to run before the first broadcast, so that the image task goes to the paused
        // executor that settle steps.
        WordNotification.start();
        // The screen-off test varies the phone's call state, which the receiver reads through
        // TelephonyManager; the permission lets that read go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Shutting the executor down first drops any task this test left queued before the
        // singletons it would use are forgotten.
        WordNotification.end();
        AppSingletons.reset();
    }

    @Test
    public void theStudyBroadcastPostsAWordOfTheStudiedBookWithItsMeaningAndATapOpensItsVocabulary() {
        // Only book 3 is chosen for study: the asset's book 2 is unsubscribed.
        VocabulariesDatabases database = VocabulariesDatabases.getInstance(app);
        database.bookDao().updateSubscription(2, 0);
        database.bookDao().updateSubscription(3, 1);
        // settle delivers this broadcast, runs the thumbnail task, then returns notification 1000,
        // or null when none was posted.
        app.sendBroadcast(new Intent(WordsApplication.NOTIFICATION_STUDY_ACTION));
        Notification notification = WordNotification.settle(app);

        // The content intent is a PendingIntent; its shadow gives back the wrapped intent, which
        // carries the word as a parcel under the key "Word".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Word word = tap.getParcelableExtra(Word.class.getSimpleName());
        // Both id and text must match a word of book 3, which shows the word came from the
        // subscribed book; the word text is the failure message.
        assertTrue(word.getWord(), database.wordDao().getWordsByBook(3).stream()
                .anyMatch(studied -> studied.getId() == word.getId() && studied.getWord().equals(word.getWord())));
        View view = WordNotification.show(app, notification);
        // The word line joins the word and its pronunciation in brackets: word "apple" with
        // pronunciation "p" reads "apple [p]".
        assertEquals(word.getWord() + " [" + word.getPronunciation() + "]", WordNotification.text(view, R.id.word));
        // The dictionary's translations joined by ", ": ["a", "b"] must read "a, b".
        assertEquals(String.join(", ", DictionariesDatabases.getInstance(app).dictionaryDao().getTranslation(word.getWord()).getTranslations()),
                WordNotification.text(view, R.id.translates));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        VocabularyFragment vocabulary = (VocabularyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // texts collects only shown TextViews, so the word has to be visible in the vocabulary
        // list, not just present in it.
        assertTrue(WordNotification.texts(vocabulary.getView()).contains(word.getWord()));
    }

    @Test
    public void theMinuteTickPostsOnlyWhileTheSettingIsOnAndTheDelayHasPassed() {
        AppSettings settings = AppSettings.getInstance(app);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNotNull("the first tick shows a word at once", WordNotification.settle(app));

        // Cancelling first means a null from the next settle shows that nothing new was posted,
        // not that the old notification is still there.
        NotificationHelper.cancelNotification(app);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNull("within five minutes of the last word", WordNotification.settle(app));

        // Six minutes back puts the last word past the five-minute gap, so only the delay is
        // changed.
        settings.setLastNotiDictionary(System.currentTimeMillis() - MINUTE * 6);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNotNull(WordNotification.settle(app));

        settings.setNotiStudy(app, false, true);
        // The delay is pushed past again, so the setting alone accounts for the null.
        settings.setLastNotiDictionary(System.currentTimeMillis() - MINUTE * 6);
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        assertNull("the setting is off", WordNotification.settle(app));
    }

    @Test
    public void screenOffShowsTheVocabularyOnTheLockScreenOnlyWhenTheGuideIsDoneAndTheIntervalsHavePassed() {
        AppSettings settings = AppSettings.getInstance(app);
        // The lock display interval, read as a string preference, is set to ten minutes.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(R.string.pref_lock_display), "10").apply();
        assertNull("guide not complete", screenOff());

        settings.setGuideComplete(true);
        settings.setLastPauseTime(System.currentTimeMillis() - MINUTE);
        assertNull("the vocabulary screen was left a minute ago", screenOff());

        settings.setLastPauseTime(System.currentTimeMillis() - MINUTE * 6);
        Intent lockScreen = screenOff();
        // The default of -1 tells a missing extra apart from the expected value.
        assertEquals(0, lockScreen.getIntExtra("start_screen", -1));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, lockScreen).setup();
        assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof VocabularyFragment);
        // Showing the lock screen records when it was shown, so the next screen-off falls within
        // the ten-minute interval.
        controller.pause().stop().destroy();
        assertNull("the lock screen was shown less than ten minutes ago", screenOff());

        // Eleven minutes back passes the interval, leaving the call state as the only condition
        // under test.
        settings.setLastLockScreenOn(System.currentTimeMillis() - MINUTE * 11);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertNull("a call is ringing", screenOff());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNotNull(screenOff());
    }

    /**
     * Idling the main looper runs the receiver; getNextStartedActivity consumes the start it
     * returns, so each call sees only the activity its own broadcast began, or null.
     */
    private Intent screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
