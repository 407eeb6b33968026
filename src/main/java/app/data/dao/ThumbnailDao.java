/*
 * Declares thumbnail table lookups. Lookups by word go through LIKE, so wildcards apply and ASCII
 * case is ignored; they return either once or as LiveData, and all rows can also be observed as
 * LiveData.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.selrilix.anyenglish.db.entity.ThumbnailEntity;

import java.util.List;

@Dao
public interface ThumbnailDao {
  @Query("SELECT * from thumbnail WHERE word LIKE :word")
  LiveData<ThumbnailEntity> observeByWord(String word);

  @Query("SELECT * from thumbnail WHERE word LIKE :word")
  ThumbnailEntity findByWord(String word);

  @Query("SELECT * from thumbnail")
  LiveData<List<ThumbnailEntity>> observeAll();
}
