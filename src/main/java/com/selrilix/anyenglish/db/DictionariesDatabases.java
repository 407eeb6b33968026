package com.selrilix.anyenglish.db;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.selrilix.anyenglish.db.entity.DictionaryEntity;

import e.c0.d0;
import e.c0.r0;

import f.e.a.a.g_2;

import app.util.AppUtils;
import app.util.WordsLog;
import app.db.PipeListConverter;
import app.data.dao.DictionaryDao;
import app.dictionary.promo.AppSettings;

import java.util.Locale;

/**
 * One dictionary database file per language, at schema version 4.
 */
@e.c0.c(entities = {DictionaryEntity.class}, version = 4)
@r0(PipeListConverter.class)
public abstract class DictionariesDatabases extends RoomDatabase {

    private static final String TAG = DictionariesDatabases.class.getSimpleName();

    private static DictionariesDatabases instance;

    public abstract DictionaryDao dictionaryDao();

    public static final e.c0.t0.a MIGRATION_1_2 = new e.c0.t0.a(1, 2) {
        @Override
        public void a(e.f0.a.c database) {
        }
    };
    public static final e.c0.t0.a MIGRATION_2_3 = new e.c0.t0.a(2, 3) {
        @Override
        public void a(e.f0.a.c database) {
        }
    };

    public static final e.c0.t0.a MIGRATION_3_4 = new e.c0.t0.a(3, 4) {
        @Override
        public void a(e.f0.a.c database) {
        }
    };

    // The file is named after the language code: "en" gives "en.db". Files at versions 1, 2 or 3
    // go through the listed migrations to reach 4.
    private static DictionariesDatabases buildDatabase(Context context, String locale) {
        WordsLog.trace(TAG, "build() locale=" + locale);
        return (DictionariesDatabases) d0.a(context.getApplicationContext(),
                DictionariesDatabases.class,
                locale + ".db")
                .b(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .k(g_2.c(new SpannableStringBuilder(AppUtils.getSecret(context))))
                .c()
                .d();
    }

    // Returns one shared instance per process. When instance is still null after the locale
    // LiveData is hooked up, it is built from the current locale's language.
    public static DictionariesDatabases getInstance(final Context context) {

        if (instance == null) {
            synchronized (DictionariesDatabases.class) {
                LiveData<Locale> localeLiveData = AppSettings.getInstance(context).getLocaleLive();
                localeLiveData.observeForever(locale -> instance = buildDatabase(context, locale.getLanguage()));
                if (instance == null) {
                    instance = buildDatabase(context, localeLiveData.getValue().getLanguage());
                }
            }
        }
        return instance;
    }
}
