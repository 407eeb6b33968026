package com.selrilix.anyenglish;

import com.annimon.stream.Stream;
import com.annimon.stream.Collectors;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.telephony.TelephonyManager;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.selrilix.anyenglish.db.DictionariesDatabases;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.db.entity.WordEntity;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.model.WordImage;
import com.selrilix.anyenglish.module.DictionaryModule;
import com.selrilix.anyenglish.receiver.ClipboardServiceReceiver;
import com.selrilix.anyenglish.service.ClipboardService;
import com.selrilix.anyenglish.ui.MainActivity;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import app.util.WordsLog;
import app.db.DatabaseCopier;
import app.data.dao.DictionaryDao;
import app.data.dao.WordDao;
import app.db.entity.BookEntity;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.PremiumManager;
import app.ui.NotificationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Application object that keeps the shared text-to-speech engine and the DictionaryModule, and
 * registers StudyReceiver for screen-off, the minute tick and the study action.
 */
public class WordsApplication extends MultiDexApplication {

    /**
     * Custom action. Unlike the minute tick, StudyReceiver handles it without checking the study
     * setting or the delay, so it always shows a word if there is one.
     */
    public static final String NOTIFICATION_STUDY_ACTION = "selrilix.intent.action.NOTIFICATION_STUDY";
    private TextToSpeech tts;
    private AlarmManager alarmManager;
    private StudyReceiver studyReceiver;
    private DictionaryModule dictionaryModule;

    /**
     * Ignores every broadcast until onCreate has set the "migration" flag, so nothing reads the
     * databases before they are copied.
     */
    public static class StudyReceiver extends BroadcastReceiver {

        private static final String TAG = StudyReceiver.class.getSimpleName();

        private Dictionary findDictionary(Context context, Word word) {
            DictionaryDao dao = DictionariesDatabases.getInstance(context).dictionaryDao();
            return dao.getTranslation(word.getWord());
        }

        /**
         * Book id 1 stands for the favorites. Its words come from getFavoriteWords and get book id
         * 1 set on them. Example: bookIds [1, 3, 5] gives the favorites, then the words of books 3
         * and 5. The caller's list loses the 1.
         */
        private List<Word> collectWords(WordDao dao, List<Long> bookIds) {
            List<Word> list = new ArrayList<>();
            // Kept as a boxed Long so remove(Object) removes the element, not the item at index 1.
            Long favoriteBookId = 1L;
            if (bookIds.contains(favoriteBookId)) {
                List<WordEntity> favList = dao.getFavoriteWords();
                Stream.of(favList).forEach(entity -> entity.setBookId(1L));
                list.addAll(favList);
                bookIds.remove(favoriteBookId);
            }
            list.addAll(dao.getWordsByBookIds(bookIds));
            return list;
        }

        private WordImage findWordImage(Context context, Word word) {
            ThumbnailsDatabases database = ThumbnailsDatabases.getInstance(context);
            return database.thumbnailDao().findByWord(word.getWord());
        }

        /**
         * Picks one word uniformly at random across the books chosen for study. With no words, no
         * notification is shown.
         */
        private void showDictionaryNotification(Context context) {
            WordsLog.trace(TAG, "showNotificationDictionary()");
            VocabulariesDatabases database = VocabulariesDatabases.getInstance(context);
            List<BookEntity> books = database.bookDao().getSubscribedBooks();
            List<Long> bookIds = Stream.of(books).map(BookEntity::getId).collect(Collectors.toList());
            WordDao wordDao = database.wordDao();
            List<Word> words = collectWords(wordDao, bookIds);
            if (words.size() > 0) {
                Word word = words.get(new Random().nextInt(words.size()));
                WordsLog.trace(TAG, "showNotificationDictionary() " + word);
                Dictionary dictionary = findDictionary(context, word);
                WordImage image = findWordImage(context, word);
                NotificationHelper.showWordNotification(context, word, dictionary, image);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            WordsLog.trace(TAG, "onReceive() " + intent);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            boolean migration = pref.getBoolean("migration", false);
            if (!migration) {
                return;
            }
            String action = intent.getAction();

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // No lock screen while a call rings or is active. When there is no
                // TelephonyManager, the call check is skipped.
                if (telephonyManager != null && telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                    WordsLog.trace(TAG, "ACTION_SCREEN_OFF:getCallState=" + TelephonyManager.CALL_STATE_IDLE);
                    return;
                }
                AppSettings settings = AppSettings.getInstance(context);
                long current = System.currentTimeMillis();
                long last = settings.getLastLockScreenOn();
                long interval = settings.getLockDisplayMillis();

                WordsLog.trace(TAG, "LOCK DISPLAY curr=" + current + ", last=" + last + ", interval=" + interval);

                // The lock screen opens only after the guide is complete and when more than
                // getLockDisplayMillis has passed since getLastLockScreenOn.
                if (settings.isGuideComplete() && current - last > interval) {
                    long resume = settings.getLastPauseTime();
                    // Also requires more than 5 minutes (300000 ms) since getLastPauseTime.
                    if (System.currentTimeMillis() - resume > TimeUnit.MINUTES.toMillis(5)) {
                        Intent i = new Intent(context, MainActivity.class);
                        i.putExtra(MainActivity.START_SCREEN_KEY, MainActivity.START_SCREEN_VOCABULARY);
                        i.putExtra(MainActivity.LOCK_SCREEN_ON_KEY, true);
                        // NEW_TASK is required to start an activity from a receiver context.
                        // CLEAR_TASK replaces whatever task MainActivity already had.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(i);
                    }
                }
            } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                AppSettings settings = AppSettings.getInstance(context);
                if (!settings.isNotiStudy()) {
                    return;
                }
                long curTime = System.currentTimeMillis();
                long lastPauseTime = settings.getLastNotiDictionary();
                long notiDelay = settings.getDefaultSleepTime();
                // A stored time of 0 means no notification yet, so one shows at once.
                // ACTION_TIME_TICK arrives once a minute, so the delay is only honoured to the
                // minute.
                if (lastPauseTime == 0 || (curTime - lastPauseTime) > notiDelay) {
                    showDictionaryNotification(context);
                }
            } else if (NOTIFICATION_STUDY_ACTION.equals(action)) {
                showDictionaryNotification(context);
            }
        }
    }

    public DictionaryModule getDictionaryModule() {
            return this.dictionaryModule;
    }

    /**
     * Locale, pitch and rate are read from settings on every call, so settings changes apply to
     * the next word.
     */
    private void speakWord(AppSettings settings, Word word, final int status) {
            Locale locale = settings.getTtsTypeLive().getValue();
            tts.setLanguage(locale);
            tts.setPitch(settings.getTtsPitchLive().getValue());
            tts.setSpeechRate(settings.getTtsRateLive().getValue());
        // The four-argument speak only exists from API 21. QUEUE_FLUSH drops anything the engine
        // still had queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.speak(word.getWord(), TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
                tts.speak(word.getWord(), TextToSpeech.QUEUE_FLUSH, null);
        }
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // Each engine speaks one word and is then shut down. speak() builds a fresh one
                // each time.
                tts.shutdown();
            }

            @Override
            public void onError(String utteranceId) {
            }
        });
    }

    /**
     * Shuts down the previous engine first so two never speak at once. The word is spoken later,
     * in the init callback.
     */
    public void speak(Word word) {
        if (tts != null) {
            tts.shutdown();
        }
        AppSettings settings = AppSettings.getInstance(this);
            tts = new TextToSpeech(this, status -> speakWord(settings, word, status));
    }

    /**
     * Starts ClipboardService and sets a repeating broadcast to ClipboardServiceReceiver, first
     * due now, then about every minute (60000 ms). The interval is inexact, so the system may
     * batch it.
     */
    private void scheduleWordsReceiver() {
        ClipboardService.startClipboardService(this, new Intent(this, ClipboardService.class));

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent i = new Intent(getApplicationContext(), ClipboardServiceReceiver.class);
        i.putExtra("action", "selrilix.intent.action.WORDS_RECEVIER");
        // Request code 0 and this intent must match those built in onTerminate, or cancel will not
        // find the alarm.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, i, 0);
        Calendar calendar = Calendar.getInstance();
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                TimeUnit.MINUTES.toMillis(1), pIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean migration = pref.getBoolean("migration", false);
        // First run: databases are copied, then the flag is set whatever the copy returned, so the
        // copy is attempted only once.
        if (!migration) {
            if (!DatabaseCopier.copyDictionariesIfMissing(this)) {
                DatabaseCopier.copyAllDatabasesSafely(this);
            }
            pref.edit().putBoolean("migration", true).apply();
        }

        this.dictionaryModule = new DictionaryModule(this);

        scheduleWordsReceiver();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AudienceNetworkAds.initialize(this);

        // Registered in code because ACTION_SCREEN_OFF and ACTION_TIME_TICK are only delivered to
        // receivers registered at runtime.
        studyReceiver = new StudyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(NOTIFICATION_STUDY_ACTION);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(studyReceiver, filter);
    }

    @Override
    public void onTerminate() {
        unregisterReceiver(studyReceiver);
        PremiumManager.getInstance().release(this);

        // Same component and request code as in scheduleWordsReceiver. Extras play no part in
        // PendingIntent matching.
        Intent i = new Intent(getApplicationContext(), ClipboardServiceReceiver.class);
        i.putExtra("action", "selrilix.intent.action.WORDS_RECEVIER");
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, i, 0);
        alarmManager.cancel(pIntent);
        super.onTerminate();
    }
}
