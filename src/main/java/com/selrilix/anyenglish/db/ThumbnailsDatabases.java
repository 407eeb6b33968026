package com.selrilix.anyenglish.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.selrilix.anyenglish.db.entity.ThumbnailEntity;

import androidx.annotation.NonNull;
import e.c0.d0;

import app.data.dao.ThumbnailDao;

@e.c0.c(entities = {ThumbnailEntity.class}, version = 2)
public abstract class ThumbnailsDatabases extends RoomDatabase {
    private static final String TAG = "ThumbnailsDatabases";
    private static ThumbnailsDatabases instance;

    public abstract ThumbnailDao thumbnailDao();

    // Lazily builds the single instance on "thumbnails.db", registering MIGRATION_1_2 so files
    // still at version 1 can open.
    public static ThumbnailsDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (ThumbnailsDatabases.class) {
                instance = (ThumbnailsDatabases) d0.a(context, ThumbnailsDatabases.class, "thumbnails.db").b(MIGRATION_1_2).c().d();
            }
        }
        return instance;
    }

    // Drops the cached instance under the class lock, then builds and returns a fresh one.
    public static ThumbnailsDatabases resetInstance(Context context) {
        ThumbnailsDatabases thumbnailsDatabases;
        synchronized (ThumbnailsDatabases.class) {
            instance = null;
            thumbnailsDatabases = getInstance(context);
        }
        return thumbnailsDatabases;
    }


    /**
     * Migrates from version 1 to version 2.
     */
    public static final e.c0.t0.a MIGRATION_1_2 = new e.c0.t0.a(1, 2) {
        @Override
        public void a(@NonNull e.f0.a.c db) {
            // Version 2 expects only the `word_asc` index, so this older index is removed.
            db.J0("DROP INDEX 'index_thumbnail_word';");
        }
    };
}
