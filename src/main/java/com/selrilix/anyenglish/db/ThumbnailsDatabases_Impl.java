/*
 * Creates, validates and opens one table that holds a word, a second text column and four nullable
 * BLOBs, and hands out a single ThumbnailDao per instance. createOpenHelper wires
 * OpenHelperCallback, at version 2, into the SQLite helper. The callback creates or drops the
 * table, checks the live schema after migrations, and on open stores the handle and starts change
 * tracking before running registered callbacks.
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

import app.data.dao.ThumbnailDao;
import app.data.dao.ThumbnailDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ThumbnailsDatabases_Impl extends ThumbnailsDatabases {
    private volatile ThumbnailDao cachedThumbnailDao;

    class OpenHelperCallback extends RoomOpenHelper.Delegate {
        /**
         * RoomOpenHelper brings the file to this version; createOpenHelper passes 2, which matches
         * the version declared on ThumbnailsDatabases.
         */
        OpenHelperCallback(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            // Every column except `id` may be null, so a row can exist with no images at all.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `thumbnail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `thumbnail_word` TEXT, `thumb1` BLOB, `thumb2` BLOB, `thumb3` BLOB, `thumb4` BLOB)");
            // `word_asc` must stay the only index, because onValidateSchema expects exactly this one.
            _db.execSQL("CREATE INDEX IF NOT EXISTS `word_asc` ON `thumbnail` (`word`)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed to RoomOpenHelper in createOpenHelper, so change both together
            // with any schema change.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d13d680576c1d221ff3504fdf7438f')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            // Only the thumbnail table is dropped; room_master_table stays, and createAllTables
            // rewrites its hash afterwards.
            _db.execSQL("DROP TABLE IF EXISTS `thumbnail`");
            if (ThumbnailsDatabases_Impl.this.mCallbacks != null) {
                int _size = ThumbnailsDatabases_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) ThumbnailsDatabases_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
            // This runs after createAllTables, so callbacks see an empty thumbnail table.
            if (ThumbnailsDatabases_Impl.this.mCallbacks != null) {
                int _size = ThumbnailsDatabases_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) ThumbnailsDatabases_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // The handle is stored before the tracker starts and before callbacks run, so both
            // work on the handle that was just opened.
            ThumbnailsDatabases_Impl.this.mDatabase = _db;
            ThumbnailsDatabases_Impl.this.internalInitInvalidationTracker(_db);
            if (ThumbnailsDatabases_Impl.this.mCallbacks != null) {
                int _size = ThumbnailsDatabases_Impl.this.mCallbacks.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.Callback) ThumbnailsDatabases_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                }
            }
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Drops Room's FTS content-sync triggers before any migration step, such as
            // MIGRATION_1_2, runs.
            DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String, TableInfo.Column> _columnsThumbnail = new HashMap<>(7);
            // `id` is not-null and the only primary-key column, at position 1; every other column
            // has 0 there and allows null.
            _columnsThumbnail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsThumbnail.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
            _columnsThumbnail.put("thumbnail_word", new TableInfo.Column("thumbnail_word", "TEXT", false, 0, null, 1));
            _columnsThumbnail.put("thumb1", new TableInfo.Column("thumb1", "BLOB", false, 0, null, 1));
            _columnsThumbnail.put("thumb2", new TableInfo.Column("thumb2", "BLOB", false, 0, null, 1));
            _columnsThumbnail.put("thumb3", new TableInfo.Column("thumb3", "BLOB", false, 0, null, 1));
            _columnsThumbnail.put("thumb4", new TableInfo.Column("thumb4", "BLOB", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysThumbnail = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesThumbnail = new HashSet<>(1);
            // `word_asc` is a non-unique index on `word` alone; a file that still carries another
            // index on this table fails the comparison.
            _indicesThumbnail.add(new TableInfo.Index("word_asc", false, Arrays.asList("word")));
            TableInfo _infoThumbnail = new TableInfo("thumbnail", _columnsThumbnail, _foreignKeysThumbnail, _indicesThumbnail);
            TableInfo _existingThumbnail = TableInfo.read(_db, "thumbnail");
            // equals covers columns, foreign keys and indices, so a match means the file has
            // exactly this layout; otherwise the message shows both sides.
            if (_infoThumbnail.equals(_existingThumbnail)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "thumbnail(com.selrilix.anyenglish.db.entity.ThumbnailEntity).\n Expected:\n" + _infoThumbnail + "\n Found:\n" + _existingThumbnail);
        }
    }

    @Override // com.selrilix.anyenglish.db.ThumbnailsDatabases
    public ThumbnailDao thumbnailDao() {
        ThumbnailDao thumbnailDao;
        // Creation is double-checked: the unlocked read is the fast path, the locked re-check
        // keeps two racing threads from each building a DAO, and volatile makes the published DAO
        // fully visible.
        if (this.cachedThumbnailDao != null) {
            return this.cachedThumbnailDao;
        }
        synchronized (this) {
            if (this.cachedThumbnailDao == null) {
                this.cachedThumbnailDao = new ThumbnailDaoImpl(this);
            }
            thumbnailDao = this.cachedThumbnailDao;
        }
        return thumbnailDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // With main-thread queries allowed by the ThumbnailsDatabases builder, this check also
        // passes on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `thumbnail`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This moves write-ahead-log pages into the main file before the vacuum; the cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so if a caller's outer transaction is still
            // open after endTransaction, the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only `thumbnail` is observed; there are no FTS shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "thumbnail");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash must equal the one createAllTables stores; a file holding the second,
        // older-format hash is also accepted.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenHelperCallback(2), "59d13d680576c1d221ff3504fdf7438f", "cb58bcc93669c4b83cba67123cfe1cfa");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
}
