/*
 * Stands in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK, a renderer, not served): the map of
 * a MapView. It keeps the status (centre and zoom), the user's position and the markers (as views of
 * the MapView), and passes marker taps and status changes (setMapStatus, pans) to the listeners.
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mMapView;
    private final UiSettings mUiSettings = new UiSettings();
    private OnMarkerClickListener mMarkerClickListener;
    private OnMapStatusChangeListener mStatusListener;
    MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12);
    MyLocationData mLocation;
    boolean mMyLocationEnabled;

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * There is one map type.
     */
    public void setMapType(int type) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mMapView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mLocation = data;
        mMapView.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        // Reason 3: a change the app asked for.
        startChange(3);
        moveTo(update.mStatus);
        finishChange();
    }

    /**
     * Shows the marker as its icon; a tap on it calls the OnMarkerClickListener.
     */
    public void addOverlay(OverlayOptions options) {
        // Only MarkerOptions are taken; other OverlayOptions throw ClassCastException here, where
        // the Baidu SDK draws them.
        final Marker marker = new Marker((MarkerOptions) options);
        ImageView view = new ImageView(mMapView.getContext());
        view.setImageResource(marker.mOptions.mIcon.mResId);
        view.setTag(marker);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMarkerClickListener != null) {
                    mMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        mMapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void clear() {
        mMapView.removeAllViews();
    }

    void startChange(int reason) {
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeStart(mStatus);
            mStatusListener.onMapStatusChangeStart(mStatus, reason);
        }
    }

    void moveTo(MapStatus status) {
        mStatus = status;
        mMapView.requestLayout();
        mMapView.invalidate();
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChange(status);
        }
    }

    void finishChange() {
        if (mStatusListener != null) {
            mStatusListener.onMapStatusChangeFinish(mStatus);
        }
    }
}
