package com.kakao.adfit.common.report;

import android.util.Log;

/**
 * Reports the errors that AdFit's parts catch, to the error log.
 */
public class ErrorReporter {

    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Throwable e) {
        Log.e("AdFit", "error", e);
    }
}
