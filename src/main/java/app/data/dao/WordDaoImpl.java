/*
 * Reads and writes two SQLite tables, words and favorite, through one RoomDatabase handle. Inserts
 * go through entity insertion adapters and deletes through reusable shared statements, and each
 * write runs in its own begin, mark-successful, end transaction, so a failure rolls back only that
 * call. One-shot reads run a pooled query and map the cursor row by row into entities, counts or a
 * flag. The observe methods return LiveData that reruns the same query whenever a listed table
 * changes. Each acquired statement or query is returned in a finally block, or, for LiveData
 * queries, when the callable is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.FavoriteEntity;

import com.selrilix.anyenglish.db.entity.WordEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The only state is the database handle and the write helpers built once in the constructor, so
 * one instance serves every call made against that database.
 */
public final class WordDaoImpl implements WordDao {
  /**
   * Shared by every method: writes open transactions on it, reads run queries through it, and
   * observe methods register their callables with its invalidation tracker.
   */
  private final RoomDatabase database;

  /**
   * Built once and reused by every insertWords call; its SQL and bind order are defined together
   * in the constructor.
   */
  private final EntityInsertionAdapter<WordEntity> wordInsertAdapter;

  /**
   * Built once and reused by every insertFavorite call, with the same insert-or-replace rule as
   * the word adapter.
   */
  private final EntityInsertionAdapter<FavoriteEntity> favoriteInsertAdapter;

  /**
   * Reusable DELETE statements: each use acquires one and must release it after the transaction
   * ends, so the next call can take it again.
   */
  private final SharedSQLiteStatement deleteAllWordsStatement;

  /**
   * Holds one placeholder, which deleteFavorite binds to a word id after each acquire, because the
   * statement object is shared between calls.
   */
  private final SharedSQLiteStatement deleteFavoriteStatement;

  private final SharedSQLiteStatement deleteAllFavoritesStatement;

  /**
   * Only ties each helper to the same database; none of them runs SQL until one of the methods
   * below uses it.
   */
  public WordDaoImpl(RoomDatabase __db) {
    super();
    this.database = __db;
    this.favoriteInsertAdapter = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a favorite with no assigned id is not stored under
        // key 0. With OR REPLACE, a row whose key already exists is overwritten instead of raising
        // a constraint error. Example: a favorite with id 0 and word id 7 binds NULL and 7.
        return "INSERT OR REPLACE INTO `favorite` (`id`,`word_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          FavoriteEntity entity) {
        // Index 1 feeds the nullif in the query, so passing getId() unchanged is enough for the
        // 0-to-NULL rule; index 2 is the word id.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWordId());
      }
    };
    this.wordInsertAdapter = new EntityInsertionAdapter<WordEntity>(__db) {
      @Override
      public String createQuery() {
        // Same rule as the favorite insert: an id of 0 goes in as NULL, and a key collision
        // replaces the old row. Column order here fixes the bind indexes 1 to 5 in bind below.
        return "INSERT OR REPLACE INTO `words` (`_id`,`book_id`,`word`,`pronounce`,`keyword`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WordEntity entity) {
        // The bind indexes must stay in step with the column list in createQuery(). Each nullable string
        // takes its own branch when it is null.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getWord() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getWord());
        }
        if (entity.getPronounce() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPronounce());
        }
        if (entity.getKeyword() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getKeyword());
        }
      }
    };
    this.deleteAllWordsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM words";
        return _query;
      }
    };
    this.deleteFavoriteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite WHERE word_id = ?";
        return _query;
      }
    };
    this.deleteAllFavoritesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
  }

  @Override
  public void insertFavorite(final FavoriteEntity favorite) {
    // Checked before beginTransaction, so when the guard throws, no transaction has been opened
    // that would need ending.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
      // block rolls the insert back.
      favoriteInsertAdapter.insert(favorite);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertWords(final List<WordEntity> words) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list goes in under one transaction, so an exception on any row leaves none of
      // the list stored. An empty list commits with no change. Each row follows the replace rule
      // of the word insert query.
      wordInsertAdapter.insert(words);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteFavorite(final long wordId) {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after endTransaction, inside finally, so
    // the statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteFavoriteStatement.acquire();
    _stmt.bindLong(1, wordId);
    database.beginTransaction();
    try {
      // Removes every favorite row whose word_id matches, not a row chosen by the favorite's own
      // id. Example: two favorites for word 7 are both deleted by deleteFavorite(7).
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteFavoriteStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAllWords() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllWordsStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row of words in one statement; the changed-row count it returns is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllWordsStatement.release(_stmt);
    }
  }

  @Override
  public void clearFavorites() {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllFavoritesStatement.acquire();
    database.beginTransaction();
    try {
      // Empties favorite in one statement. LiveData from the observe methods that watch that table
      // is then recomputed through the invalidation tracker.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllFavoritesStatement.release(_stmt);
    }
  }

  @Override
  public boolean isFavorite(final long wordId) {
    // EXISTS yields a single row holding 1 or 0, and the answer is read from column 0. Example:
    // two favorite rows for word 7 still give 1, which becomes true.
    final String _sql = "select exists (SELECT * FROM favorite WHERE word_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        // Reached only when the cursor has no row; the answer then defaults to false.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned only after its cursor is closed. Both happen in finally, so a
      // read error still frees them.
      _statement.release();
    }
  }

  @Override
  public int countFavorites() {
    final String _sql = "SELECT COUNT(*) FROM favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) returns exactly one row, holding 0 on an empty table, so the fallback of 0
        // below covers only a cursor with no row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WordEntity> getAllWords() {
    final String _sql = "SELECT * FROM words";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once per query and reused for every row. A missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      // getCount sizes the list up front. The loop then adds one entity per row, in whatever order
      // SQLite returns them, since the query has no ORDER BY.
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordEntity _item;
        // A fresh entity per row, filled through setters. String columns are passed to the setters
        // as read, so a column stored as NULL by the insert bind is not replaced here.
        _item = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpPronounce;
        _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        _item.setPronounce(_tmpPronounce);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _item.setKeyword(_tmpKeyword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WordEntity getWordById(final long id) {
    // The key lookup can match at most the rows sharing this _id, and only the first is mapped.
    final String _sql = "SELECT * FROM words WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final WordEntity _result;
      // With no matching id, the method returns null rather than throwing, so callers must handle
      // a null result.
      if(_cursor.moveToFirst()) {
        _result = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _result.setWord(_tmpWord);
        final String _tmpPronounce;
        _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        _result.setPronounce(_tmpPronounce);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _result.setKeyword(_tmpKeyword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WordEntity> getWordsByBook(final long bookId) {
    // == is SQLite equality, so this matches rows whose book_id equals the bound id, like the
    // book_id = ? form used in observeWordsByBook.
    final String _sql = "SELECT * FROM words WHERE ? == book_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      // Same mapping as getAllWords, limited to one book. An id with no words yields an empty
      // list, not null.
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordEntity _item;
        _item = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpPronounce;
        _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        _item.setPronounce(_tmpPronounce);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _item.setKeyword(_tmpKeyword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WordEntity> getWordsByBookIds(final List<Long> bookIds) {
    // Builds the IN list with one placeholder per id. Example: ids [3, 5, 8] give SELECT * FROM
    // words WHERE book_id in (?,?,?) order by _id, with three bound arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM words WHERE book_id in (");
    final int _inputSize = bookIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike the other list reads, rows come back sorted by _id. Words from different books are
    // therefore interleaved by id rather than grouped by book.
    _stringBuilder.append(") order by _id");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholder count, since the loop below binds exactly one
    // value per list element, starting at index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : bookIds) {
      // A null element is bound as NULL. In SQL, an IN comparison with NULL is never true, so that
      // element matches no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordEntity _item_1;
        _item_1 = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item_1.setBookId(_tmpBookId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item_1.setWord(_tmpWord);
        final String _tmpPronounce;
        _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        _item_1.setPronounce(_tmpPronounce);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _item_1.setKeyword(_tmpKeyword);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WordEntity> getFavoriteWords() {
    // The join keeps a word once per matching favorite row: a word with two favorite rows appears
    // twice, and a word with none is left out. Only the words column names are read, so favorite's
    // id and word_id columns are ignored.
    final String _sql = "SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordEntity _item;
        _item = new WordEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpPronounce;
        _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
        _item.setPronounce(_tmpPronounce);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        _item.setKeyword(_tmpKeyword);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FavoriteEntity>> observeFavorites() {
    final String _sql = "SELECT * FROM favorite";
    // Acquired once here and rerun by call() each time the LiveData recomputes, so it is not
    // released after each read but only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming favorite makes the tracker rerun call() after changes to that table. false marks the
    // query as not needing to run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"favorite"}, false, new Callable<List<FavoriteEntity>>() {
      @Override
      public List<FavoriteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            // The word id goes through the constructor and the favorite's own id through a setter
            // afterwards.
            _item = new FavoriteEntity(_tmpWordId);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, since the LiveData
      // may rerun the query at any time until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WordEntity>> observeAllWords() {
    final String _sql = "SELECT * FROM words";
    // Same pattern as observeFavorites: one query held for the life of the LiveData and released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only words is watched, so favorite changes never trigger a rerun of this list.
    return database.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<List<WordEntity>>() {
      @Override
      public List<WordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordEntity _item;
            _item = new WordEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpWord;
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
            _item.setWord(_tmpWord);
            final String _tmpPronounce;
            _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            _item.setPronounce(_tmpPronounce);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            _item.setKeyword(_tmpKeyword);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WordEntity>> observeWordsByBook(final long bookId) {
    final String _sql = "SELECT * FROM words WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The book id is bound once, when the LiveData is made; every later recompute uses that same
    // id, and a different book needs a new call.
    _statement.bindLong(_argIndex, bookId);
    return database.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<List<WordEntity>>() {
      @Override
      public List<WordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordEntity _item;
            _item = new WordEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpWord;
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
            _item.setWord(_tmpWord);
            final String _tmpPronounce;
            _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            _item.setPronounce(_tmpPronounce);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            _item.setKeyword(_tmpKeyword);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeWordCountByBook(final long bookId) {
    final String _sql = "SELECT COUNT(*) FROM words WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Only words is watched, since the count reads nothing else.
    return database.getInvalidationTracker().createLiveData(new String[]{"words"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // COUNT(*) yields one non-NULL row, so the null branches are not reached by this
            // query; a book with no words yields 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WordEntity>> observeFavoriteWords() {
    final String _sql = "SELECT * FROM words INNER JOIN favorite ON words._id = favorite.word_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because the join changes when a word is edited or removed, as well
    // as when a favorite is added or removed.
    return database.getInvalidationTracker().createLiveData(new String[]{"words","favorite"}, false, new Callable<List<WordEntity>>() {
      @Override
      public List<WordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfPronounce = CursorUtil.getColumnIndexOrThrow(_cursor, "pronounce");
          final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final List<WordEntity> _result = new ArrayList<WordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordEntity _item;
            _item = new WordEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            _item.setBookId(_tmpBookId);
            final String _tmpWord;
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
            _item.setWord(_tmpWord);
            final String _tmpPronounce;
            _tmpPronounce = _cursor.getString(_cursorIndexOfPronounce);
            _item.setPronounce(_tmpPronounce);
            final String _tmpKeyword;
            _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            _item.setKeyword(_tmpKeyword);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> observeFavoriteCount() {
    final String _sql = "SELECT COUNT(*) FROM favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Recomputed only when favorite changes. As in observeWordCountByBook, COUNT(*) gives 0 rather
    // than null on an empty table.
    return database.getInvalidationTracker().createLiveData(new String[]{"favorite"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }


  /**
   * Static accessor that gives other code the database handle this instance was built with.
   */
  public static RoomDatabase getDatabase(WordDaoImpl _this) {
    return _this.database;
  }
}
