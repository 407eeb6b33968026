/*
 * Serves word lists from the VocabulariesDatabases singleton: LiveData of books, saved words and
 * the words of each list, plus favourite toggling. Favourite ids live in a static LiveData shared
 * by every instance. The first instance constructed subscribes to the DAO's favourites and posts
 * each change as a list of word ids, and isFavorite and getFavoriteIds read that shared value.
 * setFavorite only writes to the DAO, and the change comes back through that subscription.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Stream;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.db.entity.WordEntity;
import com.selrilix.anyenglish.model.Word;

import app.util.WordsLog;
import app.db.entity.FavoriteEntity;
import app.model.Book;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WordListViewModel extends AndroidViewModel {
    private static final String TAG = WordListViewModel.class.getSimpleName();
    /**
     * Static, so every instance sees the same ids. It holds no value until the favourites observer
     * first posts.
     */
    private static MutableLiveData<List<Long>> favoriteIds = new MutableLiveData<>();
    /**
     * Makes the observer below register once per process rather than once per instance.
     */
    private static AtomicBoolean favoritesLoaded = new AtomicBoolean(false);
    private VocabulariesDatabases database;

    public WordListViewModel(Application application) {
        super(application);
        database = VocabulariesDatabases.getInstance(application);
        // Observe the favorites only once for all instances.
        if (favoritesLoaded.compareAndSet(false, true)) {
            // observeForever has no lifecycle owner, so this subscription outlives the instance
            // that created it and keeps feeding favoriteIds.
            database.wordDao().observeFavorites().observeForever(fs -> {
                WordsLog.trace(TAG, "WordListViewModel() post favorites.");
                favoriteIds.postValue(Stream.of(fs).map(FavoriteEntity::getWordId).toList());
            });
        }
    }


    public boolean isFavorite(Long wordId) {
        List<Long> fs = favoriteIds.getValue();
        WordsLog.trace(TAG, "isFavorite() " + wordId + ", " + fs);
        // Returns false both for ids not in the list and while no favourites have been posted yet.
        // contains compares Long values with equals.
        return (fs != null && fs.contains(wordId));
    }


    public LiveData<List<Long>> getFavoriteIds() {
        return favoriteIds;
    }

    public LiveData<? extends Book> observeBook(long bookId) {
        return database.bookDao().observeBookById(bookId);
    }


    public LiveData<List<WordEntity>> getSavedWords() {
        return database.wordDao().observeAllWords();
    }


    /**
     * List id 1 stands for the favourite words rather than one list's words.
     */
    public LiveData<? extends List<? extends Word>> getWordsForList(long listId) {
        if (listId == 1) {
            return database.wordDao().observeFavoriteWords();
        } else {
            return database.wordDao().observeWordsByBook(listId);
        }
    }


    public void setFavorite(Word word, boolean favorite) {
        WordsLog.trace(TAG, "setFavorite() " + favorite + ", " + word);
        if (favorite) {
            // Either branch changes only the database, so isFavorite reflects the change once the
            // observer has posted the new list.
            database.wordDao().insertFavorite(new FavoriteEntity(word.getId()));
        } else {
            database.wordDao().deleteFavorite(word.getId());
        }
    }

}
