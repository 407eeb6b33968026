/*
 * Room row for the books table; Lombok @Data supplies the accessors Book requires besides getId.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.model.Book;

import lombok.Data;

@Entity(tableName = "books")
@Data
public class BookEntity implements Book {
    /**
     * Stored as _id, the parent column that BookWithWords joins on.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;

    private String category;
    private String name;
    private boolean subscription;

    @Override
    public long getId() {
        return id;
    }
}
