/*
 * Reads and writes translation history through the TranslationDao from the SettingsDatabases
 * singleton. saveHistory turns a TranslationData result into a TranslationEntity. It then either
 * refreshes the timestamp of an equal stored row or inserts a new row, so repeated lookups of the
 * same translation keep one entry. getHistory and deleteHistory pass straight through to the DAO.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.google.common.base.Joiner;
import com.selrilix.anyenglish.db.SettingsDatabases;

import app.util.WordsLog;
import app.data.dao.TranslationDao;
import app.db.entity.TranslationEntity;
import app.model.TranslationRecord;
import app.dictionary.promo.WebTranslator.TranslationData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class HistoryViewModel extends AndroidViewModel {
    private static final String TAG = HistoryViewModel.class.getSimpleName();
    private TranslationDao historyDao;

    public HistoryViewModel(Application application) {
        super(application);
        historyDao = SettingsDatabases.getInstance(application).translationDao();
    }

    public void deleteHistory(long id) {
        // Passes the id to the DAO's deleteOlderThan query, and that query decides which rows go.
        historyDao.deleteOlderThan(id);
    }

    public List<? extends TranslationRecord> getHistory() {
        return historyDao.getRecentHistory();
    }

    public void saveHistory(TranslationData d) {
        String keyword;
        try {
            // The keyword may arrive URL-encoded: "good%20morning" decodes to "good morning". A
            // malformed escape such as a lone "%" throws IllegalArgumentException, and the raw
            // keyword is then stored unchanged.
            keyword = URLDecoder.decode(d.keyword, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            keyword = d.keyword;
        }

        TranslationEntity entity = new TranslationEntity();
        entity.setWord(keyword);
        // Several translations are stored as one string, so ["hi", "hello"] becomes "hi, hello".
        // With no translations, the keyword itself is stored as the translation.
        if (d.translations.size() > 0) {
            String translation = Joiner.on(", ").join(d.translations);
            entity.setTranslation(translation);
        } else {
            entity.setTranslation(keyword);
        }
        entity.setFrom(d.from);
        entity.setTo(d.to);
        entity.setTime(System.currentTimeMillis());

        List<TranslationEntity> list = historyDao.findByWord(keyword);
        // Candidates share the decoded word, and TranslationEntity.equals decides whether one is
        // the same entry. On a match only its time is refreshed, and the insert is skipped.
        for (TranslationEntity e : list) {
            if (e.equals(entity)) {
                WordsLog.trace(TAG, "saveHistory() " + e);
                WordsLog.trace(TAG, "saveHistory() " + entity);
                e.setTime(entity.getTime());
                historyDao.update(e);
                return;
            }
        }

        historyDao.insert(entity);
    }
}
