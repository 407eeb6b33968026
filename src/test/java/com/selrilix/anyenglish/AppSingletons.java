package com.selrilix.anyenglish;

import androidx.lifecycle.ViewModelProvider;

import com.selrilix.anyenglish.db.DatabaseSingletons;

import org.robolectric.util.ReflectionHelpers;

import app.admanager.network.ApiClient;
import app.dictionary.promo.AppSettings;

/**
 * Test helper: each Robolectric test gets a new application, while the singletons that keep the first one live on
 * in the shared class loader: the databases, AppSettings (its preferences), the view model factory (the application
 * its AndroidViewModels get) and the ad lists' Retrofit client (the list address a screen's banner set). This
 * forgets them, so that the next call takes this test's.
 */
public final class AppSingletons {
    private AppSingletons() {
    }

    public static void reset() {
        DatabaseSingletons.reset();
        ReflectionHelpers.setStaticField(AppSettings.class, "instance", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", null);
    }
}
