/*
 * Room row for translation history, indexed by word and time, whose Lombok equality compares only
 * word, Translation, from and to, so repeated translations of one word between the same pair
 * compare equal.
 */
package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.model.TranslationRecord;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Entity(indices = {@Index(value = "time"), @Index(value = "word")}, tableName = "translation_history")
@Data
public class TranslationEntity implements TranslationRecord {
    // Excluded from equality, so an unsaved copy with id zero equals its stored row.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    @EqualsAndHashCode.Exclude
    private long id;

    private String word;
    // Capitalised name doubles as the column name and the toString label
    private String Translation;

    private String from;
    private String to;

    @EqualsAndHashCode.Exclude
    public long time;

    @Override
    public long getId() {
        return id;
    }
}
