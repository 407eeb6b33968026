/*
 * Holds search history and translation entries in one Room database file, "settings.db", shared
 * through getInstance. The first call builds it under double-checked locking on the volatile
 * field, and later calls return the same object. Unlike the dictionary databases it uses Room's
 * default open helper, does not depend on the locale and allows main-thread queries.
 */
package com.selrilix.anyenglish.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import androidx.room.Database;
import androidx.room.Room;

import app.data.dao.SearchHistoryDao;
import app.data.dao.TranslationDao;
import app.db.entity.SearchEntity;
import app.db.entity.TranslationEntity;

@Database(entities = {SearchEntity.class, TranslationEntity.class}, version = 1)
public abstract class SettingsDatabases extends RoomDatabase {

    private static final String TAG = SettingsDatabases.class.getSimpleName();

    private static volatile SettingsDatabases instance;

    public abstract SearchHistoryDao searchHistoryDao();
    public abstract TranslationDao translationDao();

    public static SettingsDatabases getInstance(final Context context) {

        if (instance == null) {
            synchronized (SettingsDatabases.class) {
                if (instance == null) {
                    // The file name is fixed, so a locale change leaves this database untouched.
                    instance = Room.databaseBuilder(context, SettingsDatabases.class, "settings.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
