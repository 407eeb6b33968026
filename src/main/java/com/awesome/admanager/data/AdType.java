package com.awesome.admanager.data;

import java.util.Locale;

/**
 * The kinds of ad the app shows; each has its own ad list.
 */
public enum AdType {
    BANNER,
    HALF_BANNER,
    ENDING;

    /**
     * The ad list's name, also its key in the stored lists.
     */
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
