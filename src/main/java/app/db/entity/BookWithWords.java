/*
 * Room result shape pairing one embedded book row with every word row whose book_id equals that
 * book's _id.
 */
package app.db.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.selrilix.anyenglish.db.entity.WordEntity;

import app.model.BookWithWordsInfo;

import java.util.List;

public class BookWithWords implements BookWithWordsInfo {
    @Embedded
    public BookEntity book;

    /**
     * Matches WordEntity.book_id against BookEntity._id, and Room fills this list with a separate
     * query after loading the book.
     */
    @Relation(entity = WordEntity.class, parentColumn = "_id", entityColumn = "book_id")
    public List<WordEntity> words;

    @Override
    public List<WordEntity> getWords() {
        return words;
    }

    @Override
    public BookEntity getBook() {
        return book;
    }
}
