/*
 * Room's concrete form of DictionariesDatabases, supplying the open helper, invalidation tracker,
 * table clearing and a lazily built DictionaryDao. createOpenHelper wraps a schema-version-4
 * delegate in the helper factory chosen by the builder, here SafeHelperFactory, so table creation,
 * migration hooks and schema validation all run inside that helper when the file is first opened.
 * The only table is translate, with an autoincrement _id key and a non-unique index on phrase, and
 * it is also the only table the invalidation tracker watches.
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

import app.data.dao.DictionaryDao;
import app.data.dao.DictionaryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DictionariesDatabases_Impl extends DictionariesDatabases {
  private volatile DictionaryDao _dictionaryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 4 here must match the @Database version; RoomOpenHelper compares the two
    // identity hashes passed after the delegate with the one stored in room_master_table to decide
    // whether an existing file fits this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translate` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `language` TEXT, `phrase` TEXT, `translates` TEXT, `desc` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `phrase_index` ON `translate` (`phrase`)");
        // room_master_table keeps the identity hash in a single row with the fixed id 42, so the
        // next open can compare it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40415fb625b69f93fda11de8714022ca')");
      }

      // Called on destructive migration: drops translate, then tells each registered callback
      // through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `translate`");
        if (DictionariesDatabases_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DictionariesDatabases_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DictionariesDatabases_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (DictionariesDatabases_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DictionariesDatabases_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DictionariesDatabases_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection and its invalidation triggers are set up before user callbacks see
        // onOpen, so a callback may already query and observe the table.
        DictionariesDatabases_Impl.this.mDatabase = _db;
        DictionariesDatabases_Impl.this.internalInitInvalidationTracker(_db);
        if (DictionariesDatabases_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DictionariesDatabases_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) DictionariesDatabases_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers, if any exist, before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo and compares it with what TableInfo.read finds in the file;
      // Column arguments are name, type, notNull, primary-key position, default value and origin,
      // so _id is the not-null key at position 1 while the four TEXT columns are nullable with
      // position 0.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTranslate = new HashMap<String, TableInfo.Column>(5);
        _columnsTranslate.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsTranslate.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsTranslate.put("phrase", new TableInfo.Column("phrase", "TEXT", false, 0, null, 1));
        _columnsTranslate.put("translates", new TableInfo.Column("translates", "TEXT", false, 0, null, 1));
        _columnsTranslate.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslate = new HashSet<TableInfo.Index>(1);
        _indicesTranslate.add(new TableInfo.Index("phrase_index", false, Arrays.asList("phrase")));
        final TableInfo _infoTranslate = new TableInfo("translate", _columnsTranslate, _foreignKeysTranslate, _indicesTranslate);
        final TableInfo _existingTranslate = TableInfo.read(_db, "translate");
        // A mismatch returns false with both descriptions, which Room reports as an error when the
        // database is opened.
        if (! _infoTranslate.equals(_existingTranslate)) {
          return new RoomOpenHelper.ValidationResult(false, "translate(com.selrilix.anyenglish.db.entity.DictionaryEntity).\n"
                  + " Expected:\n" + _infoTranslate + "\n"
                  + " Found:\n" + _existingTranslate);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "40415fb625b69f93fda11de8714022ca", "6785c302c2a34c492f7bfe3ae323966b");
    // configuration.name is the per-language file name from the builder, and the factory it
    // carries turns this configuration into the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so only changes to translate notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate");
  }

  @Override
  public void clearAllTables() {
    // The builder calls allowMainThreadQueries, so this check does not throw on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `translate`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint runs after the transaction ends so deleted pages reach the main file;
      // VACUUM is skipped inside an outer transaction because SQLite refuses to vacuum there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking on the volatile field builds at most one DictionaryDaoImpl per database
   * object; the fast path avoids the lock once it exists.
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
