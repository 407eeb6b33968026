/*
 * Implements the book queries on a RoomDatabase. The plain methods run one query on the calling
 * thread and map rows into BookEntity objects. The observe methods return LiveData that reruns its
 * query whenever the invalidation tracker reports a change to the listed tables. A book with its
 * words takes two steps: the book rows are scanned for ids, then loadWordsInChunks fetches the
 * matching words rows and files them into per-id lists. Writes go through an update adapter and a
 * shared statement, both built once in the constructor and each run inside a transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.db.entity.BookEntity;
import app.db.entity.BookWithWords;

import com.selrilix.anyenglish.db.entity.WordEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.LongSparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookDaoImpl implements BookDao {
  /**
   * Database that every query, statement and transaction here runs on; the adapter and the shared
   * statement below are bound to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Writes every column of a BookEntity to the row with the same _id; only updateBook uses it.
   */
  private final EntityDeletionOrUpdateAdapter<BookEntity> __updateAdapterOfBookEntity;

  /**
   * Reusable UPDATE of the subscription column alone; it is acquired and released around each
   * updateSubscription call.
   */
  private final SharedSQLiteStatement __updateSubscription;

  public BookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfBookEntity = new EntityDeletionOrUpdateAdapter<BookEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint conflict aborts this statement with an error instead
        // of resolving it. The _id placeholder appears twice, once as the new value and once in
        // the WHERE clause.
        return "UPDATE OR ABORT `books` SET `_id` = ?,`category` = ?,`name` = ?,`subscription` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookEntity entity) {
        // Parameters 1 and 5 both get the id, so the row keeps its key: for id 7 the statement
        // reads SET _id = 7 ... WHERE _id = 7.
        statement.bindLong(1, entity.getId());
        // A null category or name is bound as SQL NULL, not as a string.
        if (entity.getCategory() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategory());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The boolean is stored as 1 or 0, which matches the != 0 test that the read queries use.
        statement.bindLong(4, entity.isSubscription() ? 1L : 0L);
        statement.bindLong(5, entity.getId());
      }
    };
    this.__updateSubscription = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the subscription value and parameter 2 the id; updateSubscription binds
        // them in that order.
        return "UPDATE books SET subscription = ? WHERE _id = ?";
      }
    };
  }

  /**
   * Fills the lists already stored in bookWordsMap with the words rows whose book_id is one of its
   * keys. Callers put an empty list under each book id first and read the lists afterwards, so
   * nothing is returned.
   */
  private void loadWordsInChunks(final LongSparseArray<ArrayList<WordEntity>> bookWordsMap) {
    if (bookWordsMap.isEmpty()) {
      return;
    }
    // More than 999 keys are split into batches of at most 999, each handled by a recursive call,
    // so no single IN list binds more than 999 parameters; 2500 keys give batches of 999, 999 and
    // 502. The batches hold the same list objects as bookWordsMap, so words added in a batch show
    // up in the caller's map.
    if (bookWordsMap.size() > 999) {
      LongSparseArray<ArrayList<WordEntity>> tmpMap = new LongSparseArray<ArrayList<WordEntity>>(999);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = bookWordsMap.size();
      while (mapIndex < limit) {
        tmpMap.put(bookWordsMap.keyAt(mapIndex), bookWordsMap.valueAt(mapIndex));
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == 999) {
          loadWordsInChunks(tmpMap);
          tmpMap = new LongSparseArray<ArrayList<WordEntity>>(999);
          tmpIndex = 0;
        }
      }
      // Sends the last, partial batch; without it, the keys after the last full batch of 999 would
      // get no words.
      if (tmpIndex > 0) {
        loadWordsInChunks(tmpMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_id`,`book_id`,`word`,`pronounce`,`keyword` FROM `words` WHERE `book_id` IN (");
    final int _inputSize = bookWordsMap.size();
    // Adds one ? per key; the loop below binds them in key order, starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < bookWordsMap.size(); i++) {
      final long _item = bookWordsMap.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "book_id");
      // Without a book_id column the rows can't be matched to any list, so every list is left as
      // it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndex(_cursor, "book_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndex(_cursor, "word");
      final int _cursorIndexOfPronounce = CursorUtil.getColumnIndex(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndex(_cursor, "keyword");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<WordEntity> _tmpRelation = bookWordsMap.get(_tmpKey);
          // Rows whose book_id is not a key are skipped, as are rows with a null book_id (checked
          // above).
          if (_tmpRelation != null) {
            final WordEntity _item_1 = new WordEntity();
            // Each remaining column is copied only if the result has it, so a missing column
            // leaves that field at its WordEntity default.
            if (_cursorIndexOfId != -1) {
              _item_1.setId(_cursor.getLong(_cursorIndexOfId));
            }
            if (_cursorIndexOfBookId != -1) {
              _item_1.setBookId(_cursor.getLong(_cursorIndexOfBookId));
            }
            if (_cursorIndexOfWord != -1) {
              _item_1.setWord(_cursor.getString(_cursorIndexOfWord));
            }
            if (_cursorIndexOfPronounce != -1) {
              _item_1.setPronounce(_cursor.getString(_cursorIndexOfPronounce));
            }
            if (_cursorIndexOfKeyword != -1) {
              _item_1.setKeyword(_cursor.getString(_cursorIndexOfKeyword));
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closing in finally frees the cursor even when reading a row throws.
      _cursor.close();
    }
  }

  /**
   * Emits the book with this id together with its words, or null if no books row has that id. Both
   * words and books are observed, so a change to either table reruns call().
   */
  @Override
  public LiveData<BookWithWords> observeBookWithWords(long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"words","books"}, false, new Callable<BookWithWords>() {
      @Override
      public BookWithWords call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final LongSparseArray<ArrayList<WordEntity>> _collectionWords = new LongSparseArray<ArrayList<WordEntity>>();
          // First pass: put an empty list under each non-null book id, so loadWordsInChunks knows
          // which ids to query and where to file their words.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<WordEntity> _tmpRelation = _collectionWords.get(_tmpKey_1);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<WordEntity>();
                _collectionWords.put(_tmpKey_1, _tmpRelation);
              }
            }
          }
          // Rewinds to before the first row so the same cursor can be read again below.
          _cursor.moveToPosition(-1);
          loadWordsInChunks(_collectionWords);
          final BookWithWords _result;
          // Only the first row becomes the result; any rows after it are not read.
          if (_cursor.moveToFirst()) {
            final BookEntity _tmpBook;
            // A row whose four columns are all null gives a null book rather than an entity full
            // of defaults.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSubscription)) {
              _tmpBook = null;
            } else {
              _tmpBook = new BookEntity();
              _tmpBook.setId(_cursor.getLong(_cursorIndexOfId));
              _tmpBook.setCategory(_cursor.getString(_cursorIndexOfCategory));
              _tmpBook.setName(_cursor.getString(_cursorIndexOfName));
              final int _tmp = _cursor.getInt(_cursorIndexOfSubscription);
              _tmpBook.setSubscription(_tmp != 0);
            }
            ArrayList<WordEntity> _tmpWordsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpWordsCollection = _collectionWords.get(_tmpKey_2);
            }
            // A book with no words, or with a null id, gets an empty list, so words is never null
            // when a result is returned.
            if (_tmpWordsCollection == null) {
              _tmpWordsCollection = new ArrayList<WordEntity>();
            }
            _result = new BookWithWords();
            _result.book = _tmpBook;
            _result.words = _tmpWordsCollection;
          } else {
            // When no row matches, the LiveData emits null instead of a BookWithWords.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every run of call(), so it is handed to release() only here, not after
      // each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads every books row on the calling thread; an empty table gives an empty list, not null.
   */
  @Override
  public List<BookEntity> getAllBooks() {
    final String _sql = "SELECT * FROM books";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      // Presized to the row count so the list does not grow while rows are added.
      final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookEntity _item;
        _item = new BookEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final int _tmp;
        // Any nonzero stored value reads as subscribed: 2 written through updateSubscription comes
        // back as true.
        _tmp = _cursor.getInt(_cursorIndexOfSubscription);
        _item.setSubscription(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here _statement is built per call, so unlike in the observe methods it goes to release() as soon
      // as reading ends.
      _statement.release();
    }
  }

  /**
   * Emits the books with a nonzero subscription, using the same filter as getSubscribedBooks, and
   * recomputes the list on any change to books.
   */
  @Override
  public LiveData<List<BookEntity>> observeSubscribedBooks() {
    final String _sql = "SELECT * FROM books WHERE subscription != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<List<BookEntity>>() {
      @Override
      public List<BookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookEntity _item;
            _item = new BookEntity();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubscription);
            _item.setSubscription(_tmp != 0);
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

  /**
   * Emits every books row as a list, recomputed whenever books changes; an empty table gives an
   * empty list.
   */
  @Override
  public LiveData<List<BookEntity>> observeAllBooks() {
    final String _sql = "SELECT * FROM books";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<List<BookEntity>>() {
      @Override
      public List<BookEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookEntity _item;
            _item = new BookEntity();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubscription);
            _item.setSubscription(_tmp != 0);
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

  /**
   * Returns the row with this id as a BookEntity, or null when none matches; unlike
   * observeBookWithWords, it does not load words.
   */
  @Override
  public BookEntity getBookById(long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      final BookEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new BookEntity();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscription);
        _result.setSubscription(_tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of observeSubscribedBooks: the query has no ORDER BY, so rows come in
   * whatever order SQLite returns them.
   */
  @Override
  public List<BookEntity> getSubscribedBooks() {
    final String _sql = "SELECT * FROM books WHERE subscription != 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookEntity _item;
        _item = new BookEntity();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscription);
        _item.setSubscription(_tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Overwrites the row whose _id equals the book's id with all of the book's fields; if no row has
   * that id, nothing changes.
   */
  @Override
  public void updateBook(final BookEntity book) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only when the update succeeds; the finally makes endTransaction() run even
      // when it throws.
      __updateAdapterOfBookEntity.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes subscription as given, without mapping it to 0 or 1; the reads treat any nonzero value
   * as true.
   */
  @Override
  public void updateSubscription(long id, int subscription) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from the shared holder and must be handed back; the release in
    // finally runs even if the update throws.
    final SupportSQLiteStatement _stmt = __updateSubscription.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subscription);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // The parameters are bound before the transaction starts; only executeUpdateDelete runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __updateSubscription.release(_stmt);
    }
  }

  /**
   * Emits the BookEntity with this id, or null. Only books is observed, so changes to words do not
   * trigger a rerun.
   */
  @Override
  public LiveData<BookEntity> observeBookById(long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"books"}, false, new Callable<BookEntity>() {
      @Override
      public BookEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
          final BookEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new BookEntity();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSubscription);
            _result.setSubscription(_tmp != 0);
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
}
