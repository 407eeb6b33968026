package app.data.dao;

import androidx.lifecycle.LiveData;

import com.selrilix.anyenglish.db.entity.DictionaryEntity;

import e.c0.z;

import java.util.List;

@e.c0.b
public interface DictionaryDao {
    /**
     * Exact match on phrase. Returns null when nothing matches or word is null.
     */
    @z("SELECT * FROM translate WHERE phrase = :word")
    DictionaryEntity getTranslation(String word);

    @z("SELECT * FROM translate WHERE phrase = :word")
    LiveData<DictionaryEntity> observeTranslation(String word);

    @z("SELECT * FROM translate")
    LiveData<List<DictionaryEntity>> observeAllTranslations();
}
