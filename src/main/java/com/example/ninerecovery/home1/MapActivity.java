/*
 * Shows a map of nearby rubbish bins around the user's location and lets them browse by dragging
 * the map. Start-up asks for phone, location and storage permissions, and locating begins only
 * once they are granted. A location fix centres the map at zoom 15 and starts the first search.
 * Later, each finished drag that keeps the zoom searches again at the new centre. Every reply
 * replaces `nearTrashList`, and `onFinished` redraws one marker per bin that has coordinates.
 * Tapping a marker finds its bin through the index stored on the marker.
 */
package com.example.ninerecovery.home1;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.example.ninerecovery.R;
import com.example.ninerecovery.base.BaseActivity;
import com.example.ninerecovery.databinding.ActivityMapBinding;
import com.example.ninerecovery.model.NearTrashBean;
import com.example.ninerecovery.service.Utils;
import com.example.ninerecovery.utils.MyCallBack;
import com.example.ninerecovery.utils.XUtil;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

public class MapActivity extends BaseActivity implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener {

    private ActivityMapBinding mBinding;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private UiSettings mUiSettings;
    /**
     * The point sent as the search centre. It is set by the location fix and then by each finished
     * drag, so it is not null by the time `searchStore` reads it.
     */
    private LatLng centerPoint;
    /**
     * The zoom recorded when a map gesture starts; `onMapStatusChangeFinish` compares against it
     * to tell a drag from a zoom.
     */
    private float mCurrentZoom;
    /**
     * The marker extra "position" is an index into this list, so markers and list order must stay
     * in step; replaced when a search's reply arrives.
     */
    private List<NearTrashBean.InfoBean.ListsBean> nearTrashList=new ArrayList<>();

    @Override
    protected String getTitleText() {
        return "附近垃圾桶";
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_map);
        mBaiduMap = mBinding.bmapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMarkerClickListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);
        // Gestures and the location layer are set up here, but locating is started later, from the
        // permission callback.
        initMapData();
    }

    /**
     * 初始化百度地图
     */
    private void initMapData() {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);// 普通视图
        mBaiduMap.setOnMarkerClickListener(this);
        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(false);      //禁用旋转
        mUiSettings.setOverlookingGesturesEnabled(false); //禁用俯视
        mUiSettings.setCompassEnabled(true);              //显示指南针
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 请求权限
        AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(MapActivity.this, rationale).show();
                    }
                }).callback(listener).start();
    }

    /**
     * This field is set at construction, before `initWidget` runs, so `callback(listener)` in
     * `initMapData` never receives null.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // The code 200 must match the `requestCode(200)` passed to AndPermission; a grant
            // under any other code starts nothing.
            if (requestCode == 200) {
                // 权限申请获取成功，这里做要做的事。
                dingwei();
            }

        }

        // If permissions are denied nothing happens: no location client is created, the map is not
        // centred and no search is sent.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
        }
    };


    /**
     * 定位
     */
    private void dingwei() {
        //定位
        mLocationClient = new LocationClient(BMapManager.getContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度模式
        option.setCoorType(Utils.CoorType_BD09LL);//返回的定位结果是百度经纬度
        // With a scan span of 0 the client reports one fix instead of repeating, so the map is
        // recentred and searched once per `start()`.
        option.setScanSpan(0);
        option.setOpenGps(true);//确定是否打开GPS
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {//获取位置信息
                //设定中心点坐标 定位成功的设置
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        // 方向信息，顺时针0-360
                        .direction(100).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                // `centerPoint` is set before the search below, which reads it for the request's
                // coordinates.
                centerPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus mMapStatus= new MapStatus.Builder().target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).zoom(15).build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                LogUtil.e("==搜索-参数 定位成功  加载==：");
                if (centerPoint != null) {
                    searchStore();
                }
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if permissions were granted and `dingwei` ran.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        // The map view must be told about lifecycle changes; these three methods pass each one on.
        mBinding.bmapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.bmapView.onPause();
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Example: a gesture starts at zoom 15 and ends at 15, so it was a drag and the bins are
        // searched at the new target. A pinch that ends at 16 triggers no search.
        if (mapStatus.zoom == mCurrentZoom) {//地图放大缩小时，中心点不变
            centerPoint = mapStatus.target;
            searchStore();
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus ms) {
        // Only this one-argument overload records the starting zoom; the two-argument one does
        // nothing.
        mCurrentZoom = ms.zoom;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The bundle holds the index set on the marker when it was drawn.
        Bundle extraInfo = marker.getExtraInfo();
        // Defaults to 0 when the extra is absent; the list changes only when a reply redraws the
        // markers.
        int position = extraInfo.getInt("position", 0);
        // The toast shows the bin's title and number, joined by a colon.
        MyToast(nearTrashList.get(position).getTitle()+":"+nearTrashList.get(position).getTrashno());
        return false;
    }

    /**
     * Posts the current centre with page 1 and a page size of 10. On a successful reply it
     * replaces `nearTrashList`, and in every case `onFinished` rebuilds all markers from that
     * list.
     */
    private void searchStore() {
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", centerPoint.longitude);
        map.put("latitude", centerPoint.latitude);
        map.put("page", 1);
        map.put("num", 10);
        // The parameters are only logged; a `HashMap` gives no fixed key order.
        Set<String> set = map.keySet();
        for (String s : set) {
            LogUtil.e("==搜索-参数==：" + s + ":" + map.get(s));
        }
        XUtil.Post("https://app.recycling.example/api/pubindex/near_trash", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogUtil.e("----搜索----" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("result");
                    String info = jsonObject.getString("info");
                    // A "result" of "1" means success. Any other value shows "info" as a toast and
                    // leaves the old list in place.
                    if ("1".equals(status)) {
                        Gson gson = new Gson();
                        NearTrashBean nearTrashBean = gson.fromJson(result, NearTrashBean.class);
                        // Each reply replaces the list, so overlapping searches do not add up.
                        nearTrashList.clear();
                        nearTrashList.addAll(nearTrashBean.getInfo().getLists());
                    } else {
                        MyToast(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure; a failed request draws the previous bins again.
                mBaiduMap.clear();//清除所有覆盖物
                if (nearTrashList != null) {
                    for (int i = 0; i < nearTrashList.size(); i++) {
                        String latitude = nearTrashList.get(i).getLatitude();
                        String longitude = nearTrashList.get(i).getLongitude();
                        // Bins with an empty latitude or longitude are skipped. The index `i`
                        // still counts the whole list, so the stored positions match
                        // `nearTrashList` even when some bins are left out.
                        if (!TextUtils.isEmpty(latitude)&&!TextUtils.isEmpty(longitude)){
                            LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                            //构建Marker图标
                            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_focuse_mark);
                            //点击marker的逻辑，通过marker的“位置”属性获取对应的垃圾桶
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("position", i);
                            //构建MarkerOption，用于在地图上添加Marker
                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap)
                                    .extraInfo(mBundle);
                            //在地图上添加Marker，并显示
                            mBaiduMap.addOverlay(option);
                        }
                    }
                }
            }
        });
    }
}
