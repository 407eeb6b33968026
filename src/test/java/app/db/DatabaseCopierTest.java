/*
 * Runs DatabaseCopier.copyDictionariesIfMissing on a fresh application and reads the copied files
 * back through the app's Room database singletons. closeDatabases resets AppSingletons after each
 * test, so the next test opens its databases anew. The first test follows a word from the
 * vocabulary database to its meaning and its thumbnail. The second covers the two cases where
 * files are held back: thumbnails beside a zh dictionary, and everything once dictionaries.db
 * exists.
 */
package app.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.selrilix.anyenglish.AppSingletons;
import com.selrilix.anyenglish.db.DictionariesDatabases;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.db.VocabulariesDatabases;
import com.selrilix.anyenglish.model.Dictionary;
import com.selrilix.anyenglish.model.Word;
import com.selrilix.anyenglish.model.WordImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * First-run provisioning: the copier puts the asset databases where Room opens them, and the app reads them there. A plain Application hosts
 * these tests, so that no application start has copied anything before them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseCopierTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        AppSingletons.reset();
    }

    @Test
    public void firstRunCopiesTheAssetsAndAWordItsMeaningAndItsThumbnailComeBack() throws Exception {
        // true reports that a copy was made; the four files must then lie under the database path,
        // where the singletons below open them.
        assertTrue(DatabaseCopier.copyDictionariesIfMissing(context));
        for (String name : new String[] {"dictionaries.db", "en.db", "ko.db", "thumbnails.db"}) {
            assertTrue(name, context.getDatabasePath(name).exists());
        }

        // Word id 1 in the bundled vocabulary is apple, with its pronunciation as stored.
        Word word = VocabulariesDatabases.getInstance(context).wordDao().getWordById(1);
        assertEquals("apple", word.getWord());
        assertEquals("ˈæp.əl", word.getPronunciation());
        // The default meaning language follows the device locale: en.db here.
        Dictionary dictionary = DictionariesDatabases.getInstance(context).dictionaryDao().getTranslation(word.getWord());
        assertEquals(Arrays.asList("a round fruit with red, green or yellow skin", "the tree that bears this fruit"),
                dictionary.getTranslations());

        // LIKE ignores case, so the word as typed finds its row; thumb1 is the picture the notification decodes.
        WordImage image = ThumbnailsDatabases.getInstance(context).thumbnailDao().findByWord("Apple");
        assertEquals("apple", image.getWord());
        Bitmap preview = BitmapFactory.decodeByteArray(image.getPreviewBytes(), 0, image.getPreviewBytes().length);
        assertNotNull(preview);
        // A sample pixel of the decoded preview shows that real image bytes came back, not just a
        // non-null array.
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), preview.getPixel(8, 8));
        assertNotNull(image.getImageBytes(4));
    }

    @Test
    public void copiesNoThumbnailsBesideAChineseDictionaryAndNothingOnceTheDictionariesExist() throws Exception {
        // Putting a zh.db in place before the first copy makes the copier leave thumbnails.db out
        // while still reporting a copy.
        File zh = context.getDatabasePath("zh.db");
        // mkdirs returns false when the folder already exists, hence the isDirectory fallback.
        assertTrue(zh.getParentFile().mkdirs() || zh.getParentFile().isDirectory());
        Files.write(zh.toPath(), new byte[] {1});

        assertTrue(DatabaseCopier.copyDictionariesIfMissing(context));
        assertFalse(context.getDatabasePath("thumbnails.db").exists());

        File dictionaries = context.getDatabasePath("dictionaries.db");
        // Once dictionaries.db exists, here rewritten to one byte, the copier returns false and
        // the file keeps exactly those bytes.
        byte[] changed = {7};
        Files.write(dictionaries.toPath(), changed);
        assertFalse(DatabaseCopier.copyDictionariesIfMissing(context));
        assertArrayEquals(changed, Files.readAllBytes(dictionaries.toPath()));
    }
}
