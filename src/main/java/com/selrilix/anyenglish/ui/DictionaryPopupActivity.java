/*
 * Shows a dictionary entry as a popup over a dimmed screen. onCreate reads a
 * DictionaryModule.Model from the launching intent, places a DictionaryFragment built from it, and
 * binds the header both to that model and to the module's live model data. The background fades in
 * over 600 ms while the content animation runs, and 250 ms after that animation starts the
 * module's own popup is dismissed. The user type observed from AppSettings decides whether an ad
 * banner is loaded, and the resulting AdManager follows the activity's pause, resume and destroy.
 * The close button and back both slide the root off screen and then finish.
 */
package com.selrilix.anyenglish.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.awesome.admanager.AdManager;
import com.selrilix.anyenglish.R;
import com.selrilix.anyenglish.WordsApplication;
import com.selrilix.anyenglish.model.USER;
import com.selrilix.anyenglish.module.DictionaryModule;
import com.selrilix.anyenglish.ui.fragment.DictionaryFragment;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.ActivityDictionaryPopupBinding;
import app.dictionary.promo.AppSettings;
import app.ui.BindingActivity;
import app.viewmodel.AdBannerViewModel;

public class DictionaryPopupActivity extends BindingActivity<ActivityDictionaryPopupBinding> {

    private static final String TAG = DictionaryPopupActivity.class.getSimpleName();
    /**
     * Taken from the intent extra keyed by the Model class name; it stays null when the extra is
     * absent.
     */
    private DictionaryModule.Model model;
    /**
     * Set only once ads are enabled, so it is null for premium users and before the first user
     * value arrives; every lifecycle use checks for null.
     */
    private AdManager adManager;

    private void subscribeUser() {
        // Observed with this activity as lifecycle owner, so each change of user type re-runs
        // applyUserType while the activity is active.
        AppSettings.getInstance(this).getUserLive().observe(this, this::applyUserType);
    }

    private void setupFragment() {
        binding.windowDictionary.close.setOnClickListener(v -> dismiss());
        binding.windowDictionary.open.setVisibility(View.INVISIBLE);
        binding.windowDictionary.setModel(this.model);
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate goes on to the observers.
        DictionaryFragment dictionaryFragment = DictionaryFragment.newInstance(model);
        dictionaryFragment.setGoogleFirst(true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, dictionaryFragment)
                .commitNow();
    }

    private void applyUserType(USER user) {
        // Switching on a null enum throws NullPointerException, so the live user value has to be
        // non-null; constants not listed here leave the ads unchanged.
        switch (user) {
            case PREMIUM:
                setAdsEnabled(false);
                break;
            case BEGINNER:
            case NORMAL:
                setAdsEnabled(true);
                break;
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void bindModel(DictionaryModule.Model dictionaryModel) {
        binding.windowDictionary.setModel(dictionaryModel);
    }

    private void setAdsEnabled(boolean enabled) {
        if (enabled) {
            // The previous manager is destroyed before a new one is loaded, so repeated emissions
            // for non-premium users hold just one AdManager.
            if (adManager != null) adManager.destroy();
            adManager = ViewModelProviders.of(this)
                    .get(AdBannerViewModel.class)
                    .loadAdInto(this, binding.bannerContainer, true);
        } else {
            // Only the banner views are removed; any existing adManager is kept and still gets
            // pause, resume and destroy calls.
            binding.bannerContainer.removeAllViews();
        }
    }

    private void playEntranceAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.dictionary_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The main-looper handler makes dismissPopup run on the UI thread 250 ms after the
                // entrance animation begins, independent of how long the animation lasts.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(this::hidePopup, 250);
            }

            private void hidePopup() {
                ((WordsApplication) DictionaryPopupActivity.this.getApplication()).getDictionaryModule().dismissPopup(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.contentLayout.startAnimation(animation);
    }

    private void dismiss() {
        // Moves the root down by its own height, for example 1200 px for a 1200 px root, over 400
        // ms, and finishes only when that animation ends.
        binding.getRoot().animate().translationYBy(binding.getRoot().getHeight())
                .withEndAction(this::finish)
                .setDuration(400)
                .start();
    }


    private void readModelFromIntent(Intent intent) {
        // The key is the Model class's fully qualified name, so the sender must use the same key.
        model = intent.getParcelableExtra(DictionaryModule.Model.class.getName());
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // An IllegalStateException from reading the resource or requesting the orientation is
        // caught, letting the popup open in whatever orientation it has.
        try {
            if (getResources().getBoolean(R.bool.portrait_only)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Window.setStatusBarColor exists from API 21, so older versions keep the default status
        // bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        inflateBinding(R.layout.activity_dictionary_popup);
        // ArgbEvaluator blends each channel from fully transparent black to black at alpha 0x80,
        // 128 of 255, roughly half opacity.
        ObjectAnimator anim = ObjectAnimator.ofObject(binding.coordinatorLayout,
                "backgroundColor", new ArgbEvaluator(), 0x00000000, 0x80000000);
        anim.setDuration(600);
        anim.start();
        playEntranceAnimation();
        readModelFromIntent(getIntent());
        // The fragment is built from the intent's model, and the live data observer below then
        // replaces the header model whenever the module emits a new one.
        setupFragment();
        ((WordsApplication) getApplication()).getDictionaryModule().getModelData().observe(this, model -> binding.windowDictionary.setModel(model));
        subscribeUser();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Only the field is updated; the fragment and header keep the model they already have
        // until the module's live data emits.
        readModelFromIntent(newIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public void onPause() {
        // Ads are paused before super.onPause, and destroyed before super.onDestroy, while the
        // activity is still in those states.
        if (adManager != null) {
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adManager != null) {
            adManager.destroy();
        }
        super.onDestroy();
    }
}
