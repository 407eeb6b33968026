/*
 * Keeps the app's settings in the default SharedPreferences behind one process-wide instance, and
 * mirrors some of them in LiveData so screens can observe changes. getInstance builds the
 * instance. Its constructor records the first-start time and clears the last dictionary
 * notification time. It then seeds the sleep mode, locale, theme, shuffle and TTS LiveData from
 * stored values, and subscribes to PremiumManager to work out the user tier. Most setters take a
 * createKey flag: when it is false only the LiveData changes, and when it is true the value is
 * also written with apply(). Numeric settings are stored as strings and parsed back when read.
 */
package app.dictionary.promo;

import com.google.common.base.Joiner;
import androidx.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.annotation.IntDef;
import androidx.lifecycle.LiveData;

import app.util.AppUtils;
import app.util.WordsLog;
import app.model.Book;
import app.ui.NotificationHelper;
import app.settings.BaseBindingFragment;

import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.db.SettingsDatabases;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.db.entity.WordEntity;
import com.selrilix.anyenglish.model.USER;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.ui.DownloadImagesActivity;
import com.selrilix.anyenglish.ui.Theme;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * SharedPreference를 관리하는 Class이다.
 *
 * <ul><b>관리되고 있는 데이터</b>
 *     <li> Sleep Mode 여부 (SharedPreference 에서 관리되지 않는 속성)</li>
 *     <li> User 상태 정보 ( NORMAL / PREMIUM / BEGINNER )</li>
 *     <li> meaning 언어 / TTS (UK, US) </li>
 *     <li> Theme (색상) </li>
 *
 * <ul><b>메소드들</b>
 *     <li> 데이터를 Get/Set 하는 메소드들 </li>
 *     <li> 데이터의 변경에 대해 콜백 받을 수 있는 메소드들 </li>
 */
public class AppSettings  {

    /**
     * Passed to WordsLog.trace by setExtraDictionaries.
     */
    private static final String TAG = AppSettings.class.getSimpleName();
    private SharedPreferences preferences;
    /**
     * Seeded in initSettings from the stored theme index, which defaults to "9".
     */
    private MutableLiveData<Theme> themeLive = new MutableLiveData<>();
    /**
     * Set at once to NORMAL when no premium flag is stored; otherwise it stays empty until
     * updateUser posts a tier.
     */
    private MutableLiveData<USER> userLive = new MutableLiveData<>();
    private MutableLiveData<Boolean> guideCompleteLive = new MutableLiveData<>(); // 가이드의 완료 여부
    /**
     * Not persisted: the constructor resets it to false at each process start.
     */
    private MutableLiveData<Boolean> sleepModeLive = new MutableLiveData<>(); // 수면모드 여부
    private MutableLiveData<Locale> localeLive = new MutableLiveData<>(); // 사전단어의 뜻 locale 정보
    private MutableLiveData<Integer> shuffleLive = new MutableLiveData<>(); // 단어들 Shuffle 설정
    private VocabulariesDatabases vocabularyDatabase;
    private Context appContext;
    /**
     * Filled from a string resource by initLocale, so it is null until the first instance exists.
     */
    private static String meaningLanguageKey;
    private static final String currentWordIdKey = "current_word_id";
    private static final String currentBookIdKey = "current_book_id";
    private static final String slideIntervalKey = "slide_interval";
    private static final String slideSleepTimeKey = "slide_sleep_time";
    private static final String appFirstStartKey = "app_first_start";
    private static final String lastPauseTimeKey = "last_pause_time";
    private static final String lastLockScreenOnKey = "last_lock_screen_on";
    private static final String lastNotiDictionaryKey = "last_noti_dictionary";
    /**
     * Held only in memory and shared across the class, so it is lost when the process ends.
     */
    private static Class<? extends BaseBindingFragment> currentScreen;
    private static AppSettings instance;
    private static final String guideCompleteKey = "guide_complete";
    private static final String isPremiumKey = "is_premium";
    private PremiumManager premiumSource;
    /**
     * Thirty days, 2,592,000,000 ms; isFirstStartRecent compares the time since first start
     * against it.
     */
    private static final Long firstStartWindow = TimeUnit.DAYS.toMillis(30);
    private TtsSettings ttsSettings;

    /* Settings */
    private static String extraDictionariesKey = "extra_dictionaries";
    /**
     * Read by isExtraImages with a default of false.
     */
    private static String extraImagesKey = "extra_images";
    private static String extraImagesConfirmedKey = "extra_images_confirmed";

    // constructors

    private AppSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        vocabularyDatabase = VocabulariesDatabases.getInstance(context);
        appContext = context.getApplicationContext();
        // Written only when absent, so the stored time stays that of the very first construction,
        // across restarts.
        if (!preferences.contains(appFirstStartKey)) {
            preferences.edit().putLong(appFirstStartKey, System.currentTimeMillis()).apply();
        }
        // Removed on each construction, so getLastNotiDictionary returns 0 until
        // setLastNotiDictionary runs in this process.
        preferences.edit().remove(lastNotiDictionaryKey).apply();
        // setValue stores the value at once, so isSleepMode has a Boolean to unbox from the start;
        // setSleepMode posts only primitives after that.
        sleepModeLive.setValue(false);
        // initLocale must run before initSettings and observePremium: it fills meaningLanguageKey,
        // and initSettings fills the other static keys those getters use.
        initLocale(context);
        initSettings(context);
        observePremium();
    }

    /**
     * When the premium flag is already stored, userLive is left empty here and filled by
     * updateUser on the first emission. observeForever has no owner to stop it, so the
     * subscription lasts as long as the singleton.
     */
    private void observePremium() {
        if (!isPremium()) {
            userLive.setValue(USER.NORMAL);
        }
        premiumSource = PremiumManager.getInstance();
        premiumSource.getPremiumLiveData().observeForever(this::updateUser);
    }

    /**
     * A stored "auto" and a missing key both give the device default locale; any other value is
     * taken as a language code, e.g. "ja" gives new Locale("ja").
     */
    private void initLocale(Context context) {
        meaningLanguageKey = context.getString(R.string.pref_meaning_language);
        Locale startLocale;
        if (preferences.contains(meaningLanguageKey)) {
            String locale = preferences.getString(meaningLanguageKey, "ko");
            if (!"auto".equalsIgnoreCase(locale)) {
                startLocale = new Locale(locale);
            } else {
                startLocale = Locale.getDefault();
            }
        } else {
            startLocale = Locale.getDefault();
        }
        localeLive.setValue(startLocale);
    }

    /**
     * Stored string values are parsed with Integer.parseInt and Float.parseFloat, so a non-numeric
     * stored value throws NumberFormatException during construction. The defaults are TTS type US
     * (0), pitch and rate 1, theme index 9, and shuffle 0, which is SHUFFLE_OFF.
     */
    private void initSettings(Context context) {
        notiStudyKey = context.getString(R.string.pref_noti_study);
        lockDisplayKey = context.getString(R.string.pref_lock_display);
        autoNextWordKey = context.getString(R.string.pref_auto_next_word);
        startScreenKey = context.getString(R.string.pref_start_screen);
        clipboardTranslationKey = context.getString(R.string.pref_clipboard_translation);
        clipboardBoundaryKey = context.getString(R.string.pref_clipboard_boundary);
        themeKey = context.getString(R.string.pref_theme);
        shuffleKey = context.getString(R.string.pref_shuffle);
        meaningVisibleKey = context.getString(R.string.pref_meaning_visible);
        autoTtsKey = context.getString(R.string.pref_auto_tts);
        autoTtsMeaningKey = context.getString(R.string.pref_auto_tts_meaning);
        ttsTypeKey = context.getString(R.string.pref_tts_type);
        ttsRateKey = context.getString(R.string.pref_tts_rate);
        ttsPitchKey = context.getString(R.string.pref_tts_pitch);

        boolean autoTts = preferences.getBoolean(autoTtsKey, true);
        boolean autoTtsMeaning = preferences.getBoolean(autoTtsMeaningKey, true);
        // Example: a stored "1" parses to TTS_TYPE_UK and gives Locale.UK; nothing stored gives
        // "0" and Locale.US.
        Locale ttsType = localeForTts(Integer.parseInt(preferences.getString(ttsTypeKey, String.valueOf(TTS_TYPE_US))));
        float ttsPitch = Float.parseFloat(preferences.getString(ttsPitchKey, "1"));
        float ttsRate = Float.parseFloat(preferences.getString(ttsRateKey, "1"));
        // getAutoTtsLive reads TtsSettings' meaning field and getAutoTtsMeaningLive its word field,
        // so each stored value seeds the field that its own getter reads.
        ttsSettings = new TtsSettings(
                autoTtsMeaning,
                autoTts,
                ttsType,
                ttsPitch,
                ttsRate
        );

        themeLive.setValue(Theme.ofIndex(Integer.parseInt(preferences.getString(themeKey, "9"))));
        shuffleLive.setValue(Integer.valueOf(preferences.getString(shuffleKey, "0")));
    }

    /**
     * Example: a first start ten days ago gives a diff of 864,000,000 ms, which is below
     * 2,592,000,000, so the result is true. A missing key reads as 0, so the diff is huge and the
     * result is false.
     */
    private boolean isFirstStartRecent() {
        long firstStartTime = preferences.getLong(appFirstStartKey, 0);
        long current = System.currentTimeMillis();
        long diff = current - firstStartTime;
        return diff < firstStartWindow;
    }

    /**
     * Walks the parallel code and value arrays by index. It adds the "ex" entry unless the device
     * language is Korean, and it adds the entry whose code equals the device language. For an "en"
     * device, the result is the "ex" value plus the "en" value, if those codes appear. The values
     * array must be at least as long as the codes array.
     */
    private ArrayList<String> getDefaultDictionaries(Context context) {
        ArrayList<String> defaultValues = new ArrayList<>();
        Locale appLocale = Locale.getDefault();
        String appLocalString = appLocale.getLanguage();
        String[] codes = context.getResources().getStringArray(R.array.pref_dic_code);
        String[] values = context.getResources().getStringArray(R.array.pref_dic_values);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equalsIgnoreCase("ex") && !appLocalString.equalsIgnoreCase("ko")) {
                defaultValues.add(String.valueOf(values[i]));
            }
            if (codes[i].equalsIgnoreCase(appLocalString)) { // 현재 디비이스의 언어 추가
                defaultValues.add(String.valueOf(values[i]));
            }
        }
        return defaultValues;
    }

    /**
     * Only the first caller's context is used. Later calls return the same instance whatever
     * context they pass.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings(context);
                }
            }
        }
        return instance;
    }

    @IntDef({TTS_TYPE_US, TTS_TYPE_UK})
    public @interface TtsType{}
    public static final int TTS_TYPE_US = 0;
    public static final int TTS_TYPE_UK = 1;

    /**
     * Any int other than the two TtsType values falls back to the device default locale.
     */
    private Locale localeForTts(@TtsType int tts) {
        Locale ttsLocale;
        switch (tts) {
            case TTS_TYPE_UK:
                ttsLocale = Locale.UK;
                break;
            case TTS_TYPE_US:
                ttsLocale = Locale.US;
                break;
            default:
                ttsLocale = Locale.getDefault();
        }
        return ttsLocale;
    }

    /**
     * Checks in order. A stored premium flag wins first. Next, an emitted true is persisted
     * through setPremium, so later calls take the first branch. Otherwise the user is BEGINNER
     * within 30 days of first start and NORMAL after. postValue queues each update for the main
     * thread.
     */
    private void updateUser(boolean premium) {
        if (isPremium()) {
            userLive.postValue(USER.PREMIUM);
            return;
        }

        if (premium) {
            setPremium(true);
            userLive.postValue(USER.PREMIUM);
            return;
        }

        boolean isNewInstall = isFirstStartRecent();
        userLive.postValue(isNewInstall ? USER.BEGINNER : USER.NORMAL);
    }

    @IntDef({SHUFFLE_OFF, SHUFFLE_ON, SHUFFLE_RANDOM})
    public @interface SettingsFlag {
    }

    /**
     * Stored as strings under shuffleKey; initSettings and setShuffle convert them.
     */
    public static final int SHUFFLE_OFF = 0;
    public static final int SHUFFLE_ON = 1;
    public static final int SHUFFLE_RANDOM = 2;

    private static String notiStudyKey;

    private static String lockDisplayKey;


    private static String autoNextWordKey;
    private static String startScreenKey;
    private static String clipboardTranslationKey;
    private static String clipboardBoundaryKey;
    private static String themeKey;
    private static String shuffleKey;
    private static String meaningVisibleKey;


    private static String autoTtsKey;
    private static String autoTtsMeaningKey;
    private static String ttsTypeKey;
    private static String ttsRateKey;
    private static String ttsPitchKey;




    public LiveData<Integer> getShuffleLive() {
        return shuffleLive;
    }

    /**
     * The subject comes from the app_name string of another package's R class. The body is the
     * store listing address followed by this package name.
     */
    public void shareApp(Context context) {
        String subject = context.getString(com.fsn.cauly.R.string.app_name);
        String description = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        String shareTitle = "" + context.getString(R.string.str_share_chooser);
        AppUtils.shareTextWithTitle(context, subject, description, shareTitle );
    }

    public void openPlayStore(Context context) {
        Intent goToMarket = new Intent(Intent.ACTION_VIEW);
        // Opens this package's store page through a market: URI.
        goToMarket.setData(Uri.parse("market://details?id="+context.getPackageName()));
        context.startActivity(goToMarket);
    }

    public boolean isExtraImages() {
        return preferences.getBoolean(extraImagesKey, false);
    }

    /**
     * Defaults to true until setAutoNextWord writes the key.
     */
    public boolean isAutoNextWord() {
        return preferences.getBoolean(autoNextWordKey, true);
    }

    public boolean isClipboardTranslation() {
        return preferences.getBoolean(clipboardTranslationKey, true);
    }

    public boolean isMeaningVisible() {
        return preferences.getBoolean(meaningVisibleKey, true);
    }


    public boolean isExtraImagesConfirmed() {
        return preferences.getBoolean(extraImagesConfirmedKey, false);
    }

    /**
     * Reads the stored flag directly. guideCompleteLive, by contrast, only holds values posted in
     * this process.
     */
    public boolean isGuideComplete() {
        return preferences.getBoolean(guideCompleteKey, false);
    }

    public boolean isNotiStudy() {
        return preferences.getBoolean(notiStudyKey, true);
    }

    /**
     * This flag lets updateUser report PREMIUM even before the billing source emits.
     */
    public boolean isPremium() {
        return preferences.getBoolean(isPremiumKey, false);
    }

    /**
     * Returns the field that setAutoTts posts to and that the constructor seeds from autoTtsKey.
     */
    public LiveData<Boolean> getAutoTtsLive() {
        return ttsSettings.getAutoTtsMeaningLive();
    }

    /**
     * Returns the field that setAutoTtsMeaning posts to and that the constructor seeds from
     * autoTtsMeaningKey.
     */
    public LiveData<Boolean> getAutoTtsMeaningLive() {
        return ttsSettings.getAutoTtsLive();
    }

    /**
     * 앱 전체적으로 수면모드 여부 값을 가지고 있음.
     * @return 수면모드 적용 여부 or 일반모드
     */
    public boolean isSleepMode() {
        // setSleepMode uses postValue, so a read made just after it on the main thread may still
        // return the previous value.
        return sleepModeLive.getValue();
    }

    public LiveData<Boolean> getGuideCompleteLive() {
        return guideCompleteLive;
    }

    /**
     * 수면모드 값을 반환한다.
     * @return Boolean 일반적 수면 모드 적용 여부.
     */
    public LiveData<Boolean> getSleepModeLive() {
        return sleepModeLive;
    }

    public void setLockDisplay(String value, boolean createKey) {
        // The lock-screen time is stamped on every call, even when createKey is false and nothing
        // else is written.
        setLastLockScreenOn(System.currentTimeMillis());
        if (createKey) {
            preferences.edit().putString(lockDisplayKey, value).apply();
        }
    }

    public void setAutoNextWord(boolean enabled, boolean createKey) {
        if (createKey) {
            preferences.edit().putBoolean(autoNextWordKey, enabled).apply();
        }
    }

    public void setClipboardBoundary(String value, boolean createKey) {
        if (createKey) {
            preferences.edit().putString(clipboardBoundaryKey, value).apply();
        }
    }

    public void setClipboardTranslation(boolean enabled, boolean createKey) {
        if (createKey) {
            preferences.edit().putBoolean(clipboardTranslationKey, enabled).apply();
        }
    }

    public void setCurrentBookId(long id) {
        preferences.edit().putLong(currentBookIdKey, id).apply();
    }

    public void setCurrentWordId(long id) {
        preferences.edit().putLong(currentWordIdKey, id).apply();
    }

    public void setMeaningLanguage(String value, boolean createKey) {
        if (createKey) {
            preferences.edit().putString(meaningLanguageKey, value).apply();
        }
        // Uses the same "auto" rule as initLocale; e.g. "fr" posts new Locale("fr").
        Locale locale = "auto".equalsIgnoreCase(value) ? Locale.getDefault() : new Locale(value);
        localeLive.postValue(locale);
    }

    public void sendFeedbackEmail(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // If no activity can handle the mailto: intent, the method does nothing.
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(sendIntent);
        }
    }

    public void setLocale(Locale locale) {
        // Changes only the observed locale; nothing is written to preferences.
        localeLive.postValue(locale);
    }
    public void clearVocabularies() {
        vocabularyDatabase.wordDao().deleteAllWords();
    }

    public void deleteFavorites() {
        vocabularyDatabase.wordDao().clearFavorites();
    }

    /**
     * Empties the search and translation histories: every entry is older than Long.MAX_VALUE.
     */
    public void deleteHistory() {
        // Uses the application context kept at construction, so no caller context is needed.
        SettingsDatabases settingsDatabase = SettingsDatabases.getInstance(appContext);
        settingsDatabase.searchHistoryDao().deleteOlderThan(Long.MAX_VALUE);
        settingsDatabase.translationDao().deleteOlderThan(Long.MAX_VALUE);
    }

    public void setMeaningVisible(boolean enabled, boolean createKey) {
        if (createKey) {
            preferences.edit().putBoolean(meaningVisibleKey, enabled).apply();
        }
    }

    public void clearCurrentBook() {
        preferences.edit().remove(currentBookIdKey).apply();
        preferences.edit().remove(currentBookIdKey).apply();
    }

    public void setExtraDictionaries(List<String> dictionaries) {
        WordsLog.trace(TAG, "setExtraDictionaries() " + dictionaries);
        // Removing the key and then writing it are separate apply() calls.
        preferences.edit().remove(extraDictionariesKey).apply();
        // Example: ["en", "ex"] is stored as "en,ex". An empty list stores "", which
        // getExtraDictionaries splits back into one empty string.
        preferences.edit().putString(extraDictionariesKey, Joiner.on(",").join(dictionaries)).apply();

    }

    public void openDownloadImages(Context context) {
        Intent intent = new Intent( context, DownloadImagesActivity.class);
        context.startActivity(intent);
    }

    public void setExtraImages(Context context, boolean enabled) {

        // 썸네일 DB 초기화
        ThumbnailsDatabases.getInstance(context);
        // The database instance fetched above is thrown away; only the flag is stored.
        preferences.edit().putBoolean(extraImagesKey, enabled).apply();
    }

    public long getLockDisplayMillis() {
        // The stored value is in minutes: "3" gives 180,000 ms, and the default "0" gives 0.
        return TimeUnit.MINUTES.toMillis(Integer.parseInt(preferences.getString(lockDisplayKey, "0")));
    }

    public void setExtraImagesConfirmed(boolean confirmed) {
        preferences.edit().putBoolean(extraImagesConfirmedKey, confirmed).apply();
    }

    public int getClipboardBoundary() {
        // Stored as a string with a default of "1".
        return Integer.parseInt(preferences.getString(clipboardBoundaryKey, "1"));
    }

    public void setGuideComplete(boolean value) {
        // guideCompleteLive is not seeded from preferences, so its observers see nothing until
        // this method runs in the current process.
        guideCompleteLive.postValue(value);
        preferences.edit().putBoolean(guideCompleteKey, value).apply();
    }

    public MutableLiveData<Theme> getThemeLive() {
        return themeLive;
    }

    public void setLastLockScreenOn(long value) {
        preferences.edit().putLong(lastLockScreenOnKey, value).apply();
    }

    public Word getCurrentWord() {
        // A missing key or an id of 0 or less returns null without any query; the DAO itself may
        // also return null.
        long id = preferences.getLong(currentWordIdKey, 0);
        if (id > 0) {
            WordEntity word = vocabularyDatabase.wordDao().getWordById(id);
            long bookId = preferences.getLong(currentBookIdKey, 0);
            // When the current book id is 1, the book id is set only on the returned entity;
            // nothing here saves it.
            if (bookId == 1 && word != null) {
                word.setBookId(1L);
            }
            return word;
        }
        return null;
    }

    public void setLastNotiDictionary(long value) {
        preferences.edit().putLong(lastNotiDictionaryKey, value).apply();
    }

    public void setLastPauseTime(long value) {
        preferences.edit().putLong(lastPauseTimeKey, value).apply();
    }

    public MutableLiveData<Locale> getLocaleLive() {
        return localeLive;
    }

    public void setAutoTts(boolean enabled, boolean createKey) {
        if (createKey) {
            preferences.edit().putBoolean(autoTtsKey, enabled).apply();
        }
        // Posts to the field that getAutoTtsLive returns, so observers of that getter see this
        // value.
        ttsSettings.getAutoTtsMeaningLive().postValue(enabled);
    }

    public ArrayList<String> getExtraDictionaries(Context context) {
        // Example: a stored "en,ex" gives [en, ex]. On the first call with no key, the defaults
        // are computed and persisted, so later calls take this branch.
        if (preferences.contains(extraDictionariesKey)) {
            return new ArrayList<>(Arrays.asList(preferences.getString(extraDictionariesKey, "0").split(",")));
        } else {
            ArrayList<String> defaultDictionaries = getDefaultDictionaries(context);
            setExtraDictionaries(defaultDictionaries);
            return defaultDictionaries;
        }
    }

    public void setAutoTtsMeaning(boolean enabled, boolean createKey) {
        if (createKey) {
            preferences.edit().putBoolean(autoTtsMeaningKey, enabled).apply();
        }
        // Posts to the field that getAutoTtsMeaningLive returns.
        ttsSettings.getAutoTtsLive().postValue(enabled);
    }

    public void setCurrentScreen(Class<? extends BaseBindingFragment> fragment) {
        // Stored in a static field, so it is shared by all callers and lost when the process ends.
        currentScreen = fragment;
    }

    public Book getCurrentBook() {
        // A missing key or an id of 0 or less gives null.
        long id = preferences.getLong(currentBookIdKey, 0);
        if (id > 0) {
            return vocabularyDatabase.bookDao().getBookById(id);
        }
        return null;
    }

    public void setNotiStudy(Context context, boolean enabled, boolean createKey) {
        if (createKey) {
            preferences.edit().putBoolean(notiStudyKey, enabled).apply();
        }

        // Runs whatever createKey is. When enabled, it sends a broadcast with a custom action
        // string; when disabled, it cancels the study notification.
        if (enabled) {
            context.sendBroadcast(new Intent("selrilix.intent.action.NOTIFICATION_STUDY"));
        } else {
            NotificationHelper.cancelNotification(context);
        }
    }

    public long getLastLockScreenOn() {
        return preferences.getLong(lastLockScreenOnKey, 0);
    }

    public void setPremium(boolean result) {
        preferences.edit().putBoolean(isPremiumKey, result).apply();
    }
    public Class<? extends BaseBindingFragment> getCurrentScreen() {
        return currentScreen;
    }

    public void setSlideInterval(int value) {
        preferences.edit().putInt(slideIntervalKey, value).apply();
    }

    public long getLastNotiDictionary() {
        return preferences.getLong(lastNotiDictionaryKey, 0);
    }

    public void setSlideSleepTime(int value) {
        preferences.edit().putInt(slideSleepTimeKey, value).apply();
    }

    public long getLastPauseTime() {
        return preferences.getLong(lastPauseTimeKey, 0);
    }

    public void setSleepMode(boolean enabled) {
        sleepModeLive.postValue(enabled);
    }

    public int getSlideInterval() {
        // Defaults to 10 until setSlideInterval writes an int.
        return preferences.getInt(slideIntervalKey, 10);
    }

    public void setStartScreen(String value, boolean createKey) {
        if (createKey) {
            preferences.edit().putString(startScreenKey, value).apply();
        }
    }

    public int getSlideSleepTime() {
        // Defaults to 30 until setSlideSleepTime writes an int.
        return preferences.getInt(slideSleepTimeKey, 30);
    }

    public void setTheme(int theme, boolean createKey) {
        // Posts the theme before the optional write. The value is stored as a string because
        // initSettings reads it with getString and parseInt.
        themeLive.postValue(Theme.ofIndex(theme));
        if (createKey) {
            preferences.edit().putString(themeKey, String.valueOf(theme)).apply();
        }
    }

    public long getDefaultSleepTime() {
        // Five minutes, which is 300,000 ms.
        return TimeUnit.MINUTES.toMillis(5);
    }

    public void applyTtsType(@TtsType int ttsType) {
        // Always persists the type, then posts the matching locale to the TTS locale LiveData.
        setTtsType(ttsType, true);
        ttsSettings.getLocaleLive().postValue(localeForTts(ttsType));
    }

    public int getStartScreen() {
        // Parses the stored string, so a missing key gives 0.
        return Integer.valueOf(preferences.getString(startScreenKey, "0"));
    }


    public void setTtsType(@TtsType int value, boolean createKey) {
        if (createKey) {
            // Stored as a string because initSettings reads the type with getString and then
            // Integer.parseInt.
            preferences.edit().putString(ttsTypeKey, String.valueOf(value)).apply();
        }
        ttsSettings.getLocaleLive().postValue(localeForTts(value));
    }

    public MutableLiveData<Locale> getTtsTypeLive() {
        return ttsSettings.getLocaleLive();
    }

    public void setTtsPitch(float value, boolean createKey) {
        if (createKey) {
            // Example: 1.5f is stored as "1.5", which initSettings parses back with
            // Float.parseFloat at the next start.
            preferences.edit().putString(ttsPitchKey, String.valueOf(value)).apply();
        }
        ttsSettings.getPitchLive().postValue(value);
    }

    public void setTtsRate(float value, boolean createKey) {
        if (createKey) {
            // Stored as a string for the same reason as the pitch, and parsed back by
            // initSettings.
            preferences.edit().putString(ttsRateKey, String.valueOf(value)).apply();
        }
        ttsSettings.getRateLive().postValue(value);
    }

    public MutableLiveData<Float> getTtsPitchLive() {
        return ttsSettings.getPitchLive();
    }

    public void setUser(USER user) {
        // Overrides the tier until the next updateUser emission or getUserLive demotion.
        userLive.postValue(user);
    }

    public MutableLiveData<Float> getTtsRateLive() {
        return ttsSettings.getRateLive();
    }

    /**
     * 설정값을 위한 User 값을 반환한다.
     * @return USER.BEGINNER, USER.NORMAL, USER.PREMIUM
     */
    public LiveData<USER> getUserLive() {
        USER userType = userLive.getValue();
        if (userType != null) {
            // BEGINNER is demoted to NORMAL only when this getter runs after the 30-day window
            // ends. setValue here requires the main thread.
            if (userType.equals(USER.BEGINNER)
                    && !isFirstStartRecent()) {
                userLive.setValue(USER.NORMAL);
            }
        }
        return userLive;
    }

    /**
     * 앱의 {@link SettingsFlag} - Shuffle 값을 Setting
     * @param value {@link Integer}의 {@code SHUFFLE_OFF, SHUFFLE_ON, SHUFFLE_RANDOM }
     * @param createKey Preference에 직접 Write를 할 것인지 아닌지
     */
    public void setShuffle(int value, boolean createKey) {
        // Posts the value first, then writes it as a string, which is the form initSettings
        // parses.
        shuffleLive.postValue(value);
        if (createKey) {
            preferences.edit().putString(shuffleKey, String.valueOf(value)).apply();
        }
    }

    /**
     * An inner class holding one LiveData for each TTS option, each seeded by the constructor so
     * observers get a value at once.
     */
    public class TtsSettings {

        private MutableLiveData<Boolean> autoTts = new MutableLiveData<>();
        private MutableLiveData<Boolean> autoTtsMeaning = new MutableLiveData<>();
        private MutableLiveData<Locale> locale = new MutableLiveData<>();
        private MutableLiveData<Float> pitch = new MutableLiveData<>();
        private MutableLiveData<Float> rate = new MutableLiveData<>();

        /**
         * The parameters are positional, so the order of the arguments at the call site decides
         * which LiveData each stored value seeds.
         */
        public TtsSettings(boolean tts,
                           boolean ttsMeaning,
                           Locale locale,
                           float pitch,
                           float rate) {
            this.autoTts.setValue(tts);
            this.autoTtsMeaning.setValue(ttsMeaning);
            this.locale.setValue(locale);
            this.pitch.setValue(pitch);
            this.rate.setValue(rate);
        }

        public MutableLiveData<Boolean> getAutoTtsMeaningLive() {
            return autoTtsMeaning;
        }

        public MutableLiveData<Boolean> getAutoTtsLive() {
            return autoTts;
        }

        public MutableLiveData<Locale> getLocaleLive() {
            return locale;
        }

        public MutableLiveData<Float> getPitchLive() {
            return pitch;
        }

        public MutableLiveData<Float> getRateLive() {
            return rate;
        }
    }

}
