/*
 * Keeps one process-wide Room database over the thumbnail table, stored as thumbnails.db at
 * version 2, and declares the step that upgrades a version 1 file.
 */
package com.selrilix.anyenglish.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.selrilix.anyenglish.db.entity.ThumbnailEntity;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.ThumbnailDao;

@Database(entities = {ThumbnailEntity.class}, version = 2)
public abstract class ThumbnailsDatabases extends RoomDatabase {
    private static final String TAG = "ThumbnailsDatabases";
    private static volatile ThumbnailsDatabases instance;

    public abstract ThumbnailDao thumbnailDao();

    public static ThumbnailsDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (ThumbnailsDatabases.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context, ThumbnailsDatabases.class, "thumbnails.db").addMigrations(MIGRATION_1_2).allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public static ThumbnailsDatabases resetInstance(Context context) {
        ThumbnailsDatabases thumbnailsDatabases;
        synchronized (ThumbnailsDatabases.class) {
            // The class lock is reentrant, so getInstance's own synchronized block runs inside
            // this one, and no other thread can see the null in between.
            instance = null;
            thumbnailsDatabases = getInstance(context);
        }
        return thumbnailsDatabases;
    }


    /**
     * Migrates from version 1 to version 2.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // DROP INDEX without IF EXISTS throws when the index is missing, and that aborts the
            // upgrade.
            db.execSQL("DROP INDEX 'index_thumbnail_word';");
        }
    };
}
