package app.admanager.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit = null;
    private static String retrofitUrl = null;

    private static final String TAG = ApiClient.class.getSimpleName();

    /**
     * Constructing only fills the static field; the instance itself is dropped.
     */
    private ApiClient(String url) {
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient())
                .build();
        retrofitUrl = url;
    }

    public static synchronized Retrofit getClient(String url) {
        // The client is built once per url; later calls with the same url return that same instance.
        if (retrofit == null || !url.equals(retrofitUrl)) {
            new ApiClient(url);
        }
        return retrofit;
    }
}
