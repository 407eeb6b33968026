/*
 * Retrofit API with one GET request whose whole relative path is the given endpoint, inserted as
 * given without further encoding, returning a list of ads.
 */
package app.admanager.network;

import com.awesome.admanager.data.Ad;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * List all Ads
 */

public interface AdService {
    @GET("{endUrl}")
    Call<List<Ad>> fetchAds(@Path(value = "endUrl", encoded = true) String endUrl);
}
