/* Stands in for com.baidu.mapapi.SDKInitializer (Baidu map SDK, a renderer, not served): keeps the context for BMapManager. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
        BMapManager.sContext = context;
    }
}
