/*
 * Thin ViewModel over the BannerAdManager singleton. loadBanner forwards the activity and the
 * popup container to loadPopupBanner and returns its AdManager unchanged.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.awesome.admanager.AdManager;

import androidx.lifecycle.AndroidViewModel;

import app.util.WordsLog;
import app.dictionary.promo.BannerAdManager;

/**
 * Loads popup banners through the shared BannerAdManager. It keeps no container reference, so onCleared()
 * only logs.
 */
public class AdViewModel extends AndroidViewModel {
    private static final String TAG = AdViewModel.class.getSimpleName();

    private BannerAdManager adHelper;

    public AdViewModel(Application application) {
        super(application);
        adHelper = BannerAdManager.getInstance(application);
    }

    @Override
    public void onCleared() {
        // Clearing the ViewModel leaves whatever the popup container holds exactly as it is.
        WordsLog.trace(TAG, "onCleared() ");
    }

    public AdManager loadBanner(Activity activity, FrameLayout popupContainer) {
        return adHelper.loadPopupBanner(activity, popupContainer);
    }

}
