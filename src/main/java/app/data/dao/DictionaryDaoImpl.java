/*
 * Implements dictionary lookups on the translate table: a blocking lookup by phrase, a LiveData
 * version of it and a LiveData of every row. Each row is mapped to a DictionaryEntity the same
 * way, with the translates column passed through the shared converter before it is stored. The
 * LiveData queries rerun whenever the invalidation tracker reports a change to translate.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.db.PipeListConverter;

import com.selrilix.anyenglish.db.entity.DictionaryEntity;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DictionaryDaoImpl implements DictionaryDao {
  /**
   * Database the queries run on; its invalidation tracker drives the LiveData results.
   */
  private final RoomDatabase __db;

  /**
   * A single converter instance turns each stored translates string into the entity's translates
   * value, for every query in this class.
   */
  private final PipeListConverter converter = new PipeListConverter();

  public DictionaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the first translate row whose phrase equals word, or null when none does.
   */
  @Override
  public DictionaryEntity getTranslation(String word) {
    final String _sql = "SELECT * FROM translate WHERE phrase = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word is bound as SQL NULL. Since phrase = NULL is never true in SQL, a null word
    // always yields a null result.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
      final int _cursorIndexOfTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "translates");
      // The desc column is looked up with OrThrow like the others, so a result without it throws
      // instead of leaving the field unset.
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final DictionaryEntity _result;
      // Only the first matching row is used; any further rows with the same phrase are ignored.
      if (_cursor.moveToFirst()) {
        _result = new DictionaryEntity();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setPhrase(_cursor.getString(_cursorIndexOfPhrase));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTranslates);
        // The stored string itself is not kept; only the result of converter.split reaches the
        // entity.
        _result.setTranslates(converter.split(_tmp));
        _result.setDesc(_cursor.getString(_cursorIndexOfDescription));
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
   * LiveData form of getTranslation: the same binding and mapping, rerun on each change to
   * translate, and emitting null while no phrase matches.
   */
  @Override
  public LiveData<DictionaryEntity> observeTranslation(String word) {
    final String _sql = "SELECT * FROM translate WHERE phrase = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // false is passed as inTransaction, so call() runs outside a database transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translate"}, false, new Callable<DictionaryEntity>() {
      @Override
      public DictionaryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
          final int _cursorIndexOfTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "translates");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final DictionaryEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new DictionaryEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _result.setPhrase(_cursor.getString(_cursorIndexOfPhrase));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTranslates);
            _result.setTranslates(converter.split(_tmp));
            _result.setDesc(_cursor.getString(_cursorIndexOfDescription));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // _statement is shared by every run of call(), so it goes to release() only at finalization.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every translate row as a list, recomputed on any change to translate; an empty table
   * gives an empty list, not null.
   */
  @Override
  public LiveData<List<DictionaryEntity>> observeAllTranslations() {
    final String _sql = "SELECT * FROM translate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"translate"}, false, new Callable<List<DictionaryEntity>>() {
      @Override
      public List<DictionaryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPhrase = CursorUtil.getColumnIndexOrThrow(_cursor, "phrase");
          final int _cursorIndexOfTranslates = CursorUtil.getColumnIndexOrThrow(_cursor, "translates");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final List<DictionaryEntity> _result = new ArrayList<DictionaryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DictionaryEntity _item;
            _item = new DictionaryEntity();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
            _item.setPhrase(_cursor.getString(_cursorIndexOfPhrase));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTranslates);
            _item.setTranslates(converter.split(_tmp));
            _item.setDesc(_cursor.getString(_cursorIndexOfDescription));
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
