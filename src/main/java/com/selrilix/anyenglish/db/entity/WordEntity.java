/*
 * Room entity for the words table, with a Parcelable form for passing a word between components.
 * Its columns and indices must match what VocabulariesDatabases_Impl creates and validates, or
 * opening the database fails validation.
 */
package com.selrilix.anyenglish.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrilix.anyenglish.model.Word;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * These unnamed indices take Room's default names index_words__id, index_words_book_id and
 * index_words_word, the same names the schema check expects.
 */
@Entity(tableName = "words", indices = {@Index("_id"), @Index("book_id"), @Index("word")})
@ToString
@EqualsAndHashCode
@Getter @Setter
public class WordEntity implements Word {

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private long id;
    // As a primitive long, book_id is created NOT NULL, which matches the schema check.
    @ColumnInfo(name = "book_id")
    private long bookId;
    private String word;
    private String pronounce;
    private String keyword;

    public WordEntity() {}

    // Reads id, bookId, word, pronounce, keyword in the order writeToParcel writes them.
    public WordEntity(Parcel in) {
        id = in.readLong();
        bookId = in.readLong();
        word = in.readString();
        pronounce = in.readString();
        keyword = in.readString();
    }

    public static final Parcelable.Creator<WordEntity> CREATOR = new Parcelable.Creator<WordEntity>() {
        @Override
        public WordEntity createFromParcel(Parcel in) {
            return new WordEntity(in);
        }

        @Override
        public WordEntity[] newArray(int size) {
            return new WordEntity[size];
        }
    };

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getBookId() {
        return bookId;
    }

    @Override
    public String getWord() {
        return word;
    }

    // The interface's pronunciation is served from the pronounce column.
    @Override
    public String getPronunciation() {
        return pronounce;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(bookId);
        dest.writeString(word);
        dest.writeString(pronounce);
        dest.writeString(keyword);
    }
}
