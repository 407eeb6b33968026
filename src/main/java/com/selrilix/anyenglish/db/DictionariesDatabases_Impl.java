package com.selrilix.anyenglish.db;

import androidx.room.RoomDatabase;

import e.c0.f0;
import e.c0.u;
import e.c0.w0.h_2;

import app.data.dao.DictionaryDao;
import app.data.dao.DictionaryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema version 4: a single `translate` table with a non-unique index on `phrase`.
 */
public final class DictionariesDatabases_Impl extends DictionariesDatabases {
  private volatile DictionaryDao _dictionaryDao;

  @Override
  public e.f0.a.d_2 h(e.c0.d_2 configuration) {
    final f0 _openCallback = new f0(configuration, new f0.a(4) {
      @Override
      public void a(e.f0.a.c _db) {
        // These column definitions must match the expected schema built below. The hash stored in
        // row 42 must equal the first hash passed after the callback.
        _db.J0("CREATE TABLE IF NOT EXISTS `translate` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `phrase` TEXT, `translates` TEXT, `desc` TEXT)");
        _db.J0("CREATE INDEX IF NOT EXISTS `phrase_index` ON `translate` (`phrase`)");
        _db.J0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.J0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40415fb625b69f93fda11de8714022ca')");
      }

      @Override
      public void b(e.f0.a.c _db) {
        _db.J0("DROP TABLE IF EXISTS `translate`");
        if (DictionariesDatabases_Impl.this.h != null) {
          for (int _i = 0, _size = DictionariesDatabases_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.b) DictionariesDatabases_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(e.f0.a.c _db) {
        if (DictionariesDatabases_Impl.this.h != null) {
          for (int _i = 0, _size = DictionariesDatabases_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.b) DictionariesDatabases_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(e.f0.a.c _db) {
        DictionariesDatabases_Impl.this.a_4 = _db;
        DictionariesDatabases_Impl.this.s(_db);
        if (DictionariesDatabases_Impl.this.h != null) {
          for (int _i = 0, _size = DictionariesDatabases_Impl.this.h.size(); _i < _size; _i++) {
            ((RoomDatabase.b) DictionariesDatabases_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(e.f0.a.c _db) {
      }

      @Override
      public void f(e.f0.a.c _db) {
        e.c0.w0.c.b(_db);
      }

      @Override
      public f0.b g(e.f0.a.c _db) {
        // Expected layout, compared with the table found on disk. `_id` is the only NOT NULL
        // column and is primary key position 1. Any difference in columns, types, nullability,
        // keys or indices returns false with both layouts in the message.
        final HashMap<String, h_2.a> _columnsTranslate = new HashMap<String, h_2.a>(5);
        _columnsTranslate.put("_id", new h_2.a("_id", "INTEGER", true, 1, null, 1));
        _columnsTranslate.put("language", new h_2.a("language", "TEXT", false, 0, null, 1));
        _columnsTranslate.put("phrase", new h_2.a("phrase", "TEXT", false, 0, null, 1));
        _columnsTranslate.put("translates", new h_2.a("translates", "TEXT", false, 0, null, 1));
        _columnsTranslate.put("desc", new h_2.a("desc", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysTranslate = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesTranslate = new HashSet<h_2.d_2>(1);
        _indicesTranslate.add(new h_2.d_2("phrase_index", false, Arrays.asList("phrase")));
        final h_2 _infoTranslate = new h_2("translate", _columnsTranslate, _foreignKeysTranslate, _indicesTranslate);
        final h_2 _existingTranslate = h_2.a(_db, "translate");
        if (! _infoTranslate.equals(_existingTranslate)) {
          return new f0.b(false, "translate(com.selrilix.anyenglish.db.entity.DictionaryEntity).\n"
                  + " Expected:\n" + _infoTranslate + "\n"
                  + " Found:\n" + _existingTranslate);
        }
        return new f0.b(true, null);
      }
    }, "40415fb625b69f93fda11de8714022ca", "6785c302c2a34c492f7bfe3ae323966b");
    final e.f0.a.d_2.b _sqliteConfig = e.f0.a.d_2.b.a(configuration.b).c(configuration.c).b(_openCallback).a();
    final e.f0.a.d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public u g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new u(this, _shadowTablesMap, _viewTables, "translate");
  }

  /**
   * Deletes every row inside a transaction. The WAL checkpoint and VACUUM run in finally, so they
   * happen even when the delete throws.
   */
  @Override
  public void d() {
    super.a();
    final e.f0.a.c _db = super.m().c();
    try {
      super.c();
      _db.J0("DELETE FROM `translate`");
      super.A();
    } finally {
      super.i();
      _db.w1("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.u2()) {
        _db.J0("VACUUM");
      }
    }
  }

  /**
   * Lazy, double-checked creation of one DAO per database. The volatile field lets the unlocked
   * first read see a fully built DAO.
   */
  @Override
  public DictionaryDao dictionaryDao() {
    if (_dictionaryDao != null) {
      return _dictionaryDao;
    } else {
      synchronized(this) {
        if(_dictionaryDao == null) {
          _dictionaryDao = new DictionaryDaoImpl(this);
        }
        return _dictionaryDao;
      }
    }
  }
}
