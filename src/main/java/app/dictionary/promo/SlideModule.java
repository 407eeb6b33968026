/*
 * Steps through a list of words on a timer, posting each word to a LiveData, and can stop after a
 * sleep period. startSlide cancels any running timers and builds an iterator from the start word
 * to the end of the list. It then schedules a task that posts the next word every interval
 * seconds, the first at once. When the words run out, it stops and calls the listener on the main
 * thread. In sleep mode, a second timer stops both after sleepTime minutes without calling the
 * listener.
 */
package app.dictionary.promo;

import androidx.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;

import com.selrilix.anyenglish.model.Word;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class SlideModule {

    private int interval; // 단어 전환 간격 (초)
    private boolean sleepMode; // 수면 모드 설정 여부
    private int sleepTime; // 수면 모드 설정 시간 (분)
    private Iterator<? extends Word> wordIterator; // 남은 단어들의 Iterator
    private MutableLiveData<Word> currentWordLive; // 현재 단어
    private Timer slideTimer; // 단어 전환 Timer
    private Timer sleepTimer; // 수면 시간 후 Slide를 멈추는 Timer

    public SlideModule(int interval,
                       boolean sleepMode,
                       int sleepTime) {
        this.interval = interval;
        this.sleepMode = sleepMode;
        this.sleepTime = sleepTime;
        // Created once, so observers from earlier startSlide calls keep getting words from later
        // slides.
        this.currentWordLive = new MutableLiveData<>();
    }

    public interface CompletionListener {
        void onComplete();
    }

     public MutableLiveData<Word> startSlide(
            List<? extends Word> words,
            Word startWord,
            CompletionListener completionListener) {

        // A cancelled Timer cannot be scheduled again, so fresh timers are made below.
        stopSlide();

        // indexOf uses equals. Example: for five words with the start word at index 2, three words
        // are shown. If the start word is absent, the -1 makes subList throw
        // IndexOutOfBoundsException.
        wordIterator = words.subList(words.indexOf(startWord), words.size()).iterator();

        // 명시적으로 인터벌을 가지고 처리를 수행하여 LiveData에 매개변수 Word를 통해 값을 Set한다.
        slideTimer = new Timer();
        slideTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread, which is why postValue is used.
                Word word = wordIterator.hasNext() ? wordIterator.next() : null;
                if (word != null) {
                    currentWordLive.postValue(word);
                } else {
                    stopSlide();
                    if (completionListener != null) {
                        // Moves the callback onto the main thread.
                        new Handler(Looper.getMainLooper()).post(completionListener::onComplete);
                    }
                }
            }
        }, 0L, TimeUnit.SECONDS.toMillis(interval));

        if (sleepMode) {
            sleepTimer = new Timer();
            sleepTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopSlide();
                }
            }, TimeUnit.MINUTES.toMillis(sleepTime));
        }

        return currentWordLive;
    }

    public void stopSlide() {
        // The null checks cover calls made before the first slide.
        if (slideTimer != null){
            slideTimer.cancel();
        }
        if (sleepTimer != null){
            sleepTimer.cancel();
        }
    }

    @Override
    public String toString() {
        return "SlideModule(interval="
                + interval
                + ", sleepMode="
                + sleepMode
                + ", sleepTime="
                + sleepTime
                + ", mWords="
                + wordIterator + ", mCurrentWord="
                + currentWordLive
                + ", mSlideTimer="+ slideTimer
                + ", mSleepTimer="
                + sleepTimer + ")";
    }
}
