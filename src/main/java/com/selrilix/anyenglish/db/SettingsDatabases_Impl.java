/*
 * Opens and checks the SQLite schema for two history tables, search_history and
 * translation_history, and hands out one DAO of each kind per database instance. createOpenHelper
 * wraps OpenHelperCallback in a RoomOpenHelper. On a new file the callback creates the tables, on
 * a destructive migration it drops them, and after migrations it compares the live schema with the
 * expected one. On open it stores the database handle and starts the invalidation tracker before
 * running registered callbacks. The DAOs, clearAllTables and the InvalidationTracker all work
 * through that handle and these two table names.
 */
package com.selrilix.anyenglish.db;

import androidx.room.RoomDatabase;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.SearchHistoryDao;
import app.data.dao.SearchHistoryDaoImpl;
import app.data.dao.TranslationDao;
import app.data.dao.TranslationDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SettingsDatabases_Impl extends SettingsDatabases {
    /**
     * Each is set at most once, under the lock in its getter; volatile lets the unlocked first
     * check see a fully built DAO from another thread.
     */
    private volatile SearchHistoryDao cachedSearchHistoryDao;
    private volatile TranslationDao cachedTranslationDao;

    /**
     * The CREATE statements in createAllTables and the expected schema in onValidateSchema must describe the same tables,
     * columns and indices, or validation fails on open.
     */
    class OpenHelperCallback extends RoomOpenHelper.Delegate {
        /**
         * RoomOpenHelper takes this as the schema version the file is brought to; createOpenHelper
         * passes 1.
         */
        OpenHelperCallback(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            // `_id` autoincrements, so row ids are not reused after deletes; `text` may be null,
            // but `time` may not.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `time` INTEGER NOT NULL)");
            // A second row with the same text fails the insert unless the insert carries a
            // conflict clause; SQLite treats NULLs as distinct, so several null texts can coexist.
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_history_text` ON `search_history` (`text`)");
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_search_history_time` ON `search_history` (`time`)");
            // `from` and `to` are SQL keywords, which is why every column name is back-quoted.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `translation_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `Translation` TEXT, `from` TEXT, `to` TEXT, `time` INTEGER NOT NULL)");
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_translation_history_time` ON `translation_history` (`time`)");
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_translation_history_word` ON `translation_history` (`word`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed to RoomOpenHelper in createOpenHelper, so change both together
            // with any schema change.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '003db8cabc0fe0d63a7785c49a54e15e')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only the entity tables are dropped; room_master_table stays, and the createAllTables
            // call that follows a destructive migration rewrites its hash.
            _db.execSQL("DROP TABLE IF EXISTS `search_history`");
            _db.execSQL("DROP TABLE IF EXISTS `translation_history`");
            // mCallbacks is null when no callback was registered on the builder; callbacks hear of
            // the destructive migration only after both tables are gone.
            if (SettingsDatabases_Impl.this.mCallbacks != null) {
                int _size = SettingsDatabases_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) SettingsDatabases_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
            // This runs after createAllTables on a fresh file, so callbacks already see both
            // tables.
            if (SettingsDatabases_Impl.this.mCallbacks != null) {
                int _size = SettingsDatabases_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) SettingsDatabases_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // The handle is stored first, then the tracker is set up on it, and only then are
            // callbacks told, so a callback already finds change tracking in place.
            SettingsDatabases_Impl.this.mDatabase = _db;
            SettingsDatabases_Impl.this.internalInitInvalidationTracker(_db);
            if (SettingsDatabases_Impl.this.mCallbacks != null) {
                int _size = SettingsDatabases_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) SettingsDatabases_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                }
            }
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes Room's FTS content-sync triggers before any migration step runs.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Column arguments are name, SQL type, not-null flag, position in the primary key (0
            // for none), default value and origin; `_id` is the single key column, at position 1.
            HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<>(3);
            _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
            _columnsSearchHistory.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
            _columnsSearchHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<>(2);
            _indicesSearchHistory.add(new TableInfo.Index("index_search_history_text", true, Arrays.asList("text")));
            _indicesSearchHistory.add(new TableInfo.Index("index_search_history_time", false, Arrays.asList("time")));
            TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
            // TableInfo.read describes the live table the same way, and equals compares columns,
            // foreign keys and indices, so an extra or renamed index fails the check.
            TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
            // The first mismatch returns at once, so translation_history is checked only after
            // search_history passes; the message shows the expected and found layouts.
            if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                return new RoomOpenHelper.ValidationResult(false, "search_history(com.selrilix.anyenglish.db.entity.SearchEntity).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
            }
            HashMap<String, TableInfo.Column> _columnsTranslationHistory = new HashMap<>(6);
            _columnsTranslationHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
            _columnsTranslationHistory.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("Translation", new TableInfo.Column("Translation", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, 1));
            _columnsTranslationHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysTranslationHistory = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesTranslationHistory = new HashSet<>(2);
            _indicesTranslationHistory.add(new TableInfo.Index("index_translation_history_time", false, Arrays.asList("time")));
            _indicesTranslationHistory.add(new TableInfo.Index("index_translation_history_word", false, Arrays.asList("word")));
            TableInfo _infoTranslationHistory = new TableInfo("translation_history", _columnsTranslationHistory, _foreignKeysTranslationHistory, _indicesTranslationHistory);
            TableInfo _existingTranslationHistory = TableInfo.read(_db, "translation_history");
            if (_infoTranslationHistory.equals(_existingTranslationHistory)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "translation_history(com.selrilix.anyenglish.db.entity.TranslationEntity).\n Expected:\n" + _infoTranslationHistory + "\n Found:\n" + _existingTranslationHistory);
        }
    }

    @Override // com.selrilix.anyenglish.db.SettingsDatabases
    public SearchHistoryDao searchHistoryDao() {
        SearchHistoryDao searchHistoryDao;
        // This is the fast path without locking once the DAO exists; the re-check inside the lock
        // stops two threads that both saw null from building two DAOs.
        if (this.cachedSearchHistoryDao != null) {
            return this.cachedSearchHistoryDao;
        }
        synchronized (this) {
            if (this.cachedSearchHistoryDao == null) {
                this.cachedSearchHistoryDao = new SearchHistoryDaoImpl(this);
            }
            searchHistoryDao = this.cachedSearchHistoryDao;
        }
        return searchHistoryDao;
    }

    @Override // com.selrilix.anyenglish.db.SettingsDatabases
    public TranslationDao translationDao() {
        TranslationDao translationDao;
        // This uses the same lazy, once-per-instance creation as searchHistoryDao().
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
    public void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `search_history`");
            _db.execSQL("DELETE FROM `translation_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves write-ahead-log pages into the main file before the vacuum; the
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when a caller's outer transaction is
            // still open after endTransaction, the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only these two tables are observed; the empty maps mean there are no FTS shadow tables
        // or views to map onto them.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_history", "translation_history");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash must equal the one createAllTables stores; a file holding the second,
        // older-format hash is also accepted.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperCallback(1), "003db8cabc0fe0d63a7785c49a54e15e", "d9898b81f90153bdcee1459f83dcce25");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
}
