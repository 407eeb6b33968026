package com.selrilix.anyenglish;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.android.vending.billing.InAppBillingService;
import com.selrilix.anyenglish.db.DictionariesDatabases;
import com.selrilix.anyenglish.db.SettingsDatabases;
import com.selrilix.anyenglish.db.ThumbnailsDatabases;
import com.selrilix.anyenglish.db.VocabulariesDatabases;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.callback2.AdWebView;
import ad.core.AdTracker;
import ad.core.schedule.PackageScheduler;
import app.admanager.network.ApiClient;
import app.dictionary.promo.AppSettings;
import app.dictionary.promo.PremiumManager;
import app.viewmodel.WordListViewModel;

/**
 * Test helper: each Robolectric test gets a new application and app folder, while the app's singletons live on in
 * the shared class loader: the four databases, AppSettings (its preferences), PremiumManager and the
 * billing stand-in's purchase, the view model factory (the application its AndroidViewModels get), the ad lists'
 * Retrofit client (the first list address it was given) and the word list's shared favourites. This forgets them,
 * so that the next call takes this test's. It also puts back the ad SDK's settings that an init info answer sets
 * (package targeting, its period, the page's response time, the landing browsers) to their starting values.
 */
public final class AppSingletons {
    private AppSingletons() {
    }

    public static void reset() {
        // The databases are forgotten, not closed: closing one while Room's disk thread still refreshes its live
        // queries can deadlock the two threads. The next test opens its own files.
        for (Class<?> database : new Class<?>[] {VocabulariesDatabases.class, DictionariesDatabases.class,
                ThumbnailsDatabases.class, SettingsDatabases.class}) {
            ReflectionHelpers.setStaticField(database, "instance", null);
        }
        ReflectionHelpers.setStaticField(AppSettings.class, "instance", null);
        ReflectionHelpers.setStaticField(PremiumManager.class, "instance", null);
        InAppBillingService.setOwned(PremiumManager.SKU_PREMIUM, false);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", null);
        ReflectionHelpers.setStaticField(WordListViewModel.class, "favoriteIds", new MutableLiveData<>());
        ReflectionHelpers.setStaticField(WordListViewModel.class, "favoritesLoaded", new AtomicBoolean(false));
        PackageScheduler.ScheduleConfig.enabled = false;
        PackageScheduler.ScheduleConfig.periodMinutes = 1L;
        AdWebView.responseTime = 3000;
        AdTracker.tempBrowserInfo = "";
    }
}
