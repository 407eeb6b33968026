package com.selrilix.anyenglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: runs NotificationHelper's image task on a background thread the test steps, and shows the posted word
 * notification as the status bar would. end() gives the tasks back to
 * their usual executor.
 */
public final class WordNotification {
    /** NotificationHelper's id of the word notification. */
    static final int ID = 1000;
    private static PausedExecutorService background;

    private WordNotification() {
    }

    public static void start() {
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    public static void end() {
        background.shutdownNow();
        ShadowPausedAsyncTask.reset();
    }

    /** Delivers what was sent, loads the thumbnail, posts; returns the notification, or null when none is shown. */
    public static Notification settle(Context context) {
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(ID);
    }

    /** The notification's view as the status bar inflates it. */
    public static View show(Context context, Notification notification) {
        return notification.contentView.apply(context, new FrameLayout(context));
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the shown views under this one. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
