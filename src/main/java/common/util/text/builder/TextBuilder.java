package common.util.text.builder;

import android.util.Log;

import ad.core.AdLog;

/**
 * Builds the SDK's log lines. of, begin, start and create open a line with its label; handleError,
 * logError, logException and appendError add a throwable's stack trace to it and log it as an
 * error.
 */
public class TextBuilder {

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder begin(String text) {
        return of(text);
    }

    public static StringBuilder start(String text) {
        return of(text);
    }

    public static StringBuilder create(String text) {
        return of(text);
    }

    public static void handleError(Throwable e, StringBuilder line) {
        AdLog.error(line.append(Log.getStackTraceString(e)).toString());
    }

    public static void logError(Throwable e, StringBuilder line) {
        handleError(e, line);
    }

    public static void logException(Throwable e, StringBuilder line) {
        handleError(e, line);
    }

    public static void appendError(Throwable e, StringBuilder line) {
        handleError(e, line);
    }
}
