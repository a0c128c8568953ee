/*
 * Stands in for com.baidu.location.LocationClientOption (Baidu location SDK, a device, not served).
 * The stand-in client always gives one fix in Baidu coordinates, so these settings are taken and
 * not used.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
