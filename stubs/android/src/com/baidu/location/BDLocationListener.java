/* Stands in for com.baidu.location.BDLocationListener (Baidu location SDK, a device, not served). */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
