package com.selrilix.anyenglish;

import androidx.lifecycle.ViewModelProvider;

import com.selrilix.anyenglish.db.DatabaseSingletons;

import java.lang.reflect.Field;

import app.admanager.network.ApiClient;
import app.dictionary.promo.AppSettings;

/**
 * Test helper: each Robolectric test gets a new application, while the getInstance singletons that keep the first
 * one live on in the shared class loader: the databases, AppSettings (its preferences), the view model factory (the
 * application its AndroidViewModels get) and the ad lists' Retrofit client (the first list address, which an ad
 * banner of a screen sets). This forgets them, so that the next call takes this test's.
 */
public final class AppSingletons {
    private AppSingletons() {
    }

    public static void reset() {
        DatabaseSingletons.reset();
        forget(AppSettings.class, "instance");
        forget(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        forget(ApiClient.class, "retrofit");
    }

    private static void forget(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
