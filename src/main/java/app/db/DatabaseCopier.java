/*
 * Copies prebuilt database files from the assets db folder into the app's database folder.
 * copyDictionariesIfMissing copies only when dictionaries.db is absent, and then runs
 * copyAllDatabases, which skips the thumbnails database when zh.db already exists.
 * copyAllDatabasesSafely skips the thumbnails database every time. Both loops pass each asset name
 * to copyDatabase, which overwrites the target file. Errors are printed rather than thrown, so
 * callers cannot tell whether a copy failed.
 */
package app.db;

import android.content.Context;

import app.util.WordsLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseCopier {
    private static final String TAG = DatabaseCopier.class.getSimpleName();

    /**
     * Copies assets db/<name> over the same-named file in the database folder. Errors are
     * printed, and a partially written file is deleted.
     */
    private static void copyDatabase(Context context, String name) {
        WordsLog.trace(TAG, "copyDatabaseFromAssets() " + name);
        InputStream myInput = null;
        OutputStream myOutput = null;
        try {
            // An asset named dictionaries.db is read from "db/dictionaries.db" and written to the
            // database file with the same name.
            myInput = context.getAssets().open(DatabaseNames.ASSETS_DIR + File.separator + name);
            File databaseFile = context.getDatabasePath(name);

            // nothing is copied when the database folder can't be created
            if (databaseFile.getParentFile().exists() || databaseFile.getParentFile().mkdirs()) {
                // Opening the stream truncates any existing file, which is why the catch block
                // deletes it.
                myOutput = new FileOutputStream(databaseFile);
                // transfer byte to inputfile to outputfile
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
            }

            WordsLog.trace(TAG, "copyDatabaseFromAssets() " + databaseFile.exists() + ", " + databaseFile);
        } catch (Exception e) {
            e.printStackTrace();
            if (myOutput != null) {
                // myOutput is non-null only after the target was opened, so a possibly partial
                // file is removed. A failure before that point, such as a missing asset, leaves
                // the old file in place.
                context.getDatabasePath(name).delete();
            }
        } finally {
            // Close the streams
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (myOutput != null) {
                try {
                    // Flushes before closing so buffered bytes reach the file.
                    myOutput.flush();
                    myOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void copyAllDatabases(Context context) {
        WordsLog.trace(TAG, "copyDatabasesFromAssets()");
        // The empty default makes the loop do nothing when listing the assets fails.
        String[] assets = new String[0];
        try {
            assets = context.getAssets().list(DatabaseNames.ASSETS_DIR);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (String file : assets) {
            // The thumbnails database is skipped only when zh.db is already present, and any other
            // asset is copied.
            if (file.equals(DatabaseNames.THUMBNAILS_DB)
                    && context.getDatabasePath("zh.db").exists()) {
                // do nothing
            } else {
                copyDatabase(context, file);
            }
        }
    }

    public static void copyAllDatabasesSafely(Context context) {
        try {
            final String[] assets = context.getAssets().list(DatabaseNames.ASSETS_DIR);
            // The null check guards the loop, and an IOException from listing skips every copy.
            if (assets != null) {
                for (String file : assets) {
                    // Here the thumbnails database is never copied.
                    if (file.equals(DatabaseNames.THUMBNAILS_DB)) continue;
                    copyDatabase(context, file);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean hasDictionaryDatabase(Context context) {
        return context.getDatabasePath(DatabaseNames.DICTIONARIES_DB).exists();
    }

    /**
     * Copies the databases from the assets if the dictionary database is missing; returns whether it did.
     */
    public static boolean copyDictionariesIfMissing(Context context) {
        // Only the file's presence is checked, not its contents.
        if (!hasDictionaryDatabase(context)) {
            copyAllDatabases(context);
            // Returns true even when individual copies failed, because copyDatabase handles its
            // own errors.
            return true;
        }
        return false;
    }
}
