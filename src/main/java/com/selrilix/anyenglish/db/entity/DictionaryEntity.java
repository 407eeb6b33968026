/*
 * Room entity for the translate table, indexed on phrase as phrase_index, which also passes
 * between Android components as a Parcelable. Lombok supplies setters, equals, hashCode and
 * toString, and the getters below map its fields onto the Dictionary interface.
 */
package com.selrilix.anyenglish.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrilix.anyenglish.model.Dictionary;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Entity(tableName = "translate", indices = { @Index(value = "phrase", name = "phrase_index")})
@Getter @Setter
@EqualsAndHashCode
@ToString
public class DictionaryEntity implements Dictionary {

    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    private int id;
    private String language;
    private String phrase;
    @ColumnInfo(name = "translates")
    private List<String> translates;
    private String desc;

    public DictionaryEntity() {}

    // Reads fields in the order writeToParcel writes them: id, language, phrase, translates, desc.
    // Changing one side without the other shifts every later field.
    public DictionaryEntity(Parcel in) {
        id = in.readInt();
        language = in.readString();
        phrase = in.readString();
        translates = in.createStringArrayList();
        desc = in.readString();
    }

    public static final Parcelable.Creator<DictionaryEntity> CREATOR = new Parcelable.Creator<DictionaryEntity>() {
        @Override
        public DictionaryEntity createFromParcel(Parcel in) {
            return new DictionaryEntity(in);
        }

        @Override
        public DictionaryEntity[] newArray(int size) {
            return new DictionaryEntity[size];
        }
    };

    @Override
    public int getId() {
        return id;
    }

    // Each Dictionary getter reads a differently named field: name comes from desc, description
    // from phrase and source URL from language.
    @Override
    public String getName() {
        return desc;
    }

    @Override
    public String getDescription() {
        return phrase;
    }

    @Override
    public String getSourceUrl() {
        return language;
    }

    @Override
    public List<String> getTranslations() {
        return translates;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(language);
        dest.writeString(phrase);
        dest.writeStringList(translates);
        dest.writeString(desc);
    }
}
