/*
 * Room entity for the thumbnail table, indexed on word as word_asc, holding up to four image byte
 * arrays for one word and passing between components as a Parcelable. The WordImage getters expose
 * thumb1 through thumb4 under fixed roles, and getImageBytes selects the same arrays by number.
 * For example, getImageBytes(2) returns the same array as getThumbnailBytes.
 */
package com.selrilix.anyenglish.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrilix.anyenglish.model.WordImage;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Entity(tableName = "thumbnail", indices = { @Index(value = "word", name = "word_asc")})
@ToString
@EqualsAndHashCode
@Getter @Setter
public class ThumbnailEntity implements WordImage {
    // autoGenerate lets Room assign the id when a row is inserted with id 0.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String word;
    private String thumbnail_word;
    private byte[] thumb1;
    private byte[] thumb2;
    private byte[] thumb3;
    private byte[] thumb4;

    public ThumbnailEntity() {}

    // Field order matches writeToParcel. createByteArray returns null for an array that was
    // written as null, so absent images stay null after the round trip.
    public ThumbnailEntity(Parcel in) {
        id = in.readLong();
        word = in.readString();
        thumbnail_word = in.readString();
        thumb1 = in.createByteArray();
        thumb2 = in.createByteArray();
        thumb3 = in.createByteArray();
        thumb4 = in.createByteArray();
    }

    public static final Parcelable.Creator<ThumbnailEntity> CREATOR = new Parcelable.Creator<ThumbnailEntity>() {
        @Override
        public ThumbnailEntity createFromParcel(Parcel in) {
            return new ThumbnailEntity(in);
        }

        @Override
        public ThumbnailEntity[] newArray(int size) {
            return new ThumbnailEntity[size];
        }
    };

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getWord() {
        return word;
    }

    // thumb1 is also the default branch of getImageBytes, so type 1, 0 or any out-of-range value
    // such as 5 returns this array.
    @Override
    public byte[] getPreviewBytes() {
        return thumb1;
    }

    @Override
    public byte[] getThumbnailBytes() {
        return thumb2;
    }

    @Override
    public byte[] getSourceBytes() {
        return thumb3;
    }

    @Override
    public byte[] getFullImageBytes() {
        return thumb4;
    }

    @Override
    public byte[] getImageBytes(int type) {
        // types 2..4 pick thumb2..thumb4, any other value falls back to thumb1
        switch (type) {
            case 2 : return thumb2;
            case 3 : return thumb3;
            case 4 : return thumb4;
            default : return thumb1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@androidx.annotation.NonNull Parcel dest, int flags) {
        // Writes fields in the same order the Parcel constructor reads them, including
        // thumbnail_word between word and thumb1.
        dest.writeLong(id);
        dest.writeString(word);
        dest.writeString(thumbnail_word);
        dest.writeByteArray(thumb1);
        dest.writeByteArray(thumb2);
        dest.writeByteArray(thumb3);
        dest.writeByteArray(thumb4);
    }
}
