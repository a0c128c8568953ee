/*
 * Stands in for com.baidu.location.LocationClient (Baidu location SDK, a device, not served):
 * start() gives one fix to its listeners; stop() ends locating. The position is a setting: the
 * system properties baidu.location.latitude and baidu.location.longitude (degrees, Baidu bd09ll),
 * by default 39.915, 116.404; the radius is 30 metres.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDLocationListener> mListeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    /**
     * See LocationClientOption: the options change nothing here.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    /**
     * Listeners are called before start() returns; the Baidu SDK calls them later.
     */
    public void start() {
        BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("baidu.location.latitude", "39.915")),
                Double.parseDouble(System.getProperty("baidu.location.longitude", "116.404")), 30);
        for (BDLocationListener listener : mListeners) {
            listener.onReceiveLocation(location);
        }
    }

    /**
     * Ends locating: the fix of start() is the only one given, so nothing is running to end.
     */
    public void stop() {
    }
}
