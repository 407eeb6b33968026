package app.dictionary.promo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.selrilix.anyenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The translator's language lookups: entries and codes are parallel lists whose first item is auto-detect. */
@RunWith(RobolectricTestRunner.class)
public class BookResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyLanguageEntryHasTheCodeAtItsOwnIndexAndAutoOrAnUnknownNameHasNone() {
        String[] entries = resources.getStringArray(R.array.pref_language_entries);
        for (int i = 1; i < entries.length; i++) {
            String code = BookResources.getLanguageCode(resources, entries[i]);
            assertEquals(entries[i], i, BookResources.indexOfLanguageCode(resources, code));
            assertEquals(i, BookResources.indexOfLanguageEntry(resources, entries[i]));
        }
        assertEquals("ko", BookResources.getLanguageCode(resources, "Korean"));
        assertEquals("", BookResources.getLanguageCode(resources, entries[0]));
        assertEquals("", BookResources.getLanguageCode(resources, "Klingon"));
        assertEquals(-1, BookResources.indexOfLanguageEntry(resources, "Klingon"));
        assertEquals(-1, BookResources.indexOfLanguageCode(resources, "xx"));
    }
}
