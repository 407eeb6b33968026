/*
 * Reads and writes translation_history rows mapped to TranslationEntity, with an id, a word, its
 * translation, a from and to language pair and a time. The constructor prepares a reusable insert,
 * update and age-based delete. Each write method runs its statement inside its own transaction.
 * The two readers acquire a pooled query per call and copy every cursor row into a new entity.
 * Finally blocks close cursors and release statements on both success and failure.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.TranslationEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class TranslationDaoImpl implements TranslationDao {
  private final RoomDatabase __db;

  /**
   * Writes one entity with INSERT OR REPLACE, so a row whose key clashes is deleted and replaced.
   */
  private final EntityInsertionAdapter<TranslationEntity> __insertionAdapterOfTranslationEntity;

  private final EntityDeletionOrUpdateAdapter<TranslationEntity> __updateAdapterOfTranslationEntity;

  /**
   * Compiled once and shared; deleteOlderThan borrows it per call and must give it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public TranslationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationEntity = new EntityInsertionAdapter<TranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // `from` and `to` are SQL keywords, hence the backquotes. nullif(?, 0) turns an id of 0
        // into NULL, so an entity with id 0 is stored with a NULL key, while id 12 stays 12.
        return "INSERT OR REPLACE INTO `translation_history` (`_id`,`word`,`Translation`,`from`,`to`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TranslationEntity value) {
        statement.bindLong(1, value.getId());
        // Text fields are checked one by one, and each null becomes SQL NULL instead of being
        // passed to bindString.
        if (value.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getWord());
        }
        if (value.getTranslation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTranslation());
        }
        if (value.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTo());
        }
        statement.bindLong(6, value.getTime());
      }
    };
    this.__updateAdapterOfTranslationEntity = new EntityDeletionOrUpdateAdapter<TranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven parameters: the six columns, then the id again for WHERE. Because both ids match,
        // the key never changes, and an id with no row updates nothing. OR ABORT throws on a
        // constraint violation.
        return "UPDATE OR ABORT `translation_history` SET `_id` = ?,`word` = ?,`Translation` = ?,`from` = ?,`to` = ?,`time` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TranslationEntity value) {
        statement.bindLong(1, value.getId());
        if (value.getWord() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getWord());
        }
        if (value.getTranslation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTranslation());
        }
        if (value.getFrom() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTo());
        }
        statement.bindLong(6, value.getTime());
        statement.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM translation_history WHERE time < ?";
        return _query;
      }
    };
  }

  @Override
  public List<TranslationEntity> getRecentHistory() {
    // Newest first by time, at most 10 rows; fewer stored rows give a shorter list.
    final String _sql = "SELECT * from translation_history order by time desc LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails on the main thread unless the database permits main-thread queries.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      // Indexes are looked up by name once, before the loop; a missing column throws rather than
      // being misread.
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "Translation");
      final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // getCount sizes the list; an empty result gives an empty list, not null.
      final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslationEntity _item;
        _item = new TranslationEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        _item.setTranslation(_tmpTranslation);
        final String _tmpFromLang;
        _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
        _item.setFrom(_tmpFromLang);
        final String _tmpToLang;
        _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
        _item.setTo(_tmpToLang);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on exception, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOlderThan(long lastTime) {
    __db.assertNotMainThread();
    // Borrowed from the shared statement. The bound value stays until release returns it, which
    // the finally block does even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lastTime);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public List<TranslationEntity> findByWord(String word) {
    // Exact equality rather than LIKE, so % and _ in the word are plain characters. Every matching
    // row is returned, in no fixed order.
    final String _sql = "SELECT * from translation_history WHERE word = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word binds NULL, and "word = NULL" matches no row, so the list is then empty.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "Translation");
      final int _cursorIndexOfFromLang = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfToLang = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TranslationEntity _item;
        _item = new TranslationEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWord;
        _tmpWord = _cursor.getString(_cursorIndexOfWord);
        _item.setWord(_tmpWord);
        final String _tmpTranslation;
        _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
        _item.setTranslation(_tmpTranslation);
        final String _tmpFromLang;
        _tmpFromLang = _cursor.getString(_cursorIndexOfFromLang);
        _item.setFrom(_tmpFromLang);
        final String _tmpToLang;
        _tmpToLang = _cursor.getString(_cursorIndexOfToLang);
        _item.setTo(_tmpToLang);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(TranslationEntity item) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Commits only when the insert returns normally; a thrown exception skips
      // setTransactionSuccessful and the transaction rolls back.
      __insertionAdapterOfTranslationEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TranslationEntity item) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle updates the single row keyed by the item's id, under the same commit-or-rollback
      // rule.
      __updateAdapterOfTranslationEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
