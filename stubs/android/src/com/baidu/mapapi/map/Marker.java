/* Stands in for com.baidu.mapapi.map.Marker (Baidu map SDK, not served): a marker on the map, as its MarkerOptions made it. */
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker {

    final MarkerOptions mOptions;

    Marker(MarkerOptions options) {
        mOptions = options;
    }

    public Bundle getExtraInfo() {
        return mOptions.mExtraInfo;
    }
}
