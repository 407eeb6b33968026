/*
 * Stand-in for the Audience Network SDK, an ad service that is not rebuilt here.
 * Only the initialize call the application makes; it does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
