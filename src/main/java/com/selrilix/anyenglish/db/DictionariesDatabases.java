/*
 * Provides one shared Room database of dictionary entries whose file name follows the app's
 * current language, for example "en.db" for an English locale. The first getInstance call
 * subscribes to the locale LiveData, so each later locale emission builds a database for that
 * language and closes the one it replaces. Every database is opened through SafeHelperFactory with
 * the passphrase from AppUtils.getSecret, allows main-thread queries and registers three
 * migrations leading to schema version 4.
 */
package com.selrilix.anyenglish.db;

import android.content.Context;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.selrilix.anyenglish.db.entity.DictionaryEntity;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.TypeConverters;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

import app.util.AppUtils;
import app.util.WordsLog;
import app.db.PipeListConverter;
import app.data.dao.DictionaryDao;
import app.dictionary.promo.AppSettings;

import java.util.Locale;

@Database(entities = {DictionaryEntity.class}, version = 4)
@TypeConverters(PipeListConverter.class)
public abstract class DictionariesDatabases extends RoomDatabase {

    private static final String TAG = DictionariesDatabases.class.getSimpleName();

    private static DictionariesDatabases instance;

    // Implemented by the Room subclass DictionariesDatabases_Impl, which builds one DictionaryDao
    // per database instance.
    public abstract DictionaryDao dictionaryDao();

    // Registered together in buildDatabase so a file at version 1, 2 or 3 steps up to version 4;
    // each migrate body runs no SQL.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    private static DictionariesDatabases buildDatabase(Context context, String locale) {
        WordsLog.trace(TAG, "build() locale=" + locale);
        // The application context is used so the database does not hold the caller's context, and
        // fromUser takes an Editable, hence the SpannableStringBuilder around the secret.
        return Room.databaseBuilder(context.getApplicationContext(),
                DictionariesDatabases.class,
                locale + ".db")
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4)
                .openHelperFactory(SafeHelperFactory.fromUser(new SpannableStringBuilder(AppUtils.getSecret(context))))
                .allowMainThreadQueries()
                .build();
    }

    public static DictionariesDatabases getInstance(final Context context) {

        if (instance == null) {
            synchronized (DictionariesDatabases.class) {
                LiveData<Locale> localeLiveData = AppSettings.getInstance(context).getLocaleLive();
                // Runs on each locale emission; the new database is assigned to instance before
                // the previous one is closed.
                localeLiveData.observeForever(locale -> {
                    DictionariesDatabases previous = instance;
                    instance = buildDatabase(context, locale.getLanguage());
                    if (previous != null) {
                        previous.close();
                    }
                });
                // observeForever delivers an already-set locale at once, which builds the database
                // through the lambda above; this branch builds it only when nothing was delivered.
                if (instance == null) {
                    instance = buildDatabase(context, localeLiveData.getValue().getLanguage());
                }
            }
        }
        return instance;
    }
}
