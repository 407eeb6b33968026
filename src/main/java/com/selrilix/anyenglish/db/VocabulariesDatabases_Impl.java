package com.selrilix.anyenglish.db;

import app.data.dao.BookDao;
import app.data.dao.BookDaoImpl;
import app.data.dao.WordDao;
import app.data.dao.WordDaoImpl;

import e.c0.f0;
import e.c0.u;
import e.c0.w0.h_2;
import e.f0.a.c;
import e.f0.a.d_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Schema for the books, words and favorite tables. The CREATE statements, the expected-schema
 * check and the clear-all method must all list the same tables, columns and indices.
 */
public final class VocabulariesDatabases_Impl extends VocabulariesDatabases {
  /**
   * Volatile so a thread that reads it outside the lock sees a fully built instance. The getters
   * below create each DAO at most once per database object.
   */
  private volatile BookDao wordDao;

  private volatile WordDao favoriteDao;

  @Override
  public d_2 h(e.c0.d_2 config) {
    // The first hash string passed here must equal the identity_hash value inserted into
    // room_master_table. Change one without the other and the stored hash no longer matches.
    final f0 _openCallback = new f0(config, new f0.a(3) {
      @Override
      public void a(c _db) {
        _db.J0("CREATE TABLE IF NOT EXISTS `books` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT, `name` TEXT, `subscription` INTEGER NOT NULL)");
        _db.J0("CREATE TABLE IF NOT EXISTS `words` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` INTEGER NOT NULL, `word` TEXT, `pronounce` TEXT, `keyword` TEXT)");
        _db.J0("CREATE INDEX IF NOT EXISTS `index_words__id` ON `words` (`_id`)");
        _db.J0("CREATE INDEX IF NOT EXISTS `index_words_book_id` ON `words` (`book_id`)");
        _db.J0("CREATE INDEX IF NOT EXISTS `index_words_word` ON `words` (`word`)");
        _db.J0("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL)");
        _db.J0("CREATE INDEX IF NOT EXISTS `index_favorite_id` ON `favorite` (`id`)");
        _db.J0("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorite_word_id` ON `favorite` (`word_id`)");
        _db.J0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed row id of 42 with INSERT OR REPLACE keeps a single identity row however often
        // this runs.
        _db.J0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a9a7422a944df3af31d9961bf0c566f')");
      }

      @Override
      public void b(c _db) {
        _db.J0("DROP TABLE IF EXISTS `books`");
        _db.J0("DROP TABLE IF EXISTS `words`");
        _db.J0("DROP TABLE IF EXISTS `favorite`");
        if (VocabulariesDatabases_Impl.this.h != null) {
          for (int _i = 0, _size = VocabulariesDatabases_Impl.this.h.size(); _i < _size; _i++) {
            VocabulariesDatabases_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(c _db) {
        if (VocabulariesDatabases_Impl.this.h != null) {
          for (int _i = 0, _size = VocabulariesDatabases_Impl.this.h.size(); _i < _size; _i++) {
            VocabulariesDatabases_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c _db) {
        VocabulariesDatabases_Impl.this.a_4 = _db;
        VocabulariesDatabases_Impl.this.s(_db);
        if (VocabulariesDatabases_Impl.this.h != null) {
          for (int _i = 0, _size = VocabulariesDatabases_Impl.this.h.size(); _i < _size; _i++) {
            VocabulariesDatabases_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c _db) {
      }

      @Override
      public void f(c _db) {
        e.c0.w0.c.b(_db);
      }

      @Override
      public f0.b g(c _db) {
        // Each expected column mirrors its CREATE statement. For example, "_id" is INTEGER, not
        // null and the first primary-key column. The capacity of 4 equals the column count.
        final HashMap<String, h_2.a> _columnsBooks = new HashMap<String, h_2.a>(4);
        _columnsBooks.put("_id", new h_2.a("_id", "INTEGER", true, 1, null, 1));
        _columnsBooks.put("category", new h_2.a("category", "TEXT", false, 0, null, 1));
        _columnsBooks.put("name", new h_2.a("name", "TEXT", false, 0, null, 1));
        _columnsBooks.put("subscription", new h_2.a("subscription", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysBooks = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesBooks = new HashSet<h_2.d_2>(0);
        final h_2 _infoBooks = new h_2("books", _columnsBooks, _foreignKeysBooks, _indicesBooks);
        final h_2 _existingBooks = h_2.a(_db, "books");
        // The first table that differs ends the check, and later tables are not compared. The
        // message shows both the expected and the found layout.
        if (! _infoBooks.equals(_existingBooks)) {
          return new f0.b(false, "books(com.selrilix.anyenglish.db.entity.BookEntity).\n"
                  + " Expected:\n" + _infoBooks + "\n"
                  + " Found:\n" + _existingBooks);
        }
        final HashMap<String, h_2.a> _columnsWords = new HashMap<String, h_2.a>(5);
        _columnsWords.put("_id", new h_2.a("_id", "INTEGER", true, 1, null, 1));
        _columnsWords.put("book_id", new h_2.a("book_id", "INTEGER", true, 0, null, 1));
        _columnsWords.put("word", new h_2.a("word", "TEXT", false, 0, null, 1));
        _columnsWords.put("pronounce", new h_2.a("pronounce", "TEXT", false, 0, null, 1));
        _columnsWords.put("keyword", new h_2.a("keyword", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysWords = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesWords = new HashSet<h_2.d_2>(3);
        _indicesWords.add(new h_2.d_2("index_words__id", false, Arrays.asList("_id")));
        _indicesWords.add(new h_2.d_2("index_words_book_id", false, Arrays.asList("book_id")));
        _indicesWords.add(new h_2.d_2("index_words_word", false, Arrays.asList("word")));
        final h_2 _infoWords = new h_2("words", _columnsWords, _foreignKeysWords, _indicesWords);
        final h_2 _existingWords = h_2.a(_db, "words");
        if (! _infoWords.equals(_existingWords)) {
          return new f0.b(false, "words(com.selrilix.anyenglish.db.entity.WordEntity).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        final HashMap<String, h_2.a> _columnsFavorite = new HashMap<String, h_2.a>(2);
        _columnsFavorite.put("id", new h_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsFavorite.put("word_id", new h_2.a("word_id", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b> _foreignKeysFavorite = new HashSet<h_2.b>(0);
        final HashSet<h_2.d_2> _indicesFavorite = new HashSet<h_2.d_2>(2);
        _indicesFavorite.add(new h_2.d_2("index_favorite_id", false, Arrays.asList("id")));
        // true here mirrors CREATE UNIQUE INDEX, so a word id can appear in favorite at most once.
        _indicesFavorite.add(new h_2.d_2("index_favorite_word_id", true, Arrays.asList("word_id")));
        final h_2 _infoFavorite = new h_2("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final h_2 _existingFavorite = h_2.a(_db, "favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new f0.b(false, "favorite(com.selrilix.anyenglish.db.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // Reached only when all three tables match.
        return new f0.b(true, null);
      }
    }, "9a9a7422a944df3af31d9961bf0c566f", "165c4a680c4003d0a16a1fb082bac3a0");
    final d_2.b _sqliteConfig = d_2.b.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final d_2 _db = config.a.a(_sqliteConfig);
    return _db;
  }

  @Override
  public u g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new u(this, _shadowTablesMap, _viewTables, "books","words","favorite");
  }

  /**
   * Empties all three tables but keeps their schema.
   */
  @Override
  public void d() {
    super.a();
    final c _db = super.m().c();
    try {
      super.c();
      // No foreign keys are declared, so the delete order has no constraint to honour.
      _db.J0("DELETE FROM `books`");
      _db.J0("DELETE FROM `words`");
      _db.J0("DELETE FROM `favorite`");
      super.A();
    } finally {
      super.i();
      _db.w1("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. It is issued only when u2() returns
      // false.
      if (!_db.u2()) {
        _db.J0("VACUUM");
      }
    }
  }

  /**
   * The unlocked read serves the common case. The second null check under the lock stops two
   * threads from each building a DAO.
   */
  @Override
  public BookDao getWordDao() {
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
  public WordDao getFavoriteDao() {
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
