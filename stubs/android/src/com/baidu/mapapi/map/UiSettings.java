/*
 * Stands in for com.baidu.mapapi.map.UiSettings (Baidu map SDK, not served). The stand-in map only
 * pans: it has no rotation, overlooking or compass to switch, so these settings are taken and not used.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
