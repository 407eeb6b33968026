package com.selrilix.anyenglish.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.selrilix.anyenglish.AppSingletons;

import app.data.dao.SearchHistoryDao;
import app.db.entity.SearchEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The dictionary search history in settings.db, through the DAO calls TranslatorViewModel.recordQuery makes and the
 * pruning DictionaryFragment does: ten entries, newest first, one row per text.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        AppSingletons.reset();
    }

    @Test
    public void keepsTheTenNewestSearchesOnePerText() {
        SearchHistoryDao dao = SettingsDatabases.getInstance(context).searchHistoryDao();
        for (int i = 1; i <= 12; i++) {
            SearchEntity search = new SearchEntity();
            search.setText("word" + i);
            search.setTime(i * 1000L);
            dao.insertOrReplace(search);
        }
        // Searching an existing text again moves its row to the front instead of adding one.
        SearchEntity again = dao.getSearchByText("word2");
        again.setTime(13_000L);
        dao.update(again);

        List<SearchEntity> recent = dao.getRecentSearches();
        assertEquals(10, recent.size());
        assertEquals(again, recent.get(0));
        assertEquals("word12", recent.get(1).getText());
        assertEquals("word4", recent.get(9).getText());

        // DictionaryFragment's rule: with ten entries shown, everything older than the tenth goes.
        dao.deleteOlderThan(recent.get(9).getTime());
        assertNull(dao.getSearchByText("word3"));
        assertEquals(recent, dao.getRecentSearches());
    }
}
