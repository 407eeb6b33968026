/*
 * Declares the search-history operations: save or replace an entry, update it, look one up by its
 * text, list recent entries and prune old ones.
 */
package app.data.dao;

import androidx.room.Dao;

import app.db.entity.SearchEntity;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrReplace(SearchEntity search);

    @Update
    void update(SearchEntity search);

    /**
     * Deletes only strictly older rows; a row whose time equals lastTime is kept.
     */
    @Query("DELETE FROM search_history WHERE time < :lastTime")
    void deleteOlderThan(long lastTime);

    @Query("SELECT * from search_history WHERE text = :text")
    SearchEntity getSearchByText(String text);

    /**
     * Returns at most ten entries, newest first.
     */
    @Query("SELECT * from search_history order by time desc LIMIT 10")
    List<SearchEntity> getRecentSearches();
}
