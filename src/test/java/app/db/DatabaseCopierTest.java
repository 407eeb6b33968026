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
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.model.WordImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * First-run provisioning: the copier puts the asset databases where Room opens them. A plain Application hosts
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
    public void firstRunCopiesTheAssetsAndTheThumbnailOfAWordComesBack() throws Exception {
        assertTrue(DatabaseCopier.copyDictionariesIfMissing(context));
        for (String name : new String[] {"dictionaries.db", "en.db", "ko.db", "thumbnails.db"}) {
            assertTrue(name, context.getDatabasePath(name).exists());
        }

        // LIKE ignores case, so the word as typed finds its row; thumb1 is the picture the notification decodes.
        WordImage image = ThumbnailsDatabases.getInstance(context).thumbnailDao().findByWord("Apple");
        assertEquals("apple", image.getWord());
        Bitmap preview = BitmapFactory.decodeByteArray(image.getPreviewBytes(), 0, image.getPreviewBytes().length);
        assertNotNull(preview);
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), preview.getPixel(8, 8));
        assertNotNull(image.getImageBytes(4));
    }

    @Test
    public void copiesNothingOnceTheDictionariesExistAndKeepsThumbnailsBesideAChineseDictionary() throws Exception {
        File zh = context.getDatabasePath("zh.db");
        assertTrue(zh.getParentFile().mkdirs() || zh.getParentFile().isDirectory());
        Files.write(zh.toPath(), new byte[] {1});

        assertTrue(DatabaseCopier.copyDictionariesIfMissing(context));
        assertFalse(context.getDatabasePath("thumbnails.db").exists());

        File dictionaries = context.getDatabasePath("dictionaries.db");
        byte[] changed = {7};
        Files.write(dictionaries.toPath(), changed);
        assertFalse(DatabaseCopier.copyDictionariesIfMissing(context));
        assertArrayEquals(changed, Files.readAllBytes(dictionaries.toPath()));
    }
}
