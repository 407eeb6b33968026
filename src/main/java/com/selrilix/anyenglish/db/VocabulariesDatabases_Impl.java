/*
 * Implements the Room database for the books, words and favorite tables. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema, then passes it to
 * the configured SQLite helper factory. The delegate shares mDatabase and mCallbacks with this
 * class, and onOpen stores the connection before the invalidation tracker is set up. The tracker
 * from createInvalidationTracker watches the same three tables that clearAllTables empties. The
 * DAO accessors build their implementations lazily and keep one instance per database object.
 */
package com.selrilix.anyenglish.db;

import app.data.dao.BookDao;
import app.data.dao.BookDaoImpl;
import app.data.dao.WordDao;
import app.data.dao.WordDaoImpl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class VocabulariesDatabases_Impl extends VocabulariesDatabases {
  /**
   * Holds the BookDao built on the first bookDao() call; volatile, so the unlocked null check sees
   * a fully constructed instance.
   */
  private volatile BookDao wordDao;

  /**
   * Holds the WordDao built on the first wordDao() call, read outside the lock in the same way as
   * wordDao.
   */
  private volatile WordDao favoriteDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 3 is the schema version. The two strings after the delegate are the current identity hash
    // and a legacy hash, which RoomOpenHelper compares with the hash stored in room_master_table
    // when the file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Called for a new file and after a destructive migration drops the tables; IF NOT EXISTS
        // keeps a repeat run from failing on tables that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `books` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `name` TEXT, `subscription` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `word` TEXT, `pronounce` TEXT, `keyword` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_words__id` ON `words` (`_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_words_book_id` ON `words` (`book_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_words_word` ON `words` (`word`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_id` ON `favorite` (`id`)");
        // The unique index lets favorite hold each word_id at most once, so a second insert of the
        // same word_id fails the constraint.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_word_id` ON `favorite` (`word_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 overwrites that single row instead of adding
        // another on a rerun.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a9a7422a944df3af31d9961bf0c566f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `books`");
        _db.execSQL("DROP TABLE IF EXISTS `words`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        // After the drop, each registered callback gets onDestructiveMigration; the null check
        // covers the case where no callbacks were registered.
        if (VocabulariesDatabases_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = VocabulariesDatabases_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            VocabulariesDatabases_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (VocabulariesDatabases_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = VocabulariesDatabases_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            VocabulariesDatabases_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so code run during tracker setup or by the callbacks finds this
        // connection.
        VocabulariesDatabases_Impl.this.mDatabase = _db;
        VocabulariesDatabases_Impl.this.internalInitInvalidationTracker(_db);
        if (VocabulariesDatabases_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = VocabulariesDatabases_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            VocabulariesDatabases_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table and compares it with what TableInfo.read finds
        // in the file, in the order books, words, favorite. The first mismatch returns a failure
        // whose message shows Expected and Found, and later tables are not checked. In each
        // Column, true marks NOT NULL and a fourth argument of 1 marks the first primary-key
        // column.
        final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(4);
        _columnsBooks.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsBooks.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsBooks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("subscription", new TableInfo.Column("subscription", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooks = new TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final TableInfo _existingBooks = TableInfo.read(_db, "books");
        if (! _infoBooks.equals(_existingBooks)) {
          return new RoomOpenHelper.ValidationResult(false, "books(com.selrilix.anyenglish.db.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(5);
        _columnsWords.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsWords.put("book_id", new TableInfo.Column("book_id", "INTEGER", true, 0, null, 1));
        _columnsWords.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, 1));
        _columnsWords.put("pronounce", new TableInfo.Column("pronounce", "TEXT", false, 0, null, 1));
        _columnsWords.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
        // These index names and columns must match the ones createAllTables creates, because the
        // comparison covers the index set as well as the columns.
        final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(3);
        _indicesWords.add(new TableInfo.Index("index_words__id", false, Arrays.asList("_id")));
        _indicesWords.add(new TableInfo.Index("index_words_book_id", false, Arrays.asList("book_id")));
        _indicesWords.add(new TableInfo.Index("index_words_word", false, Arrays.asList("word")));
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
        final TableInfo _existingWords = TableInfo.read(_db, "words");
        if (! _infoWords.equals(_existingWords)) {
          return new RoomOpenHelper.ValidationResult(false, "words(com.selrilix.anyenglish.db.entity.WordEntity).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(2);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavorite.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(2);
        _indicesFavorite.add(new TableInfo.Index("index_favorite_id", false, Arrays.asList("id")));
        // true mirrors the UNIQUE on index_favorite_word_id, so a non-unique index with that name
        // in the file fails validation.
        _indicesFavorite.add(new TableInfo.Index("index_favorite_word_id", true, Arrays.asList("word_id")));
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(com.selrilix.anyenglish.db.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a9a7422a944df3af31d9961bf0c566f", "165c4a680c4003d0a16a1fb082bac3a0");
    // The helper gets the database name from config and the RoomOpenHelper as its callback, so
    // create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _db = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _db;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so only the three base tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "books","words","favorite");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the deletes, checkpoint and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all; endTransaction in finally rolls back if
      // setTransactionSuccessful was never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `books`");
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `favorite`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it committed. The FULL checkpoint writes
      // the WAL contents into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. It is issued only when inTransaction() returns
      // false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookDao bookDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside synchronized(this) stops two threads from each building a BookDaoImpl.
    if (wordDao != null) {
      return wordDao;
    } else {
      synchronized(this) {
        if(wordDao == null) {
          wordDao = new BookDaoImpl(this);
        }
        return wordDao;
      }
    }
  }

  @Override
  public WordDao wordDao() {
    // Uses the same pattern as bookDao(), so each database object hands out a single WordDaoImpl.
    if (favoriteDao != null) {
      return favoriteDao;
    } else {
      synchronized(this) {
        if(favoriteDao == null) {
          favoriteDao = new WordDaoImpl(this);
        }
        return favoriteDao;
      }
    }
  }
}
