/*
 * Robolectric tests of the word, favourite and current-word queries on the vocabularies database
 * opened from the copied assets. Before each test the asset databases are copied and the database
 * is opened; after each, the singletons are reset so the next test opens its own files.
 */
package com.selrilix.anyenglish.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selrilix.anyenglish.AppSingletons;

import com.selrilix.anyenglish.db.entity.WordEntity;

import app.data.dao.WordDao;
import app.dictionary.promo.AppSettings;
import app.db.DatabaseCopier;
import app.db.entity.FavoriteEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Words and favourites as the app opens them from the copied asset databases. */
@RunWith(RobolectricTestRunner.class)
public class VocabularyDataTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private VocabulariesDatabases vocabularies;

    @Before
    public void copyAssets() {
        // Copying has to come before getInstance, so that the database opens the asset's data.
        DatabaseCopier.copyDictionariesIfMissing(context);
        vocabularies = VocabulariesDatabases.getInstance(context);
    }

    @After
    public void closeDatabases() {
        AppSingletons.reset();
    }

    @Test
    public void aFavouriteIsStoredOncePerWordAndRemoved() {
        WordDao dao = vocabularies.wordDao();
        assertFalse(dao.isFavorite(3));
        // The second insert of the same word id must not add a row, as the count of 1 checks.
        dao.insertFavorite(new FavoriteEntity(3));
        dao.insertFavorite(new FavoriteEntity(3));
        assertTrue(dao.isFavorite(3));
        assertEquals(1, dao.countFavorites());
        // Favourites are returned as words: favourite id 3 comes back as the asset's word "house".
        assertEquals("house", dao.getFavoriteWords().get(0).getWord());

        dao.deleteFavorite(3);
        assertFalse(dao.isFavorite(3));
    }

    @Test
    public void wordsOfSeveralBooksComeInTheirIdOrder() {
        // The ids are passed as 4 then 2, yet the result starts with book 2's "apple", so the
        // order comes from the rows and not from the list; the two books hold nine words together.
        List<WordEntity> words = vocabularies.wordDao().getWordsByBookIds(Arrays.asList(4L, 2L));
        assertEquals(9, words.size());
        assertEquals("apple", words.get(0).getWord());
        assertEquals(2, words.get(0).getBookId());
        assertEquals("hypothesis", words.get(8).getWord());
    }

    @Test
    public void theCurrentWordOfClearedVocabulariesIsNone() {
        AppSettings settings = AppSettings.getInstance(context);
        settings.setCurrentWordId(3);
        settings.setCurrentBookId(1);
        // The current word is looked up from the stored ids; once the vocabularies are cleared it
        // must be null.
        assertEquals(1, settings.getCurrentWord().getBookId());

        settings.clearVocabularies();
        assertNull(settings.getCurrentWord());
    }
}
