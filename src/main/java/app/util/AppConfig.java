/*
 * Compile-time build constants: a release build with debugging off, the package id, version code
 * and name, three custom intent action strings and an empty flavor, all inlined into callers.
 */
package app.util;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selrilix.anyenglish";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 71;
  public static final String VERSION_NAME = "3.2.0";
  public static final String ACTION_WORDS_RECEIVER = "selrilix.intent.action.WORDS_RECEVIER";
  public static final String ACTION_SPEAK_WORD = "selrilix.intent.action.SPEAK_WORD";
  public static final String ACTION_TOGGLE_FAVORITE = "selrilix.intent.action.TOGGLE_FAVORITE";
  public static final String FLAVOR = "";
}
