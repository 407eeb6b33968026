/*
 * Declares operations on translation_history: lookups by exact word and the ten newest rows,
 * deletion of rows older than a time, and insert and update of single entries.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.db.entity.TranslationEntity;

import java.util.List;

@Dao
public interface TranslationDao {
  @Query("SELECT * from translation_history WHERE word = :word")
  List<TranslationEntity> findByWord(String word);

  @Query("SELECT * from translation_history order by time desc LIMIT 10")
  List<TranslationEntity> getRecentHistory();

  /**
   * Strict less-than, so a row timed exactly at lastTime is kept.
   */
  @Query("DELETE FROM translation_history WHERE time < :lastTime")
  void deleteOlderThan(long lastTime);

  /**
   * REPLACE: an existing row with a clashing key is deleted and this one written
   * instead.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(TranslationEntity item);

  @Update
  void update(TranslationEntity item);
}
