/*
 * Reads thumbnail rows, each with an id, a word, a thumbnail word and four image blobs, into
 * ThumbnailEntity objects. findByWord queries once on the calling thread and returns the first
 * match or null. The two observe methods bind their query up front and hand a Callable to the
 * invalidation tracker, which reruns it to refresh the LiveData whenever the thumbnail table
 * changes while observed. Each run opens and closes its own cursor but reuses the same bound
 * query.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.selrilix.anyenglish.db.entity.ThumbnailEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("deprecation")
public final class ThumbnailDaoImpl implements ThumbnailDao {
  private final RoomDatabase __db;

  public ThumbnailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public ThumbnailEntity findByWord(String word) {
    // LIKE rather than =: SQLite compares ASCII letters case-insensitively and treats % and _ in
    // the argument as wildcards, so "cat" also finds "Cat" and "c%" finds any word starting with
    // c.
    final String _sql = "SELECT * from thumbnail WHERE word LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word binds NULL, and LIKE NULL matches nothing, so the method then returns null.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Fails on the main thread unless the database allows main-thread queries.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfThumbnailWord = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_word");
      final int _cursorIndexOfThumb1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb1");
      final int _cursorIndexOfThumb2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb2");
      final int _cursorIndexOfThumb3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb3");
      final int _cursorIndexOfThumb4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb4");
      final ThumbnailEntity _result;
      // Only the first row is mapped; when several words match the pattern, which one comes first
      // is not fixed because the query has no ORDER BY.
      if (_cursor.moveToFirst()) {
        _result = new ThumbnailEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _result.setWord(_tmpWord);
        final String _tmpThumbnailWord;
        _tmpThumbnailWord = _cursor.getString(_cursorIndexOfThumbnailWord);
        _result.setThumbnail_word(_tmpThumbnailWord);
        final byte[] _tmpThumb1;
        // Blob columns come back as byte arrays; a NULL column gives null.
        _tmpThumb1 = _cursor.getBlob(_cursorIndexOfThumb1);
        _result.setThumb1(_tmpThumb1);
        final byte[] _tmpThumb2;
        _tmpThumb2 = _cursor.getBlob(_cursorIndexOfThumb2);
        _result.setThumb2(_tmpThumb2);
        final byte[] _tmpThumb3;
        _tmpThumb3 = _cursor.getBlob(_cursorIndexOfThumb3);
        _result.setThumb3(_tmpThumb3);
        final byte[] _tmpThumb4;
        _tmpThumb4 = _cursor.getBlob(_cursorIndexOfThumb4);
        _result.setThumb4(_tmpThumb4);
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
  public LiveData<ThumbnailEntity> observeByWord(String word) {
    // The argument is bound now, once; every later rerun uses the same word, so a different word
    // needs a new LiveData.
    final String _sql = "SELECT * from thumbnail WHERE word LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // Watching the "thumbnail" table ties refreshes to writes there, and false means the query is
    // not wrapped in a transaction. The Callable runs when the LiveData becomes active and again
    // after each change to that table while it has observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"thumbnail"}, false, new Callable<ThumbnailEntity>() {
      @Override
      public ThumbnailEntity call() throws Exception {
        // No main-thread check here, because the tracker runs this Callable on a background
        // executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfThumbnailWord = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_word");
          final int _cursorIndexOfThumb1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb1");
          final int _cursorIndexOfThumb2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb2");
          final int _cursorIndexOfThumb3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb3");
          final int _cursorIndexOfThumb4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb4");
          final ThumbnailEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new ThumbnailEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpWord;
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
            _result.setWord(_tmpWord);
            final String _tmpThumbnailWord;
            _tmpThumbnailWord = _cursor.getString(_cursorIndexOfThumbnailWord);
            _result.setThumbnail_word(_tmpThumbnailWord);
            final byte[] _tmpThumb1;
            _tmpThumb1 = _cursor.getBlob(_cursorIndexOfThumb1);
            _result.setThumb1(_tmpThumb1);
            final byte[] _tmpThumb2;
            _tmpThumb2 = _cursor.getBlob(_cursorIndexOfThumb2);
            _result.setThumb2(_tmpThumb2);
            final byte[] _tmpThumb3;
            _tmpThumb3 = _cursor.getBlob(_cursorIndexOfThumb3);
            _result.setThumb3(_tmpThumb3);
            final byte[] _tmpThumb4;
            _tmpThumb4 = _cursor.getBlob(_cursorIndexOfThumb4);
            _result.setThumb4(_tmpThumb4);
          } else {
            _result = null;
          }
          // Null when no row matches, so observers can see that a thumbnail is missing.
          return _result;
        } finally {
          // Only the cursor is closed per run; the bound query must outlive every rerun, so its
          // release waits until finalize below.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the Callable is collected and no rerun can need it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ThumbnailEntity>> observeAll() {
    final String _sql = "SELECT * from thumbnail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same refresh scheme as observeByWord but with no argument, so the query takes zero
    // parameters.
    return __db.getInvalidationTracker().createLiveData(new String[] {"thumbnail"}, false, new Callable<List<ThumbnailEntity>>() {
      @Override
      public List<ThumbnailEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfThumbnailWord = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_word");
          final int _cursorIndexOfThumb1 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb1");
          final int _cursorIndexOfThumb2 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb2");
          final int _cursorIndexOfThumb3 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb3");
          final int _cursorIndexOfThumb4 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb4");
          // Each run builds a fresh list, so an empty table yields an empty list, not null.
          final List<ThumbnailEntity> _result = new ArrayList<ThumbnailEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThumbnailEntity _item;
            _item = new ThumbnailEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpWord;
            _tmpWord = _cursor.getString(_cursorIndexOfWord);
            _item.setWord(_tmpWord);
            final String _tmpThumbnailWord;
            _tmpThumbnailWord = _cursor.getString(_cursorIndexOfThumbnailWord);
            _item.setThumbnail_word(_tmpThumbnailWord);
            final byte[] _tmpThumb1;
            _tmpThumb1 = _cursor.getBlob(_cursorIndexOfThumb1);
            _item.setThumb1(_tmpThumb1);
            final byte[] _tmpThumb2;
            _tmpThumb2 = _cursor.getBlob(_cursorIndexOfThumb2);
            _item.setThumb2(_tmpThumb2);
            final byte[] _tmpThumb3;
            _tmpThumb3 = _cursor.getBlob(_cursorIndexOfThumb3);
            _item.setThumb3(_tmpThumb3);
            final byte[] _tmpThumb4;
            _tmpThumb4 = _cursor.getBlob(_cursorIndexOfThumb4);
            _item.setThumb4(_tmpThumb4);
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
}
