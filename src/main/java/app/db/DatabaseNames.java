/*
 * Shared names and numbers: the assets folder and database file names that DatabaseCopier uses,
 * plus two state values and item and page limits.
 */
package app.db;

public class DatabaseNames {
    /**
     * Used as the folder under assets, and DatabaseCopier joins it with File.separator.
     */
    public static final String ASSETS_DIR = "db";
    public static final String DICTIONARIES_DB = "dictionaries.db";

    public static final String TRANSLATE_DB = "translate";
    public static final String BOOKS_DB = "books";
    public static final String WORDS_DB = "words";
    public static final String FAVORITE_DB = "favorite";

    public static final String SETTINGS_DB = "settings.db";
    public static final String SEARCH_HISTORY_DB = "search_history";
    public static final String TRANSLATION_HISTORY_DB = "translation_history";
    /**
     * DatabaseCopier compares asset names against this one to decide whether to skip the file.
     */
    public static final String THUMBNAILS_DB = "thumbnails.db";
    public static final String THUMBNAIL_DIR = "thumbnail";

    public static final long STATE_ONE = 1;
    public static final long STATE_TWO = 2;

    /**
     * Both limits are 10.
     */
    public static final int MAX_ITEMS = 10;
    public static final int PAGE_SIZE = 10;
}
