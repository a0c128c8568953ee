/* Stands in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, not served): a marker icon, by drawable resource. */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }
}
