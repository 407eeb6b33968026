package app.data.dao;

import app.db.entity.SearchEntity;

import e.c0.s;
import e.c0.s0;
import e.c0.z;

import java.util.List;

@e.c0.b
public interface SearchHistoryDao {
    @s(onConflict = 1)
    void insertOrReplace(SearchEntity search);

    @s0
    void insert(SearchEntity search);

    /**
     * The comparison is strict, so entries whose time equals lastTime are kept.
     */
    @z("DELETE FROM search_history WHERE time < :lastTime")
    void deleteOlderThan(long lastTime);

    @z("SELECT * from search_history WHERE text = :text")
    SearchEntity getSearchByText(String text);

    /**
     * Returns at most ten entries, newest first.
     */
    @z("SELECT * from search_history order by time desc LIMIT 10")
    List<SearchEntity> getRecentSearches();
}
