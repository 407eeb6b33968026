/*
 * Handles a received broadcast without checking its action. Once the guide is complete, it
 * launches the main activity on the vocabulary screen in lock-screen mode. When study
 * notifications are enabled, it posts a notification for one random word. The word is drawn from
 * every subscribed book, with book 1 served from the favorites table. Its translation and
 * thumbnail are looked up by the word text in separate databases.
 */
package com.selrilix.anyenglish.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrilix.anyenglish.db.DictionariesDatabases;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.db.entity.WordEntity;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.model.WordImage;
import com.selrilix.anyenglish.ui.MainActivity;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import app.util.WordsLog;
import app.data.dao.WordDao;
import app.dictionary.promo.AppSettings;
import app.ui.NotificationHelper;
import app.db.entity.BookEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BootCompleteReceiver extends BroadcastReceiver
{

    private static final String TAG = BootCompleteReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        WordsLog.trace(TAG, "onReceive() " + intent);

        AppSettings appSettings = AppSettings.getInstance(context);

        // 가이드가 끝난 경우에만...
        if (appSettings.isGuideComplete())
        {
            Intent startIntent = new Intent(context, MainActivity.class);
            startIntent.putExtra(MainActivity.START_SCREEN_KEY, MainActivity.START_SCREEN_VOCABULARY);
            startIntent.putExtra(MainActivity.LOCK_SCREEN_ON_KEY, true);
            // CLEAR_TASK only takes effect together with NEW_TASK and replaces any existing task
            // of the activity; NEW_TASK is also needed when starting from a receiver context.
            startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(startIntent);
        }

        // Independent of the guide check, so the notification can appear even when the activity
        // was not launched.
        if (appSettings.isNotiStudy())
            showNotificationDictionary(context);
    }

    /**
     * Book id 1 stands for favorites: those words come from the favorites query and are tagged
     * with book id 1. That id is then dropped before the remaining ids are queried, e.g. [1, 5]
     * yields the favorites plus book 5's words. The caller's list is modified.
     */
    private List<Word> loadWords(WordDao dao, List<Long> bookIds)
    {
        List<Word> words = new ArrayList<>();
        if (bookIds.contains(1L))
        {
            List<WordEntity> collect = dao.getFavoriteWords();
            Stream.of(collect).forEach(it -> it.setBookId(1L));
            words.addAll(collect);
            // 1L boxes to a Long, so this removes the element equal to 1 rather than the item at
            // index 1.
            bookIds.remove(1L);
        }
        words.addAll(dao.getWordsByBookIds(bookIds));
        return words;
    }

    private WordImage findThumbnail(Context context, Word word)
    {
        return ThumbnailsDatabases.getInstance(context).thumbnailDao().findByWord(word.getWord());
    }

    private Dictionary findDictionary(Context context, Word word)
    {
        return DictionariesDatabases.getInstance(context).dictionaryDao().getTranslation(word.getWord());
    }

    /**
     * 저장된 단어 중 하나를 골라 알림으로 출력한다.
     *
     * @param context 컨텍스트
     */
    private void showNotificationDictionary(Context context)
    {
        WordsLog.trace(TAG, "showNotificationDictionary()");

        VocabulariesDatabases db = VocabulariesDatabases.getInstance(context);
        List<Word> words = loadWords(db.wordDao(), Stream.of(db.bookDao().getSubscribedBooks()).map(BookEntity::getId).collect(Collectors.toList()));

        if (words.size() > 0)
        {
            // Uniform random pick over all loaded words; the size check above means an empty list
            // shows nothing.
            Word word = words.get(new Random().nextInt(words.size()));
            WordsLog.trace(TAG, "showNotificationDictionary() " + word);

            NotificationHelper.showWordNotification(context, word, findDictionary(context, word), findThumbnail(context, word));
        }
    }
}
