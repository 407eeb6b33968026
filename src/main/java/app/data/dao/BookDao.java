package app.data.dao;

import androidx.lifecycle.LiveData;

import app.db.entity.BookEntity;
import app.db.entity.BookWithWords;

import e.c0.s0;
import e.c0.z;

import java.util.List;

@e.c0.b
public interface BookDao {

    /**
     * Emits the book with its words, or null when no book has this id.
     */
    @z("SELECT * FROM books WHERE _id = :id")
    LiveData<BookWithWords> observeBookWithWords(long id);

    @z("SELECT * FROM books")
    List<BookEntity> getAllBooks();

    /**
     * Any nonzero subscription value counts as subscribed, not just 1.
     */
    @z("SELECT * FROM books WHERE subscription != 0")
    LiveData<List<BookEntity>> observeSubscribedBooks();

    @z("SELECT * FROM books")
    LiveData<List<BookEntity>> observeAllBooks();

    @z("SELECT * FROM books WHERE _id = :id")
    BookEntity getBookById(long id);

    @z("SELECT * FROM books WHERE subscription != 0")
    List<BookEntity> getSubscribedBooks();

    /**
     * subscription is stored as given; readers treat any nonzero value as subscribed.
     */
    @z("UPDATE books SET subscription = :subscription WHERE _id = :id")
    void updateSubscription(long id, int subscription);

    @z("SELECT * FROM books WHERE _id = :id")
    LiveData<BookEntity> observeBookById(long id);

    @s0
    void updateBook(BookEntity book);
}
