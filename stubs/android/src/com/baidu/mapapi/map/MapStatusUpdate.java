/* Stands in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK, not served): the status BaiduMap.setMapStatus moves to. */
package com.baidu.mapapi.map;

public class MapStatusUpdate {

    final MapStatus mStatus;

    MapStatusUpdate(MapStatus status) {
        mStatus = status;
    }
}
