package app.dictionary.promo;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.awesome.admanager.AdManager;
import com.awesome.admanager.data.AdType;

/**
 * Builds the app's ad managers: the banner at the bottom of a screen, and the ending ad in the
 * finish popup. Each one loads the ad list named after its type from AD_LIST_URL.
 */
public class BannerAdManager {

    /**
     * Where the ad lists are: AD_LIST_URL + the type's name.
     */
    public static String AD_LIST_URL = "https://tag.example/adlist/";

    private static BannerAdManager instance;

    public static synchronized BannerAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /**
     * alphaMode asks for the half banner in place of the banner.
     */
    public AdManager loadBanner(Activity activity, ViewGroup container, boolean alphaMode) {
        return load(activity, container, alphaMode ? AdType.HALF_BANNER : AdType.BANNER);
    }

    public AdManager loadPopupBanner(Activity activity, FrameLayout container) {
        return load(activity, container, AdType.ENDING);
    }

    public void clearBanner(ViewGroup container) {
        container.removeAllViews();
    }

    private AdManager load(Activity activity, ViewGroup container, AdType adType) {
        AdManager adManager = new AdManager(activity, container, adType, AD_LIST_URL + adType.getName());
        adManager.load();
        return adManager;
    }
}
