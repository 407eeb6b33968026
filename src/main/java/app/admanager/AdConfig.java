/*
 * Holds compile-time constants naming the library, its build type, and whether debug is on.
 */
package app.admanager;

public final class AdConfig {
  public static final String APPLICATION_ID = "com.awesome.admanager";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_NAME = "AdManager";
}
