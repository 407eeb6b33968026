/*
 * Room row that marks a word as a favourite, where the unique index on word_id allows at most one
 * favourite row per word.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.model.FavoriteRecord;

import lombok.Data;

@Entity(tableName = "favorite", indices = {
        @Index(value = "id"),
        @Index(value = "word_id", unique = true)
})
@Data
public class FavoriteEntity implements FavoriteRecord {
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "word_id")
    private long wordId;

    // The only constructor leaves id at zero, so Room generates the id on insert.
    public FavoriteEntity(long wordId) {
        this.wordId = wordId;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getWordId() {
        return wordId;
    }
}
