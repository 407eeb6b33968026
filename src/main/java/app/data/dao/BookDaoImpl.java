package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.db.entity.BookEntity;
import app.db.entity.BookWithWords;

import com.selrilix.anyenglish.db.entity.WordEntity;

import e.c0.g0;
import e.c0.j_2;
import e.c0.m0;
import e.c0.w0.b;
import e.c0.w0.c;
import e.c0.w0.g_2;
import e.f0.a.h_2;
import e.h.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps the books table to BookEntity and fills BookWithWords from the words table. subscription is
 * stored as an integer and read back as true for any nonzero value.
 */
public final class BookDaoImpl implements BookDao {
  private final RoomDatabase __db;

  private final j_2<BookEntity> __updateAdapterOfBookEntity;

  private final m0 __updateSubscription;

  public BookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfBookEntity = new j_2<BookEntity>(__db) {
      @Override
      public String d() {
        // _id is bound in both SET and WHERE from the same getId(), so this update never changes a
        // row's key. A book with no matching row changes nothing.
        return "UPDATE OR ABORT `books` SET `_id` = ?,`category` = ?,`name` = ?,`subscription` = ? WHERE `_id` = ?";
      }

      @Override
      public void g(h_2 statement, BookEntity entity) {
        statement.a1(1, entity.getId());
        // A null category or name is written as SQL NULL, not skipped, so the stored value is
        // cleared.
        if (entity.getCategory() == null) {
          statement.f2(2);
        } else {
          statement.U(2, entity.getCategory());
        }
        if (entity.getName() == null) {
          statement.f2(3);
        } else {
          statement.U(3, entity.getName());
        }
        // Booleans are written as 1 or 0, which the subscribed queries' != 0 test reads back.
        statement.a1(4, entity.isSubscription() ? 1L : 0L);
        statement.a1(5, entity.getId());
      }
    };
    this.__updateSubscription = new m0(__db) {
      @Override
      public String d() {
        // Bind order is subscription at 1 and id at 2; updateSubscription must keep to this order.
        return "UPDATE books SET subscription = ? WHERE _id = ?";
      }
    };
  }

  /**
   * Fills each list in bookWordsMap with the words whose book_id is a key of the map. Words for
   * books not in the map are ignored. An empty map returns without running a query.
   */
  private void loadWordsInChunks(final f_2<ArrayList<WordEntity>> bookWordsMap) {
    if (bookWordsMap.n()) {
      return;
    }
    // Each key becomes one bound parameter of the IN list. Maps over 999 keys are therefore split
    // into batches of 999, staying within SQLite's default limit on bound parameters. For 2500
    // keys this runs batches of 999, 999 and 502.
    if (bookWordsMap.D() > 999) {
      f_2<ArrayList<WordEntity>> tmpMap = new f_2<ArrayList<WordEntity>>(999);
      int tmpIndex = 0;
      int mapIndex = 0;
      final int limit = bookWordsMap.D();
      while (mapIndex < limit) {
        tmpMap.s(bookWordsMap.r(mapIndex), bookWordsMap.F(mapIndex));
        mapIndex++;
        tmpIndex++;
        if (tmpIndex == 999) {
          loadWordsInChunks(tmpMap);
          tmpMap = new f_2<ArrayList<WordEntity>>(999);
          tmpIndex = 0;
        }
      }
      // Sends the last partial batch. Without it, the final 1 to 998 keys would get no words.
      if (tmpIndex > 0) {
        loadWordsInChunks(tmpMap);
      }
      // Every key was covered by the batches above, so no query runs at this level.
      return;
    }
    final StringBuilder _stringBuilder = g_2.c();
    _stringBuilder.append("SELECT `_id`,`book_id`,`word`,`pronounce`,`keyword` FROM `words` WHERE `book_id` IN (");
    final int _inputSize = bookWordsMap.D();
    g_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per key, bound from index 1 in map order.
    final int _argCount = 0 + _inputSize;
    final g0 _stmt = g0.f(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < bookWordsMap.D(); i++) {
      final long _item = bookWordsMap.r(i);
      _stmt.a1(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = c.d(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = b.b(_cursor, "book_id");
      // Without a book_id column, rows cannot be matched to a book, so every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = b.b(_cursor, "_id");
      final int _cursorIndexOfBookId = b.b(_cursor, "book_id");
      final int _cursorIndexOfWord = b.b(_cursor, "word");
      final int _cursorIndexOfPronounce = b.b(_cursor, "pronounce");
      final int _cursorIndexOfKeyword = b.b(_cursor, "keyword");
      while (_cursor.moveToNext()) {
        // Rows with a null book_id, or a book_id that is not a key of the map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<WordEntity> _tmpRelation = bookWordsMap.j(_tmpKey);
          if (_tmpRelation != null) {
            final WordEntity _item_1 = new WordEntity();
            // A column missing from the cursor leaves that WordEntity field at its default.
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
      _cursor.close();
    }
  }

  @Override
  public LiveData<BookWithWords> observeBookWithWords(long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final g0 _statement = g0.f(_sql, 1);
    int _argIndex = 1;
    _statement.a1(_argIndex, id);
    // Both tables are listed because the result reads words as well as books.
    return __db.l().e(new String[]{"words","books"}, false, new Callable<BookWithWords>() {
      @Override
      public BookWithWords call() throws Exception {
        final Cursor _cursor = c.d(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = b.c(_cursor, "_id");
          final int _cursorIndexOfCategory = b.c(_cursor, "category");
          final int _cursorIndexOfName = b.c(_cursor, "name");
          final int _cursorIndexOfSubscription = b.c(_cursor, "subscription");
          // First pass collects each distinct non-null _id with an empty list for
          // loadWordsInChunks to fill.
          final f_2<ArrayList<WordEntity>> _collectionWords = new f_2<ArrayList<WordEntity>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<WordEntity> _tmpRelation = _collectionWords.j(_tmpKey_1);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<WordEntity>();
                _collectionWords.s(_tmpKey_1, _tmpRelation);
              }
            }
          }
          // Rewinds after the key pass, which left the cursor past the last row.
          _cursor.moveToPosition(-1);
          loadWordsInChunks(_collectionWords);
          final BookWithWords _result;
          if (_cursor.moveToFirst()) {
            final BookEntity _tmpBook;
            // book is null only when all four columns are null. words is still set in that case.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfSubscription)) {
              _tmpBook = null;
            } else {
              _tmpBook = new BookEntity();
              _tmpBook.setRowId(_cursor.getLong(_cursorIndexOfId));
              _tmpBook.setCategory(_cursor.getString(_cursorIndexOfCategory));
              _tmpBook.setName(_cursor.getString(_cursorIndexOfName));
              final int _tmp = _cursor.getInt(_cursorIndexOfSubscription);
              _tmpBook.setSubscription(_tmp != 0);
            }
            ArrayList<WordEntity> _tmpWordsCollection = null;
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              _tmpWordsCollection = _collectionWords.j(_tmpKey_2);
            }
            // words is never null; a book with no words gets an empty list.
            if (_tmpWordsCollection == null) {
              _tmpWordsCollection = new ArrayList<WordEntity>();
            }
            _result = new BookWithWords();
            _result.book = _tmpBook;
            _result.words = _tmpWordsCollection;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every run of call(), so it is handed to d() only here, not after
      // each run.
      @Override
      public void finalize() {
        _statement.d();
      }
    });
  }

  @Override
  public List<BookEntity> getAllBooks() {
    final String _sql = "SELECT * FROM books";
    final g0 _statement = g0.f(_sql, 0);
    __db.b();
    final Cursor _cursor = c.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.c(_cursor, "_id");
      final int _cursorIndexOfCategory = b.c(_cursor, "category");
      final int _cursorIndexOfName = b.c(_cursor, "name");
      final int _cursorIndexOfSubscription = b.c(_cursor, "subscription");
      // Pre-sized to the row count so the list does not grow while reading.
      final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookEntity _item;
        _item = new BookEntity();
        _item.setRowId(_cursor.getLong(_cursorIndexOfId));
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
      // Here _statement is built per call, so unlike in the observe methods it goes to d() as soon
      // as reading ends.
      _statement.d();
    }
  }

  @Override
  public LiveData<List<BookEntity>> observeSubscribedBooks() {
    final String _sql = "SELECT * FROM books WHERE subscription != 0";
    final g0 _statement = g0.f(_sql, 0);
    return __db.l().e(new String[]{"books"}, false, new Callable<List<BookEntity>>() {
      @Override
      public List<BookEntity> call() throws Exception {
        final Cursor _cursor = c.d(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.c(_cursor, "_id");
          final int _cursorIndexOfCategory = b.c(_cursor, "category");
          final int _cursorIndexOfName = b.c(_cursor, "name");
          final int _cursorIndexOfSubscription = b.c(_cursor, "subscription");
          final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookEntity _item;
            _item = new BookEntity();
            _item.setRowId(_cursor.getLong(_cursorIndexOfId));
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
        _statement.d();
      }
    });
  }

  @Override
  public LiveData<List<BookEntity>> observeAllBooks() {
    final String _sql = "SELECT * FROM books";
    final g0 _statement = g0.f(_sql, 0);
    return __db.l().e(new String[]{"books"}, false, new Callable<List<BookEntity>>() {
      @Override
      public List<BookEntity> call() throws Exception {
        final Cursor _cursor = c.d(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.c(_cursor, "_id");
          final int _cursorIndexOfCategory = b.c(_cursor, "category");
          final int _cursorIndexOfName = b.c(_cursor, "name");
          final int _cursorIndexOfSubscription = b.c(_cursor, "subscription");
          final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookEntity _item;
            _item = new BookEntity();
            _item.setRowId(_cursor.getLong(_cursorIndexOfId));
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
        _statement.d();
      }
    });
  }

  @Override
  public BookEntity getBookById(long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final g0 _statement = g0.f(_sql, 1);
    int _argIndex = 1;
    _statement.a1(_argIndex, id);
    __db.b();
    final Cursor _cursor = c.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.c(_cursor, "_id");
      final int _cursorIndexOfCategory = b.c(_cursor, "category");
      final int _cursorIndexOfName = b.c(_cursor, "name");
      final int _cursorIndexOfSubscription = b.c(_cursor, "subscription");
      final BookEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new BookEntity();
        _result.setRowId(_cursor.getLong(_cursorIndexOfId));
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
      _statement.d();
    }
  }

  @Override
  public List<BookEntity> getSubscribedBooks() {
    final String _sql = "SELECT * FROM books WHERE subscription != 0";
    final g0 _statement = g0.f(_sql, 0);
    __db.b();
    final Cursor _cursor = c.d(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b.c(_cursor, "_id");
      final int _cursorIndexOfCategory = b.c(_cursor, "category");
      final int _cursorIndexOfName = b.c(_cursor, "name");
      final int _cursorIndexOfSubscription = b.c(_cursor, "subscription");
      final List<BookEntity> _result = new ArrayList<BookEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BookEntity _item;
        _item = new BookEntity();
        _item.setRowId(_cursor.getLong(_cursorIndexOfId));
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
      _statement.d();
    }
  }

  @Override
  public void updateBook(final BookEntity book) {
    __db.b();
    __db.c();
    try {
      // __db.A() is reached only when the update succeeds; the finally makes __db.i() run even
      // when it throws.
      __updateAdapterOfBookEntity.h(book);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updateSubscription(long id, int subscription) {
    __db.b();
    final h_2 _stmt = __updateSubscription.a();
    int _argIndex = 1;
    // Argument indexes follow the SQL: subscription first, then id.
    _stmt.a1(_argIndex, subscription);
    _argIndex = 2;
    _stmt.a1(_argIndex, id);
    __db.c();
    try {
      _stmt.b0();
      __db.A();
    } finally {
      __db.i();
      // Handed back in finally so the statement is returned even when execution throws.
      __updateSubscription.f(_stmt);
    }
  }

  @Override
  public LiveData<BookEntity> observeBookById(long id) {
    final String _sql = "SELECT * FROM books WHERE _id = ?";
    final g0 _statement = g0.f(_sql, 1);
    int _argIndex = 1;
    _statement.a1(_argIndex, id);
    return __db.l().e(new String[]{"books"}, false, new Callable<BookEntity>() {
      @Override
      public BookEntity call() throws Exception {
        final Cursor _cursor = c.d(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b.c(_cursor, "_id");
          final int _cursorIndexOfCategory = b.c(_cursor, "category");
          final int _cursorIndexOfName = b.c(_cursor, "name");
          final int _cursorIndexOfSubscription = b.c(_cursor, "subscription");
          final BookEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new BookEntity();
            _result.setRowId(_cursor.getLong(_cursorIndexOfId));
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
        _statement.d();
      }
    });
  }
}
