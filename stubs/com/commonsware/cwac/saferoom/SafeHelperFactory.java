/*
 * Stand-in for CWAC-SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom), which no registry here serves;
 * SQLCipher's native library would not load on this JVM either. It opens the database file with the framework's
 * SQLite, as Room's default FrameworkSQLiteOpenHelperFactory does: the passphrase is accepted and nothing is
 * decrypted, so the files it opens are plain SQLite.
 */
package com.commonsware.cwac.saferoom;

import android.text.Editable;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    /** The passphrase comes from a text field; it is not used. */
    public static SafeHelperFactory fromUser(Editable editor) {
        return new SafeHelperFactory();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
