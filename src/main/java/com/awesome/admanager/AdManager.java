package com.awesome.admanager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.awesome.admanager.data.Ad;
import com.awesome.admanager.data.AdType;
import com.google.gson.Gson;

import ad.banner.AdBannerView;
import ad.callback.ImmediateBannerNotifier;
import ad.callback.ImmediateEndingNotifier;
import ad.network.ManPlusBannerAd;
import ad.network.ManPlusEndingAd;
import app.admanager.AdFailureHandler;
import app.admanager.base.AdComponent;
import app.admanager.base.AdListener;
import app.admanager.network.AdLoader;

/**
 * Shows one ad of a type in a container. The type's ad list comes through AdLoader, which stores
 * what it fetches: a list stored before is served at once, a first list as soon as it is stored.
 * The list's ads are loaded one after another until one loads, and its view goes into the
 * container; when none is left, AdFailureHandler ends the round with nothing shown.
 */
public class AdManager implements AdListener {

    /**
     * Logs load times and error codes under the tag "AdManagerTest".
     */
    public static boolean TEST = false;

    private final Activity activity;
    private final ViewGroup container;
    private final AdType adType;
    private final AdLoader loader;
    private final SharedPreferences prefs;
    private AdComponent component;
    private Object adView;

    private final SharedPreferences.OnSharedPreferenceChangeListener listStored = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (adType.getName().equals(key)) {
                prefs.unregisterOnSharedPreferenceChangeListener(this);
                if (addStoredAds()) {
                    requestAd();
                }
            }
        }
    };

    /**
     * source is the address of the ad list, as AdLoader takes it.
     */
    public AdManager(Activity activity, ViewGroup container, AdType adType, String source) {
        this.activity = activity;
        this.container = container;
        this.adType = adType;
        this.loader = new AdLoader(activity, source, adType);
        this.prefs = activity.getSharedPreferences("AdManager", Context.MODE_PRIVATE);
    }

    /**
     * With no list stored yet, the one the loader fetches now is served once it is stored.
     */
    public void load() {
        if (!addStoredAds()) {
            prefs.registerOnSharedPreferenceChangeListener(listStored);
        }
        loader.loadAds(ads -> requestAd(), () -> { });
    }

    private boolean addStoredAds() {
        String json = prefs.getString(adType.getName(), "");
        if (json.isEmpty()) {
            return false;
        }
        for (Ad ad : new Gson().fromJson(json, Ad[].class)) {
            loader.addAd(ad);
        }
        return true;
    }

    private void requestAd() {
        loader.requestAd(this::loadAd, new AdFailureHandler(this));
    }

    /**
     * An ad without a key holds its place in the list and loads with nothing to show.
     */
    private void loadAd(Ad ad) {
        boolean placeholder = ad.key == null || ad.key.isEmpty();
        if (ad.type == AdType.ENDING) {
            component = placeholder ? new ImmediateEndingNotifier(ad) : new ManPlusEndingAd(activity, ad);
        } else {
            component = placeholder ? new ImmediateBannerNotifier(ad) : new ManPlusBannerAd(activity, ad, container);
        }
        component.setListener(this);
        component.load();
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad, @Nullable Object view) {
        adView = view;
        if (view instanceof View) {
            container.removeAllViews();
            container.addView((View) view);
        }
    }

    /**
     * A failed ad hands on to the next one; null, from AdFailureHandler, means none is left.
     */
    @Override
    public void onAdFailedToLoad(Ad ad) {
        release();
        if (ad != null) {
            requestAd();
        }
    }

    public void pause() {
        if (component != null) {
            component.onPause();
        }
        if (adView instanceof AdBannerView) {
            ((AdBannerView) adView).onPause();
        }
    }

    public void resume() {
        if (adView instanceof AdBannerView) {
            ((AdBannerView) adView).onResume();
        }
    }

    public void destroy() {
        prefs.unregisterOnSharedPreferenceChangeListener(listStored);
        release();
    }

    private void release() {
        if (component != null) {
            component.onInit();
            component.onDestroy();
            component = null;
        }
        adView = null;
    }
}
