package app.service;

import app.model.Device;

import g.a.j_2;

import l.e0;

import o.b0.c;
import o.b0.e_2;
import o.b0.f_2;
import o.b0.o_2;

/**
 * Each method maps to one relative endpoint path given in its annotation.
 */
public interface ApiService {
    @f_2("time")
    j_2<e0> getServerTime();

    @f_2("advertisement/get/banner")
    j_2<e0> getBannerAdvertisement();

    @f_2("advertisement/get/native")
    j_2<e0> getNativeAdvertisement();

    @e_2
    @o_2("device")
    j_2<Device> registerDevice(
        @c("payload") String payload,
        @c("uuid") String uuid,
        @c("model") String model
    );
}
