/*
 * Static setup steps for a LocationHandler and its Baidu LocationClient: build and apply the
 * client option, register the fix listener, start the client, and release it. initLocation also
 * points the shared geoCoder at the given handler, so only the handler initialized most recently
 * receives reverse-geocode results, until releaseLocation clears the listener.
 */
package com.solravio.jtg.mggz.base;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class LocationSetup {

    public static void configOption(LocationHandler handler, LocationClientOption option) {
        //设置是否使用gps
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        //是否需要POI列表
        option.setIsNeedLocationPoiList(true);
        //设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);
        //设置是否需要位置语义化结果，可以在BDLocation
        //.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);
        //开启自动回调通知
        option.setOpenAutoNotifyMode(3000, 1, 1);
    }

    public static void initLocation(LocationHandler handler, LocationClient locationClient, BDAbstractLocationListener locationListener) {
        LocationHandler.geoCoder.setOnGetGeoCodeResultListener(new LocationHandler.GeoCodeListener(handler));
        LocationClientOption option = new LocationClientOption();
        // The handler fills the new option before it is applied, so its configOption decides the
        // client's settings; it can call configOption here to get these defaults.
        handler.configOption(option);
        locationClient.setLocOption(option);
        // The fix listener is registered here, but the client only starts when startLocation is
        // called.
        locationClient.registerLocationListener(locationListener);
    }

    /**
     * The shared GeoCoder loses its listener whether or not a client and receiver are given. It is
     * not destroyed, as initLocation cannot create it again.
     */
    public static void releaseLocation(LocationHandler handler, LocationClient locationClient, LocationHandler.LocationReceiver locationReceiver) {
        LocationHandler.geoCoder.setOnGetGeoCodeResultListener(null);
        // Both must be non-null for the client to be unregistered and stopped.
        if (locationClient != null && locationReceiver != null) {
            locationClient.unRegisterLocationListener(locationReceiver);
            locationClient.stop();
        }
    }

    public static void startLocation(LocationHandler handler, LocationClient locationClient) {
        // A null client is ignored instead of throwing.
        if (locationClient != null) {
            locationClient.start();
        }
    }
}
