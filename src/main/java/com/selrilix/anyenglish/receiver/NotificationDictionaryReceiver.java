/*
 * Handles notification button broadcasts, routing on a string "action" extra rather than the
 * intent action. One action speaks the attached word through the application object. The other
 * flips the word's favorite state in the vocabulary database and posts the notification again with
 * the same word, dictionary and image. Extras are keyed by the simple names of the Word,
 * Dictionary and WordImage interfaces.
 */
package com.selrilix.anyenglish.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.selrilix.anyenglish.WordsApplication;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.model.WordImage;

import app.util.WordsLog;
import app.data.dao.WordDao;
import app.db.entity.FavoriteEntity;
import app.ui.NotificationHelper;

public class NotificationDictionaryReceiver extends BroadcastReceiver
{

    private static final String TAG = NotificationDictionaryReceiver.class.getSimpleName();

    private TextToSpeech textToSpeech;

    public NotificationDictionaryReceiver()
    {
    }

    /**
     * Speech is delegated to the application object, which must be a WordsApplication or the cast
     * throws.
     */
    private void speakWord(Context context, Word word)
    {
        ((WordsApplication) context.getApplicationContext()).speak(word);
    }

    /**
     * 현재 단어 즐겨찾기를 토글한다.
     *
     * @param context    컨텍스트.
     * @param word       단어.
     * @param dictionary 뜻.
     * @param wordImage  이미지.
     */
    private void toggleFavorite(Context context, Word word, Dictionary dictionary, WordImage wordImage)
    {
        WordsLog.trace(TAG, "toggleFavorite() " + word);

        WordDao wordDao = VocabulariesDatabases.getInstance(context).wordDao();

        // Reads the stored favorite state; the branch below deletes the favorite row if one
        // exists, otherwise inserts one keyed by the word id.
        WordsLog.trace(TAG, "toggleFavorite() favorite:" + wordDao.isFavorite(word.getId()));
        // 즐겨찾기 해제
        if (wordDao.isFavorite(word.getId()))
            wordDao.deleteFavorite(word.getId());
            // 즐겨찾기 연동
        else
            wordDao.insertFavorite(new FavoriteEntity(word.getId()));

        NotificationHelper.postWordNotification(context, word, dictionary, wordImage);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getStringExtra("action");
        WordsLog.trace(TAG, "onReceive() " + action);

        // A missing or empty action extra is ignored, and unknown actions fall through the switch
        // with no effect.
        if (!TextUtils.isEmpty(action))
        {
            switch (action)
            {
                case "selrilix.intent.action.SPEAK_WORD":
                    speakWord(context, intent.getParcelableExtra(Word.class.getSimpleName()));
                    break;

                case "selrilix.intent.action.TOGGLE_FAVORITE":
                    toggleFavorite(context, intent.getParcelableExtra(Word.class.getSimpleName()),
                            intent.getParcelableExtra(Dictionary.class.getSimpleName()),
                            intent.<WordImage>getParcelableExtra(WordImage.class.getSimpleName()));
                    break;
            }
        }
    }
}
