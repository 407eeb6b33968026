/*
 * Declares lookups on the translate table by exact phrase, either blocking or as LiveData, plus a
 * LiveData of every row.
 */
package app.data.dao;

import androidx.room.Dao;

import androidx.lifecycle.LiveData;

import com.selrilix.anyenglish.db.entity.DictionaryEntity;

import androidx.room.Query;

import java.util.List;

@Dao
public interface DictionaryDao {
    @Query("SELECT * FROM translate WHERE phrase = :word")
    DictionaryEntity getTranslation(String word);

    @Query("SELECT * FROM translate WHERE phrase = :word")
    LiveData<DictionaryEntity> observeTranslation(String word);

    @Query("SELECT * FROM translate")
    LiveData<List<DictionaryEntity>> observeAllTranslations();
}
