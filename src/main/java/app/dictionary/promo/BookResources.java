package app.dictionary.promo;

import android.content.Context;
import android.content.res.Resources;

import com.selrilix.anyenglish.R;

import java.util.Arrays;

/**
 * Names kept in resource arrays: the translator languages (pref_language_entries, parallel to the
 * codes in pref_language_values; index 0 is auto-detect) and the display names of book and
 * category keys (book_keys, parallel to book_names).
 */
public class BookResources {

    /**
     * The language code of a language entry, e.g. "Korean" gives "ko". The auto-detect entry and
     * an unknown entry give "".
     */
    public static String getLanguageCode(Resources resources, String entry) {
        int index = indexOfLanguageEntry(resources, entry);
        return index > 0 ? resources.getStringArray(R.array.pref_language_values)[index] : "";
    }

    /**
     * Index of a language code in the full language list, -1 when it is not listed.
     */
    public static int indexOfLanguageCode(Resources resources, String code) {
        return Arrays.asList(resources.getStringArray(R.array.pref_language_values)).indexOf(code);
    }

    /**
     * Index of a language name in the full language list, -1 when it is not listed.
     */
    public static int indexOfLanguageEntry(Resources resources, String name) {
        return Arrays.asList(resources.getStringArray(R.array.pref_language_entries)).indexOf(name);
    }

    /**
     * The display name of a book or category key; a key without one is shown as it is.
     */
    public static String getBookName(Context context, String key) {
        Resources resources = context.getResources();
        int index = Arrays.asList(resources.getStringArray(R.array.book_keys)).indexOf(key);
        return index >= 0 ? resources.getStringArray(R.array.book_names)[index] : key;
    }
}
