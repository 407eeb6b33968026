/*
 * Declares the Retrofit endpoints the app calls, each returned as an RxJava Observable. The three
 * GETs yield the raw OkHttp response body for the caller to parse, and device registration posts
 * form fields and yields a parsed Device.
 */
package app.service;

import app.model.Device;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    @GET("time")
    Observable<ResponseBody> getServerTime();

    @GET("advertisement/get/banner")
    Observable<ResponseBody> getBannerAdvertisement();

    @GET("advertisement/get/native")
    Observable<ResponseBody> getNativeAdvertisement();

    @FormUrlEncoded
    @POST("device")
    Observable<Device> registerDevice(
        @Field("payload") String payload,
        @Field("uuid") String uuid,
        @Field("model") String model
    );
}
