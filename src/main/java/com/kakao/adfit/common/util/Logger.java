/*
 * Each message goes to Log.d under the tag "AdFit".
 */
package com.kakao.adfit.common.util;

import android.util.Log;

/**
 * AdFit's debug log.
 */
public class Logger {

    public static void debug(String message) {
        Log.d("AdFit", message);
    }
}
