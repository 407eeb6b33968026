/*
 * Watches the clipboard while the service is alive and, when the user has clipboard translation
 * switched on, hands each qualifying copied text to the application's DictionaryModule for
 * display. onCreate starts a background thread that logs a heartbeat every ten seconds, then loads
 * settings and the dictionary module, and only after that registers the clipboard listener.
 * handleClipChanged filters each change by setting, clip content, mime type and URL check, then
 * applies a two-second debounce kept in lastEventTime before dispatchWord builds the model. On
 * Android O and later, onStartCommand briefly enters the foreground with a notification on a
 * "clipboard" channel and leaves it again.
 */
package com.selrilix.anyenglish.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.selrilix.anyenglish.WordsApplication;
import com.selrilix.anyenglish.module.DictionaryModule;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import app.util.AppUtils;
import app.util.WordsLog;
import app.dictionary.promo.AppSettings;

import java.util.concurrent.TimeUnit;

public class ClipboardService extends JobIntentService {

    /**
     * JobIntentService expects the same job id for every piece of work enqueued for this class, so
     * startClipboardService always passes this constant.
     */
    public static final int       JOB_ID      = 1001;
    /**
     * Compared with AppSettings.getClipboardBoundary(); in HTML mode a clip is looked up only when
     * its first mime type mentions html.
     */
    public static final int       MODE_HTML   = 0x00000000;
    public static final int       MODE_PLAIN  = 0x00000001;
    private             AppSettings preferences;
    private             ClipboardManager clipboardManager;
    private DictionaryModule dictionaryModule;
    /**
     * Each onCreate replaces this static reference with a newly started heartbeat thread.
     */
    public static                       Thread   workerThread;
    /**
     * Elapsed-realtime millis of the last dispatched word; it starts at 0, so once the device has
     * been up more than two seconds the first qualifying clip passes the debounce.
     */
    private long                      lastEventTime;
    private static final String TAG = ClipboardService.class.getSimpleName();

    @Override
    public void onHandleWork(@NonNull Intent intent) {

    }

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void startClipboardService(Context context, Intent work) {
        JobIntentService.enqueueWork(context, ClipboardService.class, JOB_ID, work);
    }

    /**
     * Never returns: it logs elapsed realtime and this instance's hash code, sleeps ten seconds
     * and repeats, and an interrupt only prints the stack trace before the loop carries on.
     */
    private void logHeartbeatLoop() {
       while (true) {
            WordsLog.trace(TAG, "run() elapsed time = " + SystemClock.elapsedRealtime() + ", " + this.hashCode());
           try {
               Thread.sleep(TimeUnit.SECONDS.toMillis(10));
           } catch (InterruptedException e) {
               e.printStackTrace();
           }
       }
    }

    private void handleClipChanged() {
        if (!preferences.isClipboardTranslation()) {
            return;
        }
        // A primary clip has been added or changed
        ClipData clip = clipboardManager.getPrimaryClip();
        WordsLog.trace(TAG, "onPrimaryClipChanged() " + clip);
        // A null clip or one with no items ends the handling without touching lastEventTime.
        if (clip == null || clip.getItemCount() <= 0) return;

        // In HTML mode only clips copied as HTML are looked up
        if (preferences.getClipboardBoundary() == MODE_HTML) {
            // Only the first mime type is checked, lowercased first, so "text/html" or "TEXT/HTML"
            // passes and "text/plain" is dropped in HTML mode.
            boolean html = clip.getDescription() != null && !TextUtils.isEmpty(clip.getDescription().getMimeType(0))
                    && clip.getDescription().getMimeType(0).toLowerCase().contains("html");
            if (!html) {
                return;
            }
        }
        // Only the first item's text is used; getText can be null for items holding just a URI or
        // intent, and TextUtils.isEmpty treats null as empty.
        CharSequence input = clip.getItemAt(0).getText();
        // Text must pass AppUtils.isValidInput and must not be an http or https URL according to
        // URLUtil.isNetworkUrl.
        if (!TextUtils.isEmpty(input)
                && AppUtils.isValidInput(input.toString())
                && !URLUtil.isNetworkUrl(input.toString())) {

            // Ignore events that follow the previous one within two seconds
            long currentEventTime = SystemClock.elapsedRealtime();
            // Example: last dispatch at 10000 ms and a copy at 11500 gives 1500, so it is dropped;
            // a copy at 12500 gives 2500 and is dispatched, and dropped copies never move
            // lastEventTime.
            long interval = currentEventTime - lastEventTime;
            if (interval > TimeUnit.SECONDS.toMillis(2)) {
                dispatchWord(input.toString(), currentEventTime);
            }
        }
    }

    /**
     * Stamps lastEventTime, then sends a model carrying only the word, with empty translation and
     * thumbnail, to DictionaryModule.showModel.
     */
    private void dispatchWord(String word, long currentEventTime) {
        WordsLog.trace(TAG, "onClipboardEventPerformed() " + currentEventTime + " - " + word);
        lastEventTime = currentEventTime;
        DictionaryModule.Model model = new DictionaryModule.Model();
        model.setWord(word);
        model.setTranslation("");
        model.setThumbnailUrl("");
        dictionaryModule.showModel(model);
    }

    private void registerClipListener() {
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The callback reads preferences and dictionaryModule, so this must run after both are
        // assigned, as onCreate does.
        clipboardManager.addPrimaryClipChangedListener(this::handleClipChanged);
    }

    public void startHeartbeat() {
       logHeartbeatLoop();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        workerThread = new Thread(this::startHeartbeat);
        workerThread.start();
        preferences = AppSettings.getInstance(this.getApplicationContext());
        dictionaryModule = ((WordsApplication) getApplication()).getDictionaryModule();
        registerClipListener();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Notification channels and this foreground call only exist from API 26, so older versions
        // skip straight to the super call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is created once and reused on later start commands.
            NotificationChannel channel = notificationManager.getNotificationChannel("clipboard");
            if (channel == null) {
                channel = new NotificationChannel("clipboard", "clipboard service", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            Notification notification = new Notification.Builder(getApplicationContext(), channel.getId()).build();
            startForeground(10001, notification);
            // stopForeground(true) removes the notification right after it is posted, so the
            // service does not stay in the foreground.
            stopForeground(true);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
