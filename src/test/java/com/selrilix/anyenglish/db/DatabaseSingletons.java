package com.selrilix.anyenglish.db;

import androidx.room.RoomDatabase;

import java.lang.reflect.Field;

/**
 * Test helper: each Robolectric test gets a new app folder, while the databases' getInstance singletons live on in
 * the shared class loader. This closes and forgets them after a test.
 */
public final class DatabaseSingletons {
    private static final String[] DATABASES = {
            "com.selrilix.anyenglish.db.VocabulariesDatabases", "com.selrilix.anyenglish.db.DictionariesDatabases",
            "com.selrilix.anyenglish.db.ThumbnailsDatabases", "com.selrilix.anyenglish.db.SettingsDatabases"};

    private DatabaseSingletons() {
    }

    public static void reset() {
        for (String name : DATABASES) {
            try {
                Field field = Class.forName(name).getDeclaredField("instance");
                field.setAccessible(true);
                RoomDatabase database = (RoomDatabase) field.get(null);
                if (database != null) database.close();
                field.set(null, null);
            } catch (ClassNotFoundException notCompiledYet) {
                // the class is still on the build's exclude list
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
