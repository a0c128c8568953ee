/* Stands in for com.baidu.mapapi.BMapManager (Baidu map SDK, a renderer, not served): the context given to SDKInitializer. */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    static Context sContext;

    public static Context getContext() {
        return sContext;
    }
}
