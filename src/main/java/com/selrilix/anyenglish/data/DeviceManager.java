package com.selrilix.anyenglish.data;

import android.content.Context;

/**
 * Registration of this device for the user's licence. isDeviceFull reports what the last init found: a
 * registration answer saying the licence has no room for another device. Nothing else sets it, and it grants
 * nothing.
 */
public class DeviceManager {
    private static DeviceManager instance;
    private boolean deviceFull;

    private DeviceManager() {
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * No registration service is reachable from the app (app.service.ApiService has no host and nothing builds
     * it), so no answer arrives and none says the device list is full.
     */
    public void init(Context context) {
        deviceFull = false;
    }

    public boolean isDeviceFull() {
        return deviceFull;
    }
}
