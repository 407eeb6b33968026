/*
 * Routes the app's logging through static switches. Each level method writes to logcat under one
 * tag and, when htmlLogEnabled is also set, appends a numbered, colour-coded line to the shared
 * htmlLog string. loggingEnabled gates every output here, including the toast and timestamp
 * helpers, except verboseWhenDisabled, which prints only while it is off. All state is static and
 * unsynchronised, so every caller shares one buffer and counter, and reset clears both.
 */
package ad.core;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdLog {

    /**
     * While false, every logging method takes its plain branch. Set to true, each message is
     * prefixed with the caller's file, method and line from getCallerLocation.
     */
    private static final boolean TRACE_ENABLED = false;
    public static final class LogFlags {

        /**
         * String forms of a flag. AdUtils.isAppInBackground treats only TRUE_VALUE as a request to
         * actually query the process state.
         */
        public static final String TRUE_VALUE = "1";
        public static final String FALSE_VALUE = "0";

    }
    /**
     * The tag used to log to adb console.
     */
    public static final String LOG_TAG = "MZ_";

    private static final String LOG_PREFIX = "MZ_";
    /**
     * Master switch. When false, the level methods, showToast and getCurrentTime do nothing or
     * return empty.
     */
    public static boolean loggingEnabled = false;
    public static boolean javascriptLoggingEnabled = false;
    public static boolean htmlLogEnabled = false;
    /**
     * Grows by one HTML fragment per logged message and is only shrunk by reset.
     */
    public static String htmlLog = "";
    public static int logCount = 0;

    /**
     * Clears the buffer and restarts numbering, so the next entry is shown as "1.".
     */
    public static void reset(){
        htmlLog = "";
        logCount = 0;
    }

    /**
     * Picks a colour by level key and falls back to E57733 for an unknown key. For example, the
     * first error after reset appends "<font color='#FFFFFF'>1. </font><font
     * color='#CD0000'>msg</font><br>". The message is inserted as is, so any markup in it becomes
     * part of the HTML.
     */
    private static void appendHtmlLog(String msg,String lv){
        if(htmlLogEnabled){
            String color = "E57733";
            if("e".equals(lv)){
                color = "CD0000";
            }else if("d".equals(lv)){
                color = "EF8B47";
            }else if("i".equals(lv)){
                color = "aaaaaa";
            }else if("v".equals(lv)){
                color = "dcdcdc";
            }else if("w".equals(lv)){
               color = "E17878";
            }else if("devLog".equals(lv)){
                color = "DA70D6";
            }else if("javascriptLog".equals(lv)){
               color = "46D2D2";
            }

            logCount++;
            htmlLog += "<font color='#FFFFFF'>"+logCount+". </font>";
            htmlLog += "<font color='#"+color+"'>" + msg + "</font><br>";
        }
    }

    private static String getCallerLocation(){
        // Frame 4 is taken as the code that called the public logging method. Any extra call level
        // between them, such as error(message, e) calling error(message), shifts which frame is
        // reported.
        StackTraceElement element = Thread.currentThread().getStackTrace()[4];
        String called_by = "[ " + element.getFileName() + " / "
                + element.getMethodName() + " / "
                + element.getLineNumber() + " ] ";
        return called_by;
    }

    public static final void debug(String message) {
        if (loggingEnabled) {
            if (TRACE_ENABLED) {
                String pre = getCallerLocation();
                Log.d(LOG_PREFIX, pre + message);
                appendHtmlLog(pre + message, "d");
            } else {
                Log.d(LOG_PREFIX, message);
                appendHtmlLog(message, "d");
            }
        }
    }

    /**
     * Shows a verbose log message only while logging is disabled.
     */
    public static final void verboseWhenDisabled(String message) {
        // The inverse of verbose: it writes only to logcat, never to the HTML log, and only while
        // logging is off.
        if (!loggingEnabled) {
            if (TRACE_ENABLED) {
                String pre = getCallerLocation();
                Log.v(LOG_PREFIX, pre + message);
            } else {
                Log.v(LOG_PREFIX, message);
            }
        }
    }

    public static final void error(String message) {
        if (loggingEnabled) {
            if (TRACE_ENABLED) {
                String pre = getCallerLocation();
                Log.e(LOG_PREFIX, pre + message);
                appendHtmlLog(pre + message, "e");
            } else {
                Log.e(LOG_PREFIX, message);
                appendHtmlLog(message, "e");
            }
        }
    }

    /**
     * Logs the message followed by the throwable's stack trace.
     */
    public static final void error(String message, Throwable e) {
        // The stack trace is concatenated directly after the message with no separator, and it is
        // still subject to loggingEnabled through error(String).
        error(message + Log.getStackTraceString(e));
    }

    /**
     * Returns the empty string when logging is off, so callers can embed it in messages
     * unconditionally. A new formatter is built on each call.
     */
    public static final String getCurrentTime(){
        if(loggingEnabled){
            SimpleDateFormat sdformat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
            Date now = new Date(System.currentTimeMillis());
            return sdformat.format(now);
        }else{
            return "";
        }
    }

    public static final void info(String message) {
        if (loggingEnabled) {
            if (TRACE_ENABLED) {
                String pre = getCallerLocation();
                Log.i(LOG_PREFIX, pre + message);
                appendHtmlLog(pre + message, "i");
            } else {
                Log.i(LOG_PREFIX, message);
                appendHtmlLog(message, "i");
            }
        }
    }

    public static final void javascript(String message) {
        // Needs both switches. The logcat line carries a "MANJS LOG : " prefix, but the HTML entry
        // does not.
        if (loggingEnabled && javascriptLoggingEnabled) {
            if (TRACE_ENABLED) {
                String pre = getCallerLocation();
                Log.d(LOG_PREFIX, "MANJS LOG : " + pre + message);
                appendHtmlLog(pre + message, "javascriptLog");
            } else {
                Log.d(LOG_PREFIX, "MANJS LOG : " + message);
                appendHtmlLog(message, "javascriptLog");
            }
        }
    }

    public static final void showToast(Context context, String message) {
        // Toasts are shown only as a debugging aid while logging is enabled.
        if (AdLog.loggingEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static final void verbose(String message) {
        if (loggingEnabled) {
            if (TRACE_ENABLED) {
                String pre = getCallerLocation();
                Log.v(LOG_PREFIX, pre + message);
                appendHtmlLog(pre + message, "v");
            } else {
                Log.v(LOG_PREFIX, message);
                appendHtmlLog(message, "v");
            }
        }
    }

    public static final void warn(String message) {
        if (loggingEnabled) {
            if (TRACE_ENABLED) {
                String pre = getCallerLocation();
                Log.w(LOG_PREFIX, pre + message);
                appendHtmlLog(pre + message, "w");
            } else {
                Log.w(LOG_PREFIX, message);
                appendHtmlLog(message, "w");
            }
        }
    }

}
