/*
 * Shows one ongoing notification for a word, with its translations, favorite state, speak and
 * favorite buttons, and a thumbnail. postWordNotification creates the channel once on Android O
 * and later, cancels any running task, and starts a DictionaryNotificationTask. That task builds
 * the custom views on the main thread, loads the preview image in the background, and posts only
 * after a bitmap arrives. The channel and the current task are static and shared by every caller,
 * and each post reuses one notification id, which replaces the previous word.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.model.WordImage;
import com.selrilix.anyenglish.receiver.NotificationDictionaryReceiver;
import com.selrilix.anyenglish.ui.MainActivity;

import app.dictionary.promo.AppSettings;
import app.util.WordsLog;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.common.base.Joiner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.util.Date;

public class NotificationHelper {

    private static final String TAG = NotificationHelper.class.getSimpleName();

    private NotificationHelper() {
    }

    /**
     * Used both to create the channel and by every notification builder.
     */
    private static final String CHANNEL_ID = "selrilix.english.words";
    /**
     * A single id for every post, so a new word replaces the one shown and cancelNotification
     * removes it.
     */
    private static final int NOTIFICATION_ID = 1000;
    /**
     * Created lazily once per process and kept, so later posts skip channel setup.
     */
    private static NotificationChannel channel;
    private static final int CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT;
    /**
     * The last task started; a new post cancels it, so only the newest word can reach notify.
     */
    private static DictionaryNotificationTask currentTask;

    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    public static void showWordNotification(Context context,
                                            Word word,
                                            Dictionary dictionary,
                                            WordImage image) {
        // Removes the current notification first, so the old word disappears while the new
        // thumbnail is still loading.
        cancelNotification(context);
        postWordNotification(context, word, dictionary, image);
    }

    public static void postWordNotification(Context context,
                                            Word word,
                                            Dictionary dictionary,
                                            WordImage image) {
        if (currentTask != null) {
            // cancel(true) may interrupt the loading thread, and a cancelled task never posts
            // because of the isCancelled check in onPostExecute.
            currentTask.cancel(true);
        }

        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(CHANNEL_ID, "Dictionary", CHANNEL_IMPORTANCE);
            channel.setDescription("Channel description");
            // Vibration and sound are turned off here, and channel settings take effect when the
            // channel is first created.
            channel.enableVibration(false);
            channel.setSound(null, null);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }

        // Nothing is posted unless word, dictionary and image are all present, although the
        // previous task has already been cancelled.
        if (word != null && dictionary != null && image != null) {
            currentTask = new DictionaryNotificationTask(context, word, dictionary, image);
            // Runs on the shared thread pool instead of AsyncTask's default serial executor, so it
            // does not wait behind other AsyncTasks.
            currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * onPreExecute builds the notification and its views on the main thread, doInBackground loads
     * a 96 by 96 thumbnail, and onPostExecute attaches it and posts. The Context is held weakly so
     * that a finished screen can be collected while the image loads.
     */
    public static class DictionaryNotificationTask extends AsyncTask<Void, Void, Bitmap> {
        private static final String TAG = DictionaryNotificationTask.class.getSimpleName();

        private final NotificationManager notificationManager;
        private RemoteViews remoteViews;
        private final Word word;
        private final Dictionary dictionary;
        private final WordImage image;
        private WeakReference<Context> contextRef;
        private NotificationCompat.Builder builder;

        public DictionaryNotificationTask(Context context, Word word, Dictionary dictionary, WordImage image) {
            this.contextRef = new WeakReference<>(context);
            this.word = word;
            this.dictionary = dictionary;
            this.image = image;
            this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        @Override
        public void onPreExecute() {
            Context context = contextRef.get();
            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            // Tapping opens MainActivity on its vocabulary screen with this word. Request code 0
            // with FLAG_UPDATE_CURRENT means each new post rewrites the extras of the same pending
            // intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    0,
                    new Intent(context, MainActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("Click_Notification", true)
                            .putExtra(MainActivity.START_SCREEN_KEY, MainActivity.START_SCREEN_VOCABULARY)
                            .putExtra(Word.class.getSimpleName(), word),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.drawable.ic_notice_logo);
            // This priority applies only before Android O; from O on, the channel importance
            // decides.
            builder.setPriority(Notification.PRIORITY_MAX);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On Android N and later, the decorated style wraps the custom view in the system
                // header.
                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            }
            remoteViews = buildRemoteViews(context);
            builder.setCustomContentView(remoteViews);
        }

        @NonNull
        private RemoteViews buildRemoteViews(Context context) {
            WordsLog.trace(TAG, "getRemoteViews() " + word);
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_dictionary);
            String text = word.getWord();
            if (!TextUtils.isEmpty(word.getPronunciation())) {
                // For example, the word "cat" with pronunciation "kat" shows "cat [kat]"; an empty
                // pronunciation shows only the word.
                text = text + " [" + word.getPronunciation() + "]";
            }
            remoteViews.setTextViewText(R.id.word, text);
            remoteViews.setTextViewText(R.id.translates, Joiner.on(", ").join(dictionary.getTranslations()));
            boolean fav = VocabulariesDatabases.getInstance(context).wordDao().isFavorite(word.getId());
            // Favorites show noti_icon_favorite, and other words show the selector drawable.
            remoteViews.setImageViewResource(R.id.favorite, fav ? R.drawable.noti_icon_favorite : R.drawable.selector_noti_icon_favorite);

            // 발음 재생.
            Intent speak = new Intent(context, NotificationDictionaryReceiver.class);
            speak.putExtra("action", "selrilix.intent.action.SPEAK_WORD");
            speak.putExtra(Word.class.getSimpleName(), word);
            // Request codes 10 and 11 keep the speak and favorite broadcasts as separate pending
            // intents. Both target the same receiver and differ only in extras, which do not tell
            // pending intents apart.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10, speak, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.speak, pendingIntent);

            // 즐겨찾기 추가/제거
            Intent addFav = new Intent(context, NotificationDictionaryReceiver.class);
            // The toggle intent carries word, dictionary and image, so the receiver gets the same
            // inputs that postWordNotification takes.
            addFav.putExtra("action", "selrilix.intent.action.TOGGLE_FAVORITE");
            addFav.putExtra(Word.class.getSimpleName(), word);
            addFav.putExtra(Dictionary.class.getSimpleName(), dictionary);
            addFav.putExtra(WordImage.class.getSimpleName(), image);
            pendingIntent = PendingIntent.getBroadcast(context, 11, addFav, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.favorite, pendingIntent);
            return remoteViews;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            Context context = contextRef.get();
            if (context != null) {
                // Tries up to three loads and stops early once the task is cancelled. A null
                // context skips loading and returns null.
                for (int i = 3; i > 0 && !isCancelled(); i--) {
                    try {
                        // submit(96, 96) requests a 96 by 96 pixel bitmap, and get blocks this
                        // background thread until it is ready or fails.
                        FutureTarget<Bitmap> target = Glide.with(context)
                                .asBitmap().load(image.getPreviewBytes()).submit(96, 96);
                        try {
                            Bitmap loaded = target.get();
                            // Returns a copy because the finally block clears the target, which
                            // hands the loaded bitmap back to Glide for reuse.
                            return loaded.copy(loaded.getConfig(), false);
                        } finally {
                            Glide.with(context).clear(target);
                        }
                    } catch (Exception e) {
                        // Each failed attempt appends the image's word to the stored
                        // notification_word string, and overwrites notification_time and
                        // notification_error with the latest time and stack trace.
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                        preferences.edit().putString("notification_word", preferences.getString("notification_word", "") + image.getWord()).apply();
                        preferences.edit().putString("notification_time", new Date(System.currentTimeMillis()).toString()).apply();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        PrintStream ps = new PrintStream(baos);
                        e.printStackTrace(ps);
                        ps.flush();
                        preferences.edit().putString("notification_error", new String(baos.toByteArray())).apply();
                        e.printStackTrace();
                    }
                }
            }
            // Reached after three failures or when there is no context, so onPostExecute gets null
            // and no notification is shown.
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Posting happens only here, so a null bitmap or a cancelled task means no
            // notification for this word.
            if (!isCancelled() && bitmap != null) {
                WordsLog.trace(TAG, "onPostExecute() " + bitmap.getWidth() + "x" + bitmap.getHeight());
                if (contextRef.get() != null) {
                    // The post time is recorded only while the context still exists.
                    AppSettings.getInstance(contextRef.get()).setLastNotiDictionary(System.currentTimeMillis());
                }
                remoteViews.setImageViewBitmap(R.id.thumbnail, bitmap);
                Notification notification = builder.build();
                // Replacing the flags makes the notification ongoing, so clearing all
                // notifications does not remove it.
                notification.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        }
    }
}
