/*
 * Room converters that store a string list as one pipe-separated column and split it back.
 */
package app.db;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List/Pipe conversion helpers for Room.
 */
public class PipeListConverter {

    private static final String TAG = PipeListConverter.class.getSimpleName();

    @TypeConverter
    public String join(List<String> list) {
        // Null elements make Joiner throw, and an element that contains a pipe splits into several
        // items when read back.
        return Joiner.on("|").join(list);
    }

    @TypeConverter
    public List<String> split(String value) {
        // A bare "|" is a regex alternation that matches the empty string, so the class form [|]
        // is needed to split on the literal pipe.
        return !TextUtils.isEmpty(value) ? Arrays.asList(value.split("[|]")) : new ArrayList<>();
    }
}
