/*
 * Declares the book queries that Room implements: blocking reads, LiveData reads that re-emit when
 * their tables change, and two writes. Here a book counts as subscribed when its subscription
 * column is nonzero.
 */
package app.data.dao;

import androidx.room.Dao;

import androidx.lifecycle.LiveData;

import app.db.entity.BookEntity;
import app.db.entity.BookWithWords;

import androidx.room.Update;
import androidx.room.Query;

import java.util.List;

@Dao
public interface BookDao {

    @Query("SELECT * FROM books WHERE _id = :id")
    LiveData<BookWithWords> observeBookWithWords(long id);

    @Query("SELECT * FROM books")
    List<BookEntity> getAllBooks();

    @Query("SELECT * FROM books WHERE subscription != 0")
    LiveData<List<BookEntity>> observeSubscribedBooks();

    @Query("SELECT * FROM books")
    LiveData<List<BookEntity>> observeAllBooks();

    @Query("SELECT * FROM books WHERE _id = :id")
    BookEntity getBookById(long id);

    @Query("SELECT * FROM books WHERE subscription != 0")
    List<BookEntity> getSubscribedBooks();

    /**
     * Takes an int rather than a boolean, so the value is stored exactly as given; the subscribed
     * queries treat every nonzero value as subscribed.
     */
    @Query("UPDATE books SET subscription = :subscription WHERE _id = :id")
    void updateSubscription(long id, int subscription);

    @Query("SELECT * FROM books WHERE _id = :id")
    LiveData<BookEntity> observeBookById(long id);

    @Update
    void updateBook(BookEntity book);
}
