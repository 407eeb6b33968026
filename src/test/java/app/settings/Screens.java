/*
 * Shared static helpers for the Robolectric screen tests. freshStart runs before each test and end
 * after it. launch, follow and click each idle the main looper after acting, so any posted work,
 * including Room's LiveData deliveries, has run before a test reads views. Disk work runs inline
 * on the test thread; only its posted results wait for the idle.
 */
package app.settings;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.dictionary.promo.AppSettings;

/**
 * Test helper for the vocabulary, book list and word list screens: a fresh start for each test, Room's queries run
 * on the calling thread with their results posted to the main looper (which the tests drive), and the screens'
 * views.
 */
final class Screens {
    /**
     * Only static helpers, so it has no instances.
     */
    private Screens() {
    }

    /**
     * Runs before any activity is built: first the singleton reset, then the executor swap, then
     * the permission grant and the guide flag.
     */
    static void freshStart() {
        AppSingletons.reset();
        Handler main = new Handler(Looper.getMainLooper());
        // Replaces the Architecture Components executor. Disk IO runs at once, and main-thread
        // posts queue on the paused main looper until a test idles it.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                main.post(runnable);
            }

            @Override
            public boolean isMainThread() {
                // Answers from the real main looper, so a call made on the test thread counts as
                // being on the main thread.
                return Looper.getMainLooper().isCurrentThread();
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        AppSettings.getInstance(app).setGuideComplete(true);
    }

    /**
     * Clearing the delegate returns ArchTaskExecutor to its default, so the next test class does
     * not post to this test's Handler.
     */
    static void end() {
        ArchTaskExecutor.getInstance().setDelegate(null);
        AppSingletons.reset();
    }

    /**
     * Runs the tasks due now without moving the clock; delayed posts need idleFor instead.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity launchMain() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static MainActivity launch(Intent intent) {
        // setup takes the activity through create, start, resume and visible before the idle
        // delivers its queries.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static VocabularyFragment vocabulary(MainActivity activity) {
        // Assumes the start screen placed a VocabularyFragment in R.id.fragment; any other screen
        // throws ClassCastException.
        return (VocabularyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    static String shownWord(MainActivity activity) {
        return vocabulary(activity).binding.history.text.getText().toString();
    }

    /** Starts the activity that the given one started, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each start can be
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    static void click(View view) {
        // performClick runs the listener synchronously; the idle then runs whatever it posted.
        view.performClick();
        idle();
    }

    static View row(RecyclerView list, int position) {
        // Throws NullPointerException for a position whose row is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
