/*
 * Logging wrapper that tags output as "Words." plus a sub-tag; debug and warn write to Logcat,
 * while trace discards its message.
 */
package app.util;

import android.util.Log;

public class WordsLog {

    private static final String TAG = "Words";

    public static void trace(String subTag, String message) {
        // Trace output is disabled.
    }

    public static void debug(String subTag, String message) {
        Log.d(TAG + "." + subTag, message);
    }

    public static void warn(String subTag, String message) {
        Log.w(TAG + "." + subTag, message);
    }

}
