package com.selrilix.anyenglish.db;

import androidx.room.RoomDatabase;

import e.c0.f0;
import e.c0.u;
import e.c0.w0.h_2;
import e.f0.a.d_2;

import app.data.dao.SearchHistoryDao;
import app.data.dao.SearchHistoryDaoImpl;
import app.data.dao.TranslationDao;
import app.data.dao.TranslationDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation for SettingsDatabases, with tables `search_history` and
 * `translation_history`. Each DAO is created lazily, once per database instance.
 */
public final class SettingsDatabases_Impl extends SettingsDatabases {
    private volatile SearchHistoryDao cachedSearchHistoryDao;
    private volatile TranslationDao cachedTranslationDao;

    /**
     * The CREATE statements in a() and the expected schema in g() must describe the same tables,
     * columns and indices, or validation fails on open.
     */
    class OpenHelperCallback extends f0.a {
        OpenHelperCallback(int version) {
            super(version);
        }

        @Override // e.c0.f0.a
        public void a(e.f0.a.c _db) {
            // AUTOINCREMENT keeps SQLite from reusing the `_id` of a deleted row. `time` is NOT
            // NULL, but `text` may be null.
            _db.J0("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `time` INTEGER NOT NULL)");
            // Because the index is unique, inserting a second row with the same `text` fails. Rows
            // with null `text` never collide, since SQLite treats nulls as distinct.
            _db.J0("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_text` ON `search_history` (`text`)");
            _db.J0("CREATE INDEX IF NOT EXISTS `index_search_history_time` ON `search_history` (`time`)");
            // `from` and `to` are SQL keywords, so every statement that names them needs the
            // backquotes.
            _db.J0("CREATE TABLE IF NOT EXISTS `translation_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `Translation` TEXT, `from` TEXT, `to` TEXT, `time` INTEGER NOT NULL)");
            _db.J0("CREATE INDEX IF NOT EXISTS `index_translation_history_time` ON `translation_history` (`time`)");
            _db.J0("CREATE INDEX IF NOT EXISTS `index_translation_history_word` ON `translation_history` (`word`)");
            _db.J0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed to f0 in h(), so change both together
            // with any schema change.
            _db.J0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '003db8cabc0fe0d63a7785c49a54e15e')");
        }

        @Override // e.c0.f0.a
        public void b(e.f0.a.c _db) {
            // Only the two data tables are dropped; room_master_table stays.
            _db.J0("DROP TABLE IF EXISTS `search_history`");
            _db.J0("DROP TABLE IF EXISTS `translation_history`");
            if (SettingsDatabases_Impl.this.h != null) {
                int _size = SettingsDatabases_Impl.this.h.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.b) SettingsDatabases_Impl.this.h.get(_i)).b(_db);
                }
            }
        }

        @Override // e.c0.f0.a
        public void c(e.f0.a.c _db) {
            if (SettingsDatabases_Impl.this.h != null) {
                int _size = SettingsDatabases_Impl.this.h.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.b) SettingsDatabases_Impl.this.h.get(_i)).a(_db);
                }
            }
        }

        @Override // e.c0.f0.a
        public void d(e.f0.a.c _db) {
            SettingsDatabases_Impl.this.a_4 = _db;
            SettingsDatabases_Impl.this.s(_db);
            if (SettingsDatabases_Impl.this.h != null) {
                int _size = SettingsDatabases_Impl.this.h.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.b) SettingsDatabases_Impl.this.h.get(_i)).c(_db);
                }
            }
        }

        @Override // e.c0.f0.a
        public void e(e.f0.a.c _db) {
        }

        @Override // e.c0.f0.a
        public void f(e.f0.a.c _db) {
            e.c0.w0.c.b(_db);
        }

        @Override // e.c0.f0.a
        public f0.b g(e.f0.a.c _db) {
            // Capacity 3 matches the three columns. The true flag is set exactly for `_id` and
            // `time`, the NOT NULL columns in the CREATE statement.
            HashMap<String, h_2.a> _columnsSearchHistory = new HashMap<>(3);
            _columnsSearchHistory.put("_id", new h_2.a("_id", "INTEGER", true, 1, null, 1));
            _columnsSearchHistory.put("text", new h_2.a("text", "TEXT", false, 0, null, 1));
            _columnsSearchHistory.put("time", new h_2.a("time", "INTEGER", true, 0, null, 1));
            HashSet<h_2.b> _foreignKeysSearchHistory = new HashSet<>(0);
            HashSet<h_2.d_2> _indicesSearchHistory = new HashSet<>(2);
            // The true here mirrors the UNIQUE index on `text`; the `time` index is not unique.
            _indicesSearchHistory.add(new h_2.d_2("index_search_history_text", true, Arrays.asList("text")));
            _indicesSearchHistory.add(new h_2.d_2("index_search_history_time", false, Arrays.asList("time")));
            h_2 _infoSearchHistory = new h_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
            h_2 _existingSearchHistory = h_2.a(_db, "search_history");
            // This returns at the first mismatch, so translation_history goes unchecked when
            // search_history differs.
            if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                return new f0.b(false, "search_history(com.selrilix.anyenglish.db.entity.SearchEntity).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
            }
            // Capacity 6 matches the six columns, and again only `_id` and `time` are flagged
            // true. Neither index on this table is unique.
            HashMap<String, h_2.a> _columnsTranslationHistory = new HashMap<>(6);
            _columnsTranslationHistory.put("_id", new h_2.a("_id", "INTEGER", true, 1, null, 1));
            _columnsTranslationHistory.put("word", new h_2.a("word", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("Translation", new h_2.a("Translation", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("from", new h_2.a("from", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("to", new h_2.a("to", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("time", new h_2.a("time", "INTEGER", true, 0, null, 1));
            HashSet<h_2.b> _foreignKeysTranslationHistory = new HashSet<>(0);
            HashSet<h_2.d_2> _indicesTranslationHistory = new HashSet<>(2);
            _indicesTranslationHistory.add(new h_2.d_2("index_translation_history_time", false, Arrays.asList("time")));
            _indicesTranslationHistory.add(new h_2.d_2("index_translation_history_word", false, Arrays.asList("word")));
            h_2 _infoTranslationHistory = new h_2("translation_history", _columnsTranslationHistory, _foreignKeysTranslationHistory, _indicesTranslationHistory);
            h_2 _existingTranslationHistory = h_2.a(_db, "translation_history");
            if (_infoTranslationHistory.equals(_existingTranslationHistory)) {
                return new f0.b(true, null);
            }
            return new f0.b(false, "translation_history(com.selrilix.anyenglish.db.entity.TranslationEntity).\n Expected:\n" + _infoTranslationHistory + "\n Found:\n" + _existingTranslationHistory);
        }
    }

    @Override // com.selrilix.anyenglish.db.SettingsDatabases
    public SearchHistoryDao settingDao() {
        SearchHistoryDao searchHistoryDao;
        // This fast path takes no lock. The volatile field makes a DAO built under the lock
        // visible to other threads.
        if (this.cachedSearchHistoryDao != null) {
            return this.cachedSearchHistoryDao;
        }
        synchronized (this) {
            // The field is checked again under the lock, so two racing callers build only one
            // SearchHistoryDaoImpl.
            if (this.cachedSearchHistoryDao == null) {
                this.cachedSearchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            searchHistoryDao = this.cachedSearchHistoryDao;
        }
        return searchHistoryDao;
    }

    @Override // com.selrilix.anyenglish.db.SettingsDatabases
    public TranslationDao settingsEntryDao() {
        TranslationDao translationDao;
        // This uses the same lazy, once-per-instance creation as settingDao().
        if (this.cachedTranslationDao != null) {
            return this.cachedTranslationDao;
        }
        synchronized (this) {
            if (this.cachedTranslationDao == null) {
                this.cachedTranslationDao = new TranslationDaoImpl(this);
            }
            translationDao = this.cachedTranslationDao;
        }
        return translationDao;
    }

    @Override // androidx.room.RoomDatabase
    public void d() {
        super.a();
        e.f0.a.c _db = super.m().c();
        try {
            super.c();
            // Only rows are deleted; tables, indices and room_master_table remain.
            _db.J0("DELETE FROM `search_history`");
            _db.J0("DELETE FROM `translation_history`");
            super.A();
        } finally {
            // Everything in finally runs even when a DELETE throws.
            super.i();
            _db.w1("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.u2()) {
                _db.J0("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public u g() {
        // No views exist in this schema, so both maps are empty. The table names must list every
        // data table the open callback creates.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new u(this, _shadowTablesMap, _viewTables, "search_history", "translation_history");
    }

    @Override // androidx.room.RoomDatabase
    public d_2 h(e.c0.d_2 config) {
        // The 1 is the schema version. The first hash must match the one written into
        // room_master_table when the tables are created.
        f0 _openCallback = new f0(config, new OpenHelperCallback(1), "003db8cabc0fe0d63a7785c49a54e15e", "d9898b81f90153bdcee1459f83dcce25");
        d_2.b _sqliteConfig = d_2.b.a(config.b).c(config.c).b(_openCallback).a();
        return config.a.a(_sqliteConfig);
    }
}
