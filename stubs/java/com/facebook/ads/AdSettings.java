// Stand-in for Meta Audience Network: the devices that are to get test ads, logged as they change.
package com.facebook.ads;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new LinkedHashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
        Log.i("AdSettings", "test devices: " + testDevices);
    }

    public static void clearTestDevices() {
        testDevices.clear();
        Log.i("AdSettings", "test devices: " + testDevices);
    }
}
