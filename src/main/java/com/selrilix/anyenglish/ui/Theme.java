/*
 * Maps a theme index to a pair of style resources, one for the app and one for preferences, and
 * chooses a concrete theme at random when the last entry is picked.
 */
package com.selrilix.anyenglish.ui;

import com.selrilix.anyenglish.R;

import java.util.Random;

public enum Theme {
    WHITE(R.style.AppTheme_White, R.style.AppTheme_White_Preference),
    RED(R.style.AppTheme_Red, R.style.AppTheme_Red_Preference),
    PINK(R.style.AppTheme_Pink,R.style.AppTheme_Pink_Preference),
    ORANGE(R.style.AppTheme_Orange, R.style.AppTheme_Orange_Preference),
    GREEN(R.style.AppTheme_Green, R.style.AppTheme_Green_Preference),
    BLUE(R.style.AppTheme_Blue, R.style.AppTheme_Blue_Preference),
    CYAN(R.style.AppTheme_Cyan, R.style.AppTheme_Cyan_Preference),
    PURPLE(R.style.AppTheme_Purple,R.style.AppTheme_Purple_Preference),
    GRAY(R.style.AppTheme_Gray, R.style.AppTheme_Gray_Preference),
    LIGHT_GRAY(R.style.AppTheme_LightGray, R.style.AppTheme_LightGray_Preference),
    /**
     * RANDOM has no styles of its own (-1); ofIndex never returns it, because it swaps that index
     * for a real theme.
     */
    RANDOM(-1, -1);
    private int mStyleResId;
    private int mPreferenceStyle;

    Theme(int styleResId, int preferenceStyle) {
        mStyleResId = styleResId;
        mPreferenceStyle = preferenceStyle;
    }

    /**
     * Example: there are 11 values, so index 10 (RANDOM) becomes nextInt(10), which is one of 0 to
     * 9. Any other index is used as it is and must be within 0 to 10, or the array access throws.
     */
    public static Theme ofIndex(int index) {
        // RANDOM picks one of the other themes
        if (index == Theme.values().length - 1) {
            index = new Random().nextInt(Theme.values().length - 1);
        }
        return Theme.values()[index];
    }
    public int getPreferenceStyle() {
        return mPreferenceStyle;
    }

    public int getStyleResId() {
        return mStyleResId;
    }
}
