/*
 * Drives word display. It keeps the current word, the words of subscribed books and the favourite
 * ids in LiveData. It speaks words and their meanings with two TextToSpeech engines and runs timed
 * slide playback with an optional sleep timer. initObservers must be called with a lifecycle owner
 * before any speech, because it creates both engines and starts the observers that fill the word
 * and favourite LiveData and push setting changes into the engines. startSleepPlayback feeds the
 * loaded words to a SlideModule whose emitted words become the current word, and stopSleepTimer or
 * onCleared ends it.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.common.base.Joiner;
import com.selrilix.anyenglish.db.DictionariesDatabases;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.db.entity.WordEntity;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.USER;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.model.WordImage;

import app.util.WordsLog;
import app.db.entity.BookEntity;
import app.db.entity.FavoriteEntity;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.SlideModule;
import app.model.Book;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WordViewModel extends AndroidViewModel {

    private static final String TAG = WordViewModel.class.getSimpleName();
    /**
     * selectWord posts to it, selectWordFromList sets it directly, and slide playback posts each
     * word it emits.
     */
    private MutableLiveData<Word> currentWord = new MutableLiveData<>();
    private MutableLiveData<List<Long>> favoriteIdsLiveData = new MutableLiveData<>();
    /**
     * Words of all subscribed books, rebuilt by loadWords on every change to the subscriptions. It
     * is null until the first load.
     */
    private MutableLiveData<List<Word>> wordsLiveData = new MutableLiveData<>();
    /**
     * Starts false and turns true once both engines report successful initialisation. Whichever
     * engine finishes second posts it.
     */
    private MutableLiveData<Boolean> ttsReady = new MutableLiveData<>();
    private DictionariesDatabases dictionaryDb;
    private ThumbnailsDatabases thumbnailDb;
    private AppSettings preferences;
    /**
     * Bound to the main looper. In this class it only carries the sleep-timer callback, which is
     * why stopSleepTimer can clear all its messages.
     */
    private Handler handler;

    private TextToSpeech mPronounceTts;
    private TextToSpeech mMeaningTts;
    /**
     * Success flags for each engine. Each init callback reads the other engine's flag to decide
     * whether both are ready.
     */
    private boolean mPronounceTtsReady;
    private boolean mMeaningTtsReady;
    /**
     * Set by selectWordFromList and not reset anywhere in this class, so after a pick from the
     * list canAutoPlay stays false for the life of this instance.
     */
    private boolean mAutoPlayBlocked;
    private SlideModule mSliderModule;
    /**
     * True from startSleepPlayback until stopSleepTimer. finishPlayback checks it so that a
     * stopped run does not report completion.
     */
    private boolean mIsSleepTimerRunning;
    private VocabulariesDatabases database;

    public WordViewModel(Application application) {
        super(application);
        database = VocabulariesDatabases.getInstance(application);
        dictionaryDb = DictionariesDatabases.getInstance(application);
        thumbnailDb = ThumbnailsDatabases.getInstance(application);
        preferences = AppSettings.getInstance(application);
        handler = new Handler(Looper.getMainLooper());

        ttsReady.setValue(false);
    }

    private void applyPronounceLanguage(Locale locale) {
        if (mPronounceTts != null) {
            mPronounceTts.setLanguage(locale);
        }
    }

    private void applyMeaningLanguage(Locale locale) {
        if (mMeaningTts != null) {
            mMeaningTts.setLanguage(locale);
        }
    }

    private void applyPitch(Float f) {
        if (mPronounceTts != null) {
            mPronounceTts.setPitch(f);
        }
        if (mMeaningTts != null) {
            mMeaningTts.setPitch(f);
        }
    }

    private void applySpeechRate(Float f) {
        if (mPronounceTts != null) {
            mPronounceTts.setSpeechRate(f);
        }
        if (mMeaningTts != null) {
            mMeaningTts.setSpeechRate(f);
        }
    }

    /**
     * Applies the current locale, pitch and rate settings to the meaning engine. A failed status
     * leaves the engine marked not ready and ttsReady unchanged.
     */
    private void onMeaningTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            mMeaningTts.setLanguage(preferences.getLocaleLive().getValue());
            mMeaningTts.setPitch(preferences.getTtsPitchLive().getValue());
            mMeaningTts.setSpeechRate(preferences.getTtsRateLive().getValue());
            mMeaningTtsReady = true;
            // Only the engine that finishes second sees the other flag set, so ttsReady is posted
            // once both are ready.
            if (mPronounceTtsReady) {
                ttsReady.postValue(true);
            }
        }
    }

    private void onPronounceTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The pronunciation engine takes its language from the TTS-type setting, not from the
            // meaning locale.
            mPronounceTts.setLanguage(preferences.getTtsTypeLive().getValue());
            mPronounceTts.setPitch(preferences.getTtsPitchLive().getValue());
            mPronounceTts.setSpeechRate(preferences.getTtsRateLive().getValue());
            mPronounceTtsReady = true;
            if (mMeaningTtsReady) {
                ttsReady.postValue(true);
            }
        }
    }

    private void postCurrentWord(Word word) {
        currentWord.postValue(word);
    }

    /**
     * Runs when the sleep timer elapses. It ends slide playback and notifies the listener, but
     * only if the timer is still marked running.
     */
    private void finishPlayback(SlideModule.CompletionListener listener) {
        if (mIsSleepTimerRunning) {
            stopSleepTimer();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    private void observeFavorites(LifecycleOwner lifecycleOwner) {
        // Bound to lifecycleOwner, so updates stop once that owner is destroyed.
        database.wordDao().observeFavorites().observe(lifecycleOwner, favoriteIds -> {
            postFavoriteIds(favoriteIds);
        });
    }

    private void observeVocabulary(LifecycleOwner lifecycleOwner) {
        LiveData<List<BookEntity>> vocabularyList = database.bookDao().observeSubscribedBooks();
        // Each change to the subscribed books triggers a full reload of their words through
        // postWords and loadWords.
        vocabularyList.observe(lifecycleOwner, lists -> postWords(lists));
    }

    private void observeSettings(LifecycleOwner lifecycleOwner) {
        // Pronunciation follows the TTS-type setting and meanings follow the locale setting, while
        // pitch and rate go to both engines. The null checks cover settings that emit before the
        // engines exist.
        preferences.getTtsTypeLive().observe(lifecycleOwner, locale -> {
            if (mPronounceTts != null) {
                mPronounceTts.setLanguage(locale);
            }
        });

        preferences.getLocaleLive().observe(lifecycleOwner, (locale) -> {
            if (mMeaningTts != null) {
                mMeaningTts.setLanguage(locale);
            }
        });

        preferences.getTtsPitchLive().observe(lifecycleOwner, f -> applyPitch(f));
        preferences.getTtsRateLive().observe(lifecycleOwner, f -> applySpeechRate(f));
    }


    public LiveData<Word> getCurrentWord() {
        return currentWord;
    }

    public LiveData<? extends Dictionary> searchDictionary(String key) {
        return dictionaryDb.dictionaryDao().observeTranslation(key);
    }

    public LiveData<List<Long>> getFavoriteIds() {
        return favoriteIdsLiveData;
    }


    public LiveData<? extends List<Word>> getWords() {
        return wordsLiveData;
    }


    public LiveData<? extends WordImage> getWordImage(Word selectedWord) {
        // Thumbnails are looked up by the word's text, not by its id.
        return thumbnailDb.thumbnailDao().observeByWord(selectedWord.getWord());
    }


    public LiveData<? extends List<? extends Word>> getAllWords() {
        return database.wordDao().observeAllWords();

    }


    public void reloadDictionaries(Context context) {
        // Only swaps the database reference. LiveData already returned by searchDictionary keeps
        // reading from the earlier instance.
        dictionaryDb = DictionariesDatabases.getInstance(context);
    }


    @Override
    public void onCleared() {
        // Closing resources
        stopSleepTimer();
        if (mPronounceTts != null) mPronounceTts.shutdown();
        if (mMeaningTts != null) mMeaningTts.shutdown();
    }

    /**
     * postValue can be called from any thread and delivers later. Unlike selectWordFromList, it
     * leaves autoplay enabled.
     */
    public void selectWord(Word selectWord) {
        preferences.setCurrentWordId(selectWord.getId());
        preferences.setCurrentBookId(selectWord.getBookId());
        currentWord.postValue(selectWord);
    }

    /**
     * setValue updates at once and must run on the main thread. A pick from the list also blocks
     * autoplay from then on.
     */
    public void selectWordFromList(Word selectWord) {
        mAutoPlayBlocked = true;
        preferences.setCurrentWordId(selectWord.getId());
        preferences.setCurrentBookId(selectWord.getBookId());
        currentWord.setValue(selectWord);
    }


    public void setAutoPlay(boolean play) {
        preferences.setAutoNextWord(play, true);
    }

    public boolean canAutoPlay() {
        // Autoplay needs both the stored preference and that no word has been picked from the
        // list.
        return !mAutoPlayBlocked && preferences.isAutoNextWord();
    }

    public void setFavorite(Word word, boolean favorite) {
        WordsLog.trace(TAG, "setFavorite() " + favorite + ", " + word);
        if (favorite) {
            database.wordDao().insertFavorite(new FavoriteEntity(word.getId()));
        } else {
            database.wordDao().deleteFavorite(word.getId());
        }
    }

    public Word getSelectedWord() {
        // Falls back to the word stored in preferences when nothing has been selected in this
        // instance yet.
        Word word = currentWord.getValue();
        if (word == null) {
            word = preferences.getCurrentWord();
        }
        return word;
    }

    public LiveData<Locale> getMeaningLocale() {
        return preferences.getLocaleLive();
    }

    public int getSlideInterval() {
        return preferences.getSlideInterval();
    }


    public boolean isMeaningVisible() {
        return preferences.isMeaningVisible();
    }

    /**
     * Requires initObservers to have created mMeaningTts, which is used without a null check.
     * Speech from both engines is stopped, then at most four meanings are joined and spoken with
     * QUEUE_FLUSH. The callback runs on either completion or error.
     */
    public void speakMeanings(Dictionary dictionary, SpeechCallback callback) {
        stopSpeech();

        // Speak at most the first four meanings
        int meaningsLength = dictionary.getTranslations().size();
        List<String> meanings = dictionary.getTranslations();
        // For ["a", "b", "c", "d", "e"], only "a, b, c, d" is spoken. subList is a view over the
        // dictionary's list and is only read here.
        if (meaningsLength > 4) {
            meanings = meanings.subList(0, 4);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mMeaningTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

                @Override
                public void onStart(String utteranceId) {
                    WordsLog.trace(TAG, "mMeaningTts.onStart() " + utteranceId);
                }

                @Override
                public void onDone(String utteranceId) {
                    WordsLog.trace(TAG, "mMeaningTts.onDone() " + utteranceId);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    WordsLog.trace(TAG, "mMeaningTts.onError() " + utteranceId);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
            // The spoken text doubles as the utterance id, which the engine needs before it
            // reports progress events for this utterance.
            String word = Joiner.on(", ").join(meanings);
            mMeaningTts.speak(word, TextToSpeech.QUEUE_FLUSH, null, word);
        } else {
            mMeaningTts.setOnUtteranceCompletedListener(utteranceId -> {
                WordsLog.trace(TAG, "mMeaningTts.onComplete() " + utteranceId);
                if (callback != null) {
                    callback.onComplete();
                }
            });
            String word = Joiner.on(", ").join(meanings);
            // Before Lollipop the utterance id goes in the params map, and without it the
            // completion listener would not be called.
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, word);
            mMeaningTts.speak(word, TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    public int getSlideSleepTime() {
        return preferences.getSlideSleepTime();
    }

    /**
     * Same flow as speakMeanings, applied to the word itself: stop both engines, speak with
     * QUEUE_FLUSH and call back on done or error. mPronounceTts must already exist.
     */
    public void speakPronunciation(Word word, SpeechCallback callback) {
        stopSpeech();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPronounceTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

                @Override
                public void onError(String utteranceId) {
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            });
            WordsLog.trace(TAG, "speakPronounce() " + word);
            mPronounceTts.speak(word.getWord(), TextToSpeech.QUEUE_FLUSH, null, word.getWord());
        } else {
            mPronounceTts.setOnUtteranceCompletedListener(utteranceId ->
            {
                if (callback != null) {
                    callback.onComplete();
                }
            });
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, word.getWord());
            mPronounceTts.speak(word.getWord(), TextToSpeech.QUEUE_FLUSH, hashMap);
        }
    }

    /**
     * Turning on creates a fresh engine that its init callback configures later. Turning off stops
     * and shuts down the current engine but keeps the reference, which initObservers replaces
     * straight after.
     */
    private void setMeaningTts(boolean on) {
        WordsLog.trace(TAG, "setMeaningTts() " + on + ", " + preferences.getLocaleLive().getValue());
        if (on) {
            // Meaning TextToSpeech
            mMeaningTts = new TextToSpeech(getApplication().getApplicationContext(), status -> {
                onMeaningTtsInit(status);
            });
        } else if (mMeaningTts != null) {
            mMeaningTts.stop();
            mMeaningTts.shutdown();
        }
    }

    private void setPronounceTts(boolean on) {
        WordsLog.trace(TAG, "setPronounceTts() " + on + ", " + preferences.getTtsTypeLive().getValue());
        if (on) {
            // Pronounce TextToSpeech
            mPronounceTts = new TextToSpeech(getApplication().getApplicationContext(), status -> {
                onPronounceTtsInit(status);
            });
        } else if (mPronounceTts != null) {
            mPronounceTts.stop();
            mPronounceTts.shutdown();
        }
    }

    /**
     * List id 1 means the favourite words. For qIds [1, 3], each favourite is tagged with book 1, and then list
     * 3's words are appended. qIds must support remove whenever it contains 1, because it is
     * changed in place.
     */
    private List<Word> loadWords(List<Long> qIds) {
        List<Word> allWords = new ArrayList<>();
        Long allListId = 1L;
        // Load the words of list 1 separately if it is requested.
        if (qIds.contains(allListId)) {
            List<WordEntity> allWordEntities = database.wordDao().getFavoriteWords();
            Stream.of(allWordEntities)
                    // Assign these words to list 1.
                    .forEach(e -> e.setBookId(1L));
            allWords.addAll(allWordEntities);
            // allListId is a Long, so this calls remove(Object) and drops the value 1. A primitive
            // argument would select remove(int) and delete by index instead.
            qIds.remove(allListId);
        }

        // The remaining ids are queried together. When id 1 was the only one, an empty list is
        // passed.
        allWords.addAll(database.wordDao().getWordsByBookIds(qIds));
        return allWords;
    }

    /**
     * Any speech and any earlier run are stopped first, so at most one SlideModule and one sleep
     * callback are active. wordsLiveData may still be null if the subscribed words have not loaded
     * yet.
     */
    public void startSleepPlayback(
            LifecycleOwner lifecycleOwner,
            SleepTimerOptions sleepTimerOptions,
            Word currentWord,
            SlideModule.CompletionListener completionListener) {
        stopSpeech();
        stopSleepTimer();

        mIsSleepTimerRunning = true;
        mSliderModule = new SlideModule(
                sleepTimerOptions.interval,
                sleepTimerOptions.sleepMode,
                sleepTimerOptions.sleepTimer);
        preferences.setSlideInterval(sleepTimerOptions.interval);
        // In sleep mode the run ends after sleepTimer minutes through finishPlayback on the main
        // handler. For example, 30 gives 1,800,000 ms.
        if (sleepTimerOptions.sleepMode) {
            preferences.setSlideSleepTime(sleepTimerOptions.sleepTimer);
            handler.postDelayed(
                    () -> finishPlayback(completionListener),
                    TimeUnit.MINUTES.toMillis(sleepTimerOptions.sleepTimer));
        }
        // Every word the slide emits becomes the current word, for as long as lifecycleOwner is
        // active.
        mSliderModule.startSlide(
                wordsLiveData.getValue(),
                currentWord,
                completionListener)
                .observe(lifecycleOwner,
                        word -> postCurrentWord(word));
    }


    public LiveData<USER> getUser() {
        return preferences.getUserLive();
    }


    /**
     * removeCallbacksAndMessages(null) drops every pending message on the handler, and here that
     * is only the sleep-timer callback.
     */
    public void stopSleepTimer() {
        mIsSleepTimerRunning = false;
        handler.removeCallbacksAndMessages(null);
        if (mSliderModule != null) {
            mSliderModule.stopSlide();
        }
    }


    public LiveData<Integer> getWordOrder() {
        return preferences.getShuffleLive();
    }


    public void stopSpeech() {
        if (mPronounceTts != null) {
            mPronounceTts.stop();
        }
        if (mMeaningTts != null) {
            mMeaningTts.stop();
        }
    }

    /**
     * Each call recreates both engines: the off call shuts down any engine from an earlier call
     * before the on call replaces it. ensureDefaultList runs before the vocabulary observer, so
     * the first word load already sees book 2 subscribed if it had to be enabled.
     */
    public void initObservers(LifecycleOwner lifecycleOwner) {
        // Ensure the default vocabulary list is enabled
        ensureDefaultList();

        // Vocabulary word lists and words
        observeVocabulary(lifecycleOwner);

        // TTS for pronounce words
        setPronounceTts(false);
        setPronounceTts(true);

        // TTS for word meaning
        setMeaningTts(false);
        setMeaningTts(true);

        // Settings
        observeSettings(lifecycleOwner);

        // Favorites
        observeFavorites(lifecycleOwner);

    }

    public boolean isSleepTimerRunning() {
        return mIsSleepTimerRunning;
    }

    public boolean isAutoTts() {
        // getValue is unboxed into a boolean, so a setting that holds no value throws
        // NullPointerException. isAutoTtsMeaning behaves the same way.
        return preferences.getAutoTtsLive().getValue();
    }

    public boolean isAutoTtsMeaning() {
        return preferences.getAutoTtsMeaningLive().getValue();
    }

    public LiveData<Boolean> getTtsReady() {
        return ttsReady;
    }

    private void ensureDefaultList() {
        // With no subscribed books, or only book 1 and zero favourites, book 2 gets subscribed.
        // With book 1 and three favourites, or any other subscription, nothing changes.
        List<BookEntity> bookEntities = database.bookDao().getSubscribedBooks();
        boolean hasList = bookEntities.size() != 0;
        if (hasList && bookEntities.size() == 1 && bookEntities.get(0).getId() == 1L) {
            // A lone list 1 without words counts as no list.
            if (database.wordDao().countFavorites() == 0) {
                hasList = false;
            }
        }
        if (!hasList) {
            // Enable list 2 by default
            database.bookDao().updateSubscription(2L, 1);
        }
    }

    private void postFavoriteIds(List<FavoriteEntity> favoriteIds) {
        favoriteIdsLiveData.postValue(Stream.of(favoriteIds)
                .map(FavoriteEntity::getWordId)
                .toList());
    }

    private void postWords(List<BookEntity> lists) {
        // Ids are gathered with Collectors.toList because loadWords removes 1 from this list in
        // place.
        wordsLiveData.postValue(loadWords(Stream.of(lists)
                .map(BookEntity::getId)
                .collect(Collectors.toList())));
    }

    public Book getBook(long bookId) {
        return database.bookDao().getBookById(bookId);
    }


    /**
     * Called once per utterance, whether it finished or failed.
     */
    public interface SpeechCallback {
        void onComplete();
    }

    /**
     * Created only through Builder, which validates the values. startSleepPlayback reads
     * sleepTimer as minutes.
     */
    public static class SleepTimerOptions {
        public int interval;
        public boolean sleepMode;
        public int sleepTimer;

        private SleepTimerOptions(int interval, boolean sleepMode, int sleepTimer) {
            this.interval = interval;
            this.sleepMode = sleepMode;
            this.sleepTimer = sleepTimer;
        }

        public static class Builder {

            public int interval;
            public boolean sleepMode;
            public int sleepTimer;

            public Builder setInterval(int interval) {
                this.interval = interval;
                return this;
            }

            public Builder setSleepMode(boolean sleepMode) {
                this.sleepMode = sleepMode;
                return this;
            }

            public Builder setSleepTimer(int sleepTimer) {
                this.sleepTimer = sleepTimer;
                return this;
            }

            public SleepTimerOptions build() {
                // Only zero is rejected, so a negative interval or sleepTimer passes. Sleep mode
                // with sleepTimer left at its default of 0 throws, as in
                // setInterval(5).setSleepMode(true).build().
                if (interval == 0) {
                    throw new IllegalStateException("Interval must bigger then 0");
                }
                if (sleepMode && sleepTimer == 0) {
                    throw new IllegalStateException("It is sleep mode but sleep timer is 0");
                }

                return new SleepTimerOptions(interval, sleepMode, sleepTimer);
            }
        }
    }

}
