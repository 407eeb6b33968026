/*
 * Runs DownloadImagesActivity against a local DownloadServer that serves files from
 * target/android/assets, with AsyncTask work run inline. On success, the emptied local database is
 * replaced by the served one, a backup is kept, the extra-images setting is turned on, the percent
 * shows 100%, and MainActivity is restarted with start_screen 0. On failure, a snackbar says so,
 * the done button stays visible, no backup is made, the setting stays off and no activity is
 * started.
 */
package com.selrilix.anyenglish.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import app.dictionary.promo.AppSettings;
import downloadserver.DownloadServer;

/**
 * Each test builds its own server and activity, and resets the singletons first.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadImagesActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /** Serves the thumbnails.db that the build makes from the project's assets/db/thumbnails.sql. */
    private DownloadServer server;
    private DownloadImagesActivity activity;

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
        // Files are served from the build's assets folder, so the test depends on the build having
        // made thumbnails.db there.
        server = new DownloadServer(new File("target/android/assets"));
        // The download task runs where it is started, so its progress and result wait on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(DownloadImagesActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The server is stopped after each test, because setUp makes a new one.
        server.stop();
    }

    private void startDownload() {
        // The done button starts the download.
        activity.findViewById(R.id.done).performClick();
        // Idling delivers the progress and result that the inline task posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadSwapsInTheServedDatabaseAndRestartsTheVocabulary() {
        // The copied database is emptied, so only the served one knows "apple".
        ThumbnailsDatabases.getInstance(app).getOpenHelper().getWritableDatabase().delete("thumbnail", null, null);
        // Confirms "apple" is absent before the download, so finding it afterwards proves the
        // database was swapped.
        assertNull(ThumbnailsDatabases.getInstance(app).thumbnailDao().findByWord("apple"));
        // The download fetches this path from the server.
        server.pointAppAt("/db/thumbnails.db");

        startDownload();

        assertEquals("100%", ((TextView) activity.findViewById(R.id.percent)).getText().toString());
        assertNotNull(ThumbnailsDatabases.getInstance(app).thumbnailDao().findByWord("apple"));
        // The replaced database is kept under the .bak name.
        assertTrue(app.getDatabasePath("thumbnails.db.bak").exists());
        assertTrue(AppSettings.getInstance(app).isExtraImages());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The -1 default separates a missing extra from the expected screen 0.
        assertEquals(0, restart.getIntExtra("start_screen", -1));
    }

    @Test
    public void failedDownloadShowsTheMessageAndKeepsTheDatabase() {
        // No file exists at this path, so the download fails.
        server.pointAppAt("/db/missing.db");

        startDownload();

        Snackbar.SnackbarLayout bar = findSnackbar(activity.getWindow().getDecorView());
        assertEquals("Download failed!", ((TextView) bar.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.done).getVisibility());
        // No backup means the existing database was never replaced.
        assertFalse(app.getDatabasePath("thumbnails.db.bak").exists());
        assertFalse(AppSettings.getInstance(app).isExtraImages());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Depth-first search of the view tree that returns the first SnackbarLayout found, or null if
     * there is none.
     */
    private static Snackbar.SnackbarLayout findSnackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) return (Snackbar.SnackbarLayout) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Snackbar.SnackbarLayout found = findSnackbar(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
