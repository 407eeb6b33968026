/*
 * Shows the settings fragment above a banner whose presence follows the user type from AppSettings
 * live data: PREMIUM removes it, and BEGINNER or NORMAL rebuild it. The banner is paused, resumed
 * and destroyed with the activity, and each resume warns with a snackbar while the device manager
 * reports the device full. THEME_CHANGED_KEY is the extra that MainActivity checks to reopen this
 * screen.
 */
package com.selrilix.anyenglish.ui;

import com.google.android.material.snackbar.Snackbar;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.awesome.admanager.AdManager;
import com.selrilix.anyenglish.R;
import app.util.AppUtils;
import com.selrilix.anyenglish.data.DeviceManager;
import app.dictionary.promo.AppSettings;
import app.databinding.ActivitySettingsBinding;
import com.selrilix.anyenglish.model.USER;
import app.words.main.ui.settings.SettingsFragment;
import app.viewmodel.AdBannerViewModel;
import app.ui.BindingActivity;

public class SettingsActivity extends BindingActivity<ActivitySettingsBinding> {
    private static final String TAG = SettingsActivity.class.getSimpleName();
    public static final String THEME_CHANGED_KEY = "theme_changed";
    /**
     * Extra keys that other code uses to pass list position to and from this screen.
     */
    public static final String FIRST_VISIBLE_KEY = "first_visible";
    public static final String SCROLL_OFFSET_KEY = "scroll_offset";
    private AdBannerViewModel adViewModel;
    private AdManager bannerAd;

    /**
     * Every visible call builds a new banner into the container. Any earlier banner is destroyed
     * first, and hiding also removes the views.
     */
    private void updateBanner(boolean visible) {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        if (visible) {
            bannerAd = adViewModel.loadAd(this, binding.bannerContainer);
        } else {
            binding.bannerContainer.removeAllViews();
        }
    }

    private void setupViewModel() {
        // Must be assigned before the observer is registered, since every user change calls
        // updateBanner, which loads through adViewModel.
        adViewModel = ViewModelProviders.of(this)
                .get(AdBannerViewModel.class);
        AppSettings.getInstance(this)
                .getUserLive()
                .observe(this,user -> onUserChanged(user));
    }

    private void onUserChanged(USER user) {
        switch (user) {
            case PREMIUM:
                updateBanner(false);
                break;
            case NORMAL:
            case BEGINNER:
                updateBanner(true);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBinding(R.layout.activity_settings);
        // commitNow attaches the settings fragment at once, before any banner work starts.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, new SettingsFragment()).commitNow();
        setupViewModel();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
        // Checked on every resume, so the warning shows again each time the user comes back while
        // the device is full.
        if (DeviceManager.getInstance().isDeviceFull()) {
            AppUtils.showToastRes(binding.getRoot(),R.string.error_msg_full_device,Snackbar.LENGTH_LONG);
        }
    }
}
