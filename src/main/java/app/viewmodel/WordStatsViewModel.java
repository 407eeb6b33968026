/*
 * Supplies books and word counts from the VocabulariesDatabases singleton and toggles book
 * subscriptions. getAllBooks queries once, while observeAllBooks and countWords return LiveData
 * that follow later changes.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selrilix.anyenglish.db.VocabulariesDatabases;

import app.model.Book;
import app.db.entity.BookEntity;

import java.util.List;

public class WordStatsViewModel extends AndroidViewModel {
    private static final String TAG = WordStatsViewModel.class.getSimpleName();
    private VocabulariesDatabases database;

    public WordStatsViewModel(Application application) {
        super(application);
        database = VocabulariesDatabases.getInstance(application);
    }


    public List<? extends Book> getAllBooks() {
        return database.bookDao().getAllBooks();
    }

    public LiveData<List<BookEntity>> observeAllBooks() {
        return database.bookDao().observeAllBooks();
    }


    public LiveData<Integer> countWords(long bookId) {
        // Book id 1 is the favourites, so the favourites are counted instead of one book's words.
        if (bookId == 1) {
            return database.wordDao().observeFavoriteCount();
        } else {
            return database.wordDao().observeWordCountByBook(bookId);
        }
    }


    public void updateSubscription(long bookId, boolean flag) {
        // The subscription is stored as an integer: true writes 1 and false writes 0.
        database.bookDao().updateSubscription(bookId, flag ? 1 : 0);
    }

}
