/*
 * Serves ads from an in-memory list and, when given a source URL, fetches a remote list through
 * Retrofit and saves it to shared preferences. Callers fill the list with addAd; requestAd hands
 * the ads out in rotation under a fixed cap, and loadAds starts the asynchronous fetch while
 * reporting the current list, or its emptiness, straight away. The fetched result is written to
 * preferences under the ad type's name and is not added to the list.
 */
package app.admanager.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.awesome.admanager.AdManager;
import com.awesome.admanager.data.Ad;
import com.awesome.admanager.data.AdType;
import com.google.gson.Gson;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdLoader implements AdSource {

    private final List<Ad> ads;
    private final SharedPreferences prefs;
    private final AdType adType;

    private AdService adService;
    private String endpoint;
    private int index;

    private static final String TAG = AdLoader.class.getSimpleName();

    public AdLoader(Context context, @Nullable String source, AdType adType) {
        // The last path segment becomes the endpoint and everything before it the Retrofit base
        // URL: a source of "host/api/ads.json" gives endpoint "ads.json" and base "host/api/". A
        // null source leaves adService null, so loadAds makes no request.
        if (source != null) {
            String[] s = source.split("/");
            endpoint = s[s.length - 1];
            adService = ApiClient.getClient(source.substring(0, source.lastIndexOf(endpoint))).create(AdService.class);
        }
        prefs = context.getSharedPreferences("AdManager", Context.MODE_PRIVATE);
        this.ads = new ArrayList<>();
        this.index = 0;
        this.adType = adType;
    }

    // Cycles through the ads until size * 2 - 1 of them have been served.
    @Override
    public void requestAd(@NonNull final AdCallback callback, @NonNull final ErrorCallback errorCallback) {
        if (!this.ads.isEmpty()) {
            if (this.ads.size() > 0) {
                // With 3 ads, index runs from 0 to 4 and serves ads 0, 1, 2, 0, 1; the sixth
                // request errors. Index is never reset, so requests keep erroring until addAd
                // raises the cap, e.g. a fourth ad lifts it to 7.
                if (this.index < (ads.size() * 2) - 1) {
                    int size = this.ads.size();
                    final Ad ad = this.ads.get(this.index++ % size);
                    callback.onAd(ad);
                } else {
                    errorCallback.onError();
                }
            } else {
                errorCallback.onError();
            }
        } else {
            errorCallback.onError();
        }
    }

    @Override
    public void loadAds(@NonNull final ListCallback callback, @NonNull EmptyCallback emptyCallback) {
        // Start time for the elapsed-seconds log lines; integer division turns, for example, 2500
        // ms into 2.
        final long time = System.currentTimeMillis();
        if (adService != null) {
            adService.fetchAds(endpoint).enqueue(new Callback<List<Ad>>() {
                @Override
                public void onResponse(@NonNull Call<List<Ad>> call, @NonNull Response<List<Ad>> response) {
                    final List<Ad> ads = response.body();
                    Log.d("AdManagerTest", new StringBuilder("#0 [ RESPONSE_URL_SUCCESS ] - CURRENT_TIME_MILLIS: ").append((System.currentTimeMillis() - time) / 1000).append("\uCD08").toString());
                    if (ads != null) {
                        try {
                            prefs.edit()
                                    .putString(adType.getName(), ads.size() > 0 ? new Gson().toJson(new ArrayList<>(ads)) : "").apply();
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Ad>> call, @NonNull Throwable t) {
                    // Cancels the failed call only if it ran and was not already cancelled; the
                    // failure log line is written only when AdManager.TEST is set.
                    if (call.isExecuted() && !call.isCanceled()) {
                        call.cancel();
                    }
                    if (AdManager.TEST)
                        Log.d("AdManagerTest", new StringBuilder("#0 [ RESPONSE_URL_FAILURE ] - CURRENT_TIME_MILLIS: ").append((System.currentTimeMillis() - time) / 1000).append("\uCD08").toString());
                }
            });
        }
        // Runs right after enqueue, before any response arrives, so the choice between the two
        // callbacks depends only on ads added through addAd.
        if (!this.ads.isEmpty()) {
            callback.onAdsLoaded(this.ads);
        } else {
            emptyCallback.onEmpty();
        }
    }

    public void addAd(@NonNull Ad ad) {
        this.ads.add(ad);
    }
}
