/*
 * Loads a banner ad into a container supplied by the caller, through the shared BannerAdManager
 * singleton, and removes that banner when the ViewModel is cleared. loadAd and loadAdInto store
 * the container in a weak reference. createAdManager then reads it back and hands it to
 * loadBanner, so the ViewModel never keeps a view alive after its screen is gone. onCleared reads
 * the same reference, so it only acts on the last container passed in.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.awesome.admanager.AdManager;

import androidx.lifecycle.AndroidViewModel;

import app.dictionary.promo.BannerAdManager;

import java.lang.ref.WeakReference;

public class AdBannerViewModel extends AndroidViewModel {
    private static final String TAG = AdBannerViewModel.class.getSimpleName();

    private BannerAdManager adHelper;
    /**
     * Null until the first loadAd or loadAdInto call, and createAdManager relies on that call
     * having set it.
     */
    private WeakReference<ViewGroup> bannerContainer;
    private WeakReference<View> adView;

    public AdBannerViewModel(Application application) {
        super(application);
        adHelper = BannerAdManager.getInstance(application);
    }

    private AdManager createAdManager(Activity activity, boolean alphaMode) {
        // If the container has already been garbage-collected, no banner is loaded and null is
        // returned.
        if (bannerContainer.get() != null) {
            return buildAdManager(activity, bannerContainer.get(), alphaMode);
        }
        return null;
    }

    private AdManager buildAdManager(Activity activity, ViewGroup adContainer, boolean alphaMode) {
        return adHelper.loadBanner(activity, adContainer, alphaMode);
    }

    @Override
    public void onCleared() {
        if (bannerContainer != null) {
            ViewGroup adContainer = bannerContainer.get();
            // clearBanner runs only when the container still exists and holds at least one child,
            // so a collected or empty container is left alone.
            if (adContainer != null && adContainer.getChildCount() > 0) {
                adHelper.clearBanner(adContainer);
            }
        }
    }

    public AdManager loadAd(Activity activity, ViewGroup container) {
        // Same as loadAdInto with alphaMode false.
        return loadAdInto(activity, container, false);
    }


    /**
     * Replaces any earlier container, so onCleared() only clears the most recent one.
     */
    public AdManager loadAdInto(Activity activity, ViewGroup container, boolean alphaMode) {
        bannerContainer = new WeakReference<>(container);
        return createAdManager(activity, alphaMode);
    }

}
