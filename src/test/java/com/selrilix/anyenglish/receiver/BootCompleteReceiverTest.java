/*
 * Exercises the boot broadcast in two rounds. With the guide not done and the study setting at its
 * default, a boot posts a word notification and starts no activity. With the guide marked complete
 * and study notifications turned off, a boot posts nothing and starts MainActivity with the
 * lock-screen extra set to true. The shared singletons are reset, and WordNotification is started
 * and ended, around each test.
 */
package com.selrilix.anyenglish.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.WordNotification;
import com.selrilix.anyenglish.ui.MainActivity;

import app.dictionary.promo.AppSettings;
import app.ui.NotificationHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After boot: the lock-screen vocabulary once the guide is done, and a word while the study setting is on. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Reset before starting, so that state left by an earlier test does not leak into this
        // one.
        AppSingletons.reset();
        WordNotification.start();
    }

    @After
    public void tearDown() {
        WordNotification.end();
        AppSingletons.reset();
    }

    @Test
    public void bootShowsAWordWhileStudyingAndTheLockScreenAfterTheGuide() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // settle hands back the notification that was posted, so a non-null result means the boot
        // under default settings showed a word.
        assertNotNull(WordNotification.settle(app));
        assertNull("guide not complete", shadowOf(app).getNextStartedActivity());

        // Cancel the first round's notification, so that the second settle sees only what the
        // second boot posts.
        NotificationHelper.cancelNotification(app);
        AppSettings.getInstance(app).setGuideComplete(true);
        // apply() updates the in-memory preferences at once, so the second broadcast already reads
        // study as off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.pref_noti_study), false).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull("study notifications are off", WordNotification.settle(app));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra(MainActivity.LOCK_SCREEN_ON_KEY, false));
    }
}
