/*
 * Room row for search history, keyed by _id, where the unique index stores each text once and the
 * time index supports ordering by time.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.model.SearchRecord;

import lombok.Data;

@Entity(tableName = "search_history", indices = {
        @Index(value = "text", unique = true),
        @Index(value = "time")
})
@Data
public class SearchEntity implements SearchRecord {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private long id;

    private String text;
    // Public, unlike the other fields, yet @Data still generates the getTime that SearchRecord
    // requires.
    public long time;

    @Override
    public long getId() {
        return id;
    }
}
