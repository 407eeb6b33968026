package com.kakao.adfit.common.util;

import android.content.Context;

/**
 * Holds the application context for the AdFit parts that have no context of their own.
 */
public enum ContextHolder {
    INSTANCE;

    private Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
