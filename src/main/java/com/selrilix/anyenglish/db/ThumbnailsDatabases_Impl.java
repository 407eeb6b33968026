package com.selrilix.anyenglish.db;

import androidx.room.RoomDatabase;

import e.c0.f0;
import e.c0.u;
import e.c0.w0.h_2;
import e.f0.a.d_2;

import app.data.dao.ThumbnailDao;
import app.data.dao.ThumbnailDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation for ThumbnailsDatabases, with one `thumbnail` table holding a word
 * and four optional image blobs.
 */
public final class ThumbnailsDatabases_Impl extends ThumbnailsDatabases {
    private volatile ThumbnailDao cachedThumbnailDao;

    class OpenHelperCallback extends f0.a {
        OpenHelperCallback(int version) {
            super(version);
        }

        @Override // e.c0.f0.a
        public void a(e.f0.a.c _db) {
            // Every column except `id` may be null. AUTOINCREMENT keeps SQLite from reusing the
            // `id` of a deleted row.
            _db.J0("CREATE TABLE IF NOT EXISTS `thumbnail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT, `thumbnail_word` TEXT, `thumb1` BLOB, `thumb2` BLOB, `thumb3` BLOB, `thumb4` BLOB)");
            // `word_asc` must stay the only index, because g() expects exactly this one.
            _db.J0("CREATE INDEX IF NOT EXISTS `word_asc` ON `thumbnail` (`word`)");
            _db.J0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must equal the first hash passed to f0 in h(), so change both together
            // with any schema change.
            _db.J0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59d13d680576c1d221ff3504fdf7438f')");
        }

        @Override // e.c0.f0.a
        public void b(e.f0.a.c _db) {
            _db.J0("DROP TABLE IF EXISTS `thumbnail`");
            if (ThumbnailsDatabases_Impl.this.h != null) {
                int _size = ThumbnailsDatabases_Impl.this.h.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.b) ThumbnailsDatabases_Impl.this.h.get(_i)).b(_db);
                }
            }
        }

        @Override // e.c0.f0.a
        public void c(e.f0.a.c _db) {
            if (ThumbnailsDatabases_Impl.this.h != null) {
                int _size = ThumbnailsDatabases_Impl.this.h.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.b) ThumbnailsDatabases_Impl.this.h.get(_i)).a(_db);
                }
            }
        }

        @Override // e.c0.f0.a
        public void d(e.f0.a.c _db) {
            ThumbnailsDatabases_Impl.this.a_4 = _db;
            ThumbnailsDatabases_Impl.this.s(_db);
            if (ThumbnailsDatabases_Impl.this.h != null) {
                int _size = ThumbnailsDatabases_Impl.this.h.size();
                for (int _i = 0; _i < _size; _i++) {
                    ((RoomDatabase.b) ThumbnailsDatabases_Impl.this.h.get(_i)).c(_db);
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
            // Capacity 7 matches the seven columns. True is set only for `id`, the single NOT NULL
            // column.
            HashMap<String, h_2.a> _columnsThumbnail = new HashMap<>(7);
            _columnsThumbnail.put("id", new h_2.a("id", "INTEGER", true, 1, null, 1));
            _columnsThumbnail.put("word", new h_2.a("word", "TEXT", false, 0, null, 1));
            _columnsThumbnail.put("thumbnail_word", new h_2.a("thumbnail_word", "TEXT", false, 0, null, 1));
            _columnsThumbnail.put("thumb1", new h_2.a("thumb1", "BLOB", false, 0, null, 1));
            _columnsThumbnail.put("thumb2", new h_2.a("thumb2", "BLOB", false, 0, null, 1));
            _columnsThumbnail.put("thumb3", new h_2.a("thumb3", "BLOB", false, 0, null, 1));
            _columnsThumbnail.put("thumb4", new h_2.a("thumb4", "BLOB", false, 0, null, 1));
            HashSet<h_2.b> _foreignKeysThumbnail = new HashSet<>(0);
            HashSet<h_2.d_2> _indicesThumbnail = new HashSet<>(1);
            // The false matches the non-unique CREATE INDEX for `word_asc`.
            _indicesThumbnail.add(new h_2.d_2("word_asc", false, Arrays.asList("word")));
            h_2 _infoThumbnail = new h_2("thumbnail", _columnsThumbnail, _foreignKeysThumbnail, _indicesThumbnail);
            h_2 _existingThumbnail = h_2.a(_db, "thumbnail");
            // Any difference in columns or indices fails validation, and the message includes both
            // schemas.
            if (_infoThumbnail.equals(_existingThumbnail)) {
                return new f0.b(true, null);
            }
            return new f0.b(false, "thumbnail(com.selrilix.anyenglish.db.entity.ThumbnailEntity).\n Expected:\n" + _infoThumbnail + "\n Found:\n" + _existingThumbnail);
        }
    }

    @Override // com.selrilix.anyenglish.db.ThumbnailsDatabases
    public ThumbnailDao thumbnailDao() {
        ThumbnailDao thumbnailDao;
        // A volatile fast path plus a second check under the lock gives one ThumbnailDaoImpl per
        // database instance.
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
    public void d() {
        super.a();
        e.f0.a.c _db = super.m().c();
        try {
            super.c();
            // Only rows are deleted; the table and its index remain.
            _db.J0("DELETE FROM `thumbnail`");
            super.A();
        } finally {
            // Everything in finally runs even when the DELETE throws.
            super.i();
            _db.w1("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.u2()) {
                _db.J0("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public u g() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // This is the only table the open callback creates. There are no views, so both maps stay
        // empty.
        return new u(this, _shadowTablesMap, _viewTables, "thumbnail");
    }

    @Override // androidx.room.RoomDatabase
    public d_2 h(e.c0.d_2 config) {
        // The 2 must match version = 2 on ThumbnailsDatabases, which is the version MIGRATION_1_2
        // upgrades to.
        f0 _openCallback = new f0(config, new OpenHelperCallback(2), "59d13d680576c1d221ff3504fdf7438f", "cb58bcc93669c4b83cba67123cfe1cfa");
        d_2.b _sqliteConfig = d_2.b.a(config.b).c(config.c).b(_openCallback).a();
        return config.a.a(_sqliteConfig);
    }
}
