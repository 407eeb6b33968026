package app.dictionary.promo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The translator's language lookups for a name or code that is not listed (a history entry's or the device's): the
 * screens' tests reach only listed languages.
 */
@RunWith(RobolectricTestRunner.class)
public class BookResourcesTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void anUnknownLanguageNameOrCodeHasNoCodeAndNoIndex() {
        assertEquals("", BookResources.getLanguageCode(resources, "Klingon"));
        assertEquals(-1, BookResources.indexOfLanguageEntry(resources, "Klingon"));
        assertEquals(-1, BookResources.indexOfLanguageCode(resources, "xx"));
    }
}
