/*
 * Backs the translator screen with the search-history table and the extra dictionaries enabled in
 * AppSettings. recordQuery keeps one row per query text and refreshes its timestamp when the query
 * repeats. getEntries and deleteEntry pass through to SearchHistoryDao. getEnabledTranslators maps
 * the stored settings to DictionaryModule.Translator constants.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.annimon.stream.Stream;
import com.selrilix.anyenglish.db.SettingsDatabases;
import com.selrilix.anyenglish.module.DictionaryModule;

import app.data.dao.SearchHistoryDao;
import app.db.entity.SearchEntity;
import app.model.SearchRecord;
import app.dictionary.promo.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class TranslatorViewModel extends AndroidViewModel {
    private static final String TAG = TranslatorViewModel.class.getSimpleName();
    private SearchHistoryDao searchHistoryDao;

    public TranslatorViewModel(Application application) {
        super(application);
        searchHistoryDao = SettingsDatabases.getInstance(application).searchHistoryDao();
    }

    public void deleteEntry(long id) {
        searchHistoryDao.deleteOlderThan(id);
    }

    public List<? extends SearchRecord> getEntries() {
        return searchHistoryDao.getRecentSearches();
    }

    /**
     * Each stored string is an index into Translator.values() in declaration order, so ["0", "2"]
     * yields the first and third constants, in stored order. A non-numeric string throws
     * NumberFormatException, and an index past the last constant throws
     * ArrayIndexOutOfBoundsException.
     */
    public ArrayList<DictionaryModule.Translator> getEnabledTranslators(Context context) {
        ArrayList<String> enabledDictionaries = AppSettings.getInstance(getApplication()).getExtraDictionaries(context);
        DictionaryModule.Translator[] translators = DictionaryModule.Translator.values();

        final ArrayList<DictionaryModule.Translator> enabled = new ArrayList<>();
        Stream.of(enabledDictionaries).forEach(s -> {
            enabled.add(translators[Integer.valueOf(s)]);
        });

        return enabled;
    }


    public void recordQuery(String q) {
        // An exact-text lookup decides between refreshing an existing row and inserting a new one,
        // so the same query text is never inserted twice through this method.
        SearchEntity searchRecord = searchHistoryDao.getSearchByText(q);
        if (searchRecord != null) {
            searchRecord.setTime(System.currentTimeMillis());
            searchHistoryDao.update(searchRecord);
        } else {
            searchRecord = new SearchEntity();
            searchRecord.setText(q);
            searchRecord.setTime(System.currentTimeMillis());
            searchHistoryDao.insertOrReplace(searchRecord);
        }
    }

}
