/*
 * Keeps one process-wide Room database, dictionaries.db at version 3, with book, word and favorite
 * entities, opened through SafeHelperFactory with the passphrase from AppUtils.getSecret.
 * getInstance builds it lazily under a class lock and registers two migrations. The step from 1 to
 * 2 copies subscription values and favorites from an older dict.db in the same directory, and the
 * step from 2 to 3 only logs.
 */
package com.selrilix.anyenglish.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.SpannableStringBuilder;
import android.util.Log;

import androidx.room.RoomDatabase;

import com.selrilix.anyenglish.db.entity.WordEntity;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.AppUtils;
import app.data.dao.BookDao;
import app.data.dao.WordDao;
import app.db.entity.BookEntity;
import app.db.entity.FavoriteEntity;
import com.commonsware.cwac.saferoom.SafeHelperFactory;

import java.io.File;

@Database(entities = {BookEntity.class, WordEntity.class, FavoriteEntity.class}, version = 3)
public abstract class VocabulariesDatabases extends RoomDatabase {
    private static final String TAG = "VocabulariesDatabases";
    private static volatile VocabulariesDatabases instance;

    public abstract BookDao bookDao();

    public abstract WordDao wordDao();

    public static VocabulariesDatabases getInstance(Context context) {
        if (instance == null) {
            synchronized (VocabulariesDatabases.class) {
                if (instance == null) {
                    // The secret is wrapped in a SpannableStringBuilder because
                    // SafeHelperFactory.fromUser takes an Editable; the first context passed in is
                    // the one kept.
                    instance = Room.databaseBuilder(context, VocabulariesDatabases.class, "dictionaries.db").addMigrations(MIGRATION_1_2, MIGRATION_2_3).openHelperFactory(SafeHelperFactory.fromUser(new SpannableStringBuilder(AppUtils.getSecret(context)))).allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    /**
     * Migrates from version 1 to version 2, copying subscriptions and favorites
     * from the old dict.db next to this database, if it exists.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            String path = db.getPath();
            Log.d(TAG, new StringBuilder("migrate() path=").append(path).toString());
            // getParent() gives the directory of the database being migrated, so dict.db is looked
            // up beside it; if it is absent, this step changes nothing.
            File file = new File(new File(path).getParent() + "/dict.db");
            if (file.exists()) {
                String oldPath = file.getPath();
                // The old file is only read.
                SQLiteDatabase sqliteDatabase = SQLiteDatabase.openDatabase(oldPath, null, SQLiteDatabase.OPEN_READONLY);

                Cursor cursor = null;
                try {
                    // Columns are read by position from SELECT *: index 0 is matched against
                    // books._id and index 3 becomes subscription, so this depends on the old
                    // table's column order.
                    cursor = sqliteDatabase.rawQuery("SELECT * FROM WordBookItem", null);
                    if (cursor != null) {
                        // The count check skips moveToFirst on an empty result, where the do-while
                        // would otherwise read a row that does not exist.
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                db.execSQL("UPDATE books SET subscription=" + cursor.getInt(3) +
                                        " WHERE _id=" + cursor.getLong(0));
                            } while (cursor.moveToNext());
                        }
                    }
                } catch (RuntimeException e) {
                    // A failure here is printed and swallowed, so the favorites copy below still
                    // runs and the upgrade continues with whatever rows were already updated.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                cursor = null;
                try {
                    cursor = sqliteDatabase.rawQuery("SELECT * FROM favorite", null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                // Column 1 of each old favorite row becomes word_id in the new
                                // favorite table, one insert per row.
                                db.execSQL("INSERT INTO favorite(word_id) VALUES (" + cursor.getInt(1) + ")");
                            } while (cursor.moveToNext());
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                sqliteDatabase.close();
            }
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // No schema change happens in this step; only the version number moves to 3.
            Log.d(TAG, "migrate() 2 to 3");
        }
    };
}
