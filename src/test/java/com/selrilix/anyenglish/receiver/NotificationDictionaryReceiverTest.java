/*
 * Before each test, posts a word notification through the study broadcast and recovers the Word
 * from the content intent's saved extra, which is keyed by the class's simple name. The favourite
 * test clicks the button in the notification's inflated view twice. Each click reposts a new
 * notification, and the DAO's favourite flag and the button's icon flip together. The speak test
 * clicks speak and checks that the last TextToSpeech speaks the word in the UK locale chosen in
 * AppSettings. favouriteIcon reads which drawable resource the favourite ImageView was made from.
 */
package com.selrilix.anyenglish.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.WordNotification;
import com.selrilix.anyenglish.WordsApplication;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.model.Word;

import app.data.dao.WordDao;
import app.dictionary.promo.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** The word notification's buttons, as the study broadcast posts it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDictionaryReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Notification notification;
    private Word word;

    @Before
    public void postAWord() {
        AppSingletons.reset();
        WordNotification.start();
        app.sendBroadcast(new Intent(WordsApplication.NOTIFICATION_STUDY_ACTION));
        notification = WordNotification.settle(app);
        // The saved intent is the one the notification would open; its parcelable extra is the
        // posted word.
        word = shadowOf(notification.contentIntent).getSavedIntent().getParcelableExtra(Word.class.getSimpleName());
    }

    @After
    public void tearDown() {
        WordNotification.end();
        AppSingletons.reset();
    }

    @Test
    public void theFavouriteButtonTogglesTheWordsFavouriteAndReposts() {
        WordDao dao = VocabulariesDatabases.getInstance(app).wordDao();
        // The new word starts out not favourite, which the selector icon shows.
        assertFalse(dao.isFavorite(word.getId()));
        assertEquals(R.drawable.selector_noti_icon_favorite, favouriteIcon(notification));

        // show inflates the notification's view, so its button can be clicked as a user would.
        WordNotification.show(app, notification).findViewById(R.id.favorite).performClick();
        Notification reposted = WordNotification.settle(app);
        assertTrue(dao.isFavorite(word.getId()));
        // The click posts a fresh Notification object rather than changing the old one.
        assertNotSame(notification, reposted);
        assertEquals(R.drawable.noti_icon_favorite, favouriteIcon(reposted));
        // The word line starts with the word followed by a space, so the first token is compared;
        // for example, "apple ..." gives "apple".
        assertEquals(word.getWord(), WordNotification.text(WordNotification.show(app, reposted), R.id.word).split(" ")[0]);

        // A second click on the reposted notification turns the favourite off again and restores
        // the selector icon.
        WordNotification.show(app, reposted).findViewById(R.id.favorite).performClick();
        assertEquals(R.drawable.selector_noti_icon_favorite, favouriteIcon(WordNotification.settle(app)));
        assertFalse(dao.isFavorite(word.getId()));
    }

    @Test
    public void theSpeakButtonSpeaksTheWordInTheSettingsLocale() {
        AppSettings.getInstance(app).applyTtsType(AppSettings.TTS_TYPE_UK);
        WordNotification.show(app, notification).findViewById(R.id.speak).performClick();
        // Idle so that the click's work runs and the TextToSpeech gets created.
        shadowOf(Looper.getMainLooper()).idle();

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Init is reported as successful by hand; only after that are the spoken text and the
        // language read.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(word.getWord(), shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
    }

    /**
     * Inflates the notification and returns the resource id its favourite icon's drawable came
     * from.
     */
    private int favouriteIcon(Notification notification) {
        View view = WordNotification.show(app, notification);
        return shadowOf(((ImageView) view.findViewById(R.id.favorite)).getDrawable()).getCreatedFromResId();
    }
}
