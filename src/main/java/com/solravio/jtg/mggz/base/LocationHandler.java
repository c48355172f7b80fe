/*
 * Contract for objects that receive Baidu locations, with the listener types that feed them. A
 * reverse-geocode result from the shared geoCoder goes to GeoCodeListener, which copies its
 * coordinates and address parts into a new BDLocation and passes it to the handler's onLocation.
 * LocationSetup offers static versions of the option, setup, start and release steps that take the
 * handler as a parameter.
 */
package com.solravio.jtg.mggz.base;

import android.util.Log;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public interface LocationHandler {

    String TAG = "OnLocationFun";

    /**
     * One GeoCoder shared by every implementation. LocationSetup.initLocation replaces its
     * listener, and releaseLocation clears it.
     */
    GeoCoder geoCoder = GeoCoder.newInstance();

    /**
     * LocationSetup.initLocation calls this on a fresh option just before setting it on the
     * client.
     */
    void configOption(LocationClientOption option);

    void initLocation(LocationClient locationClient, BDAbstractLocationListener locationListener);

    /**
     * Receives the BDLocation that GeoCodeListener builds from each reverse-geocode result.
     */
    void onLocation(BDLocation bdLocation);

    void startLocation(LocationClient locationClient);

    void stopLocation(LocationClient locationClient, LocationReceiver locationReceiver);

    class LocationReceiver extends BDAbstractLocationListener {

        private LocationHandler handler;

        public LocationReceiver(LocationHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

        }

        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            super.onLocDiagnosticMessage(i, i1, s);
        }
    }

    class GeoCodeListener implements OnGetGeoCoderResultListener {

        private LocationHandler handler;

        public GeoCodeListener(LocationHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        /**
         * 逆地址编码检索结果回调方法
         *
         * @param reverseGeoCodeResult 逆地址编码结果
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A fresh BDLocation is built even for a null result, so onLocation is still called,
            // with no coordinates or address set.
            BDLocation bdLocation = new BDLocation();
            if (null != reverseGeoCodeResult) {
                // 将逆地址编码的经纬度放到location对象中
                LatLng latLng = reverseGeoCodeResult.getLocation();
                if (null != latLng) {
                    bdLocation.setLatitude(latLng.latitude);
                    bdLocation.setLongitude(latLng.longitude);
                }
                // 将逆地址编码的结果放到location对象中
                ReverseGeoCodeResult.AddressComponent addressInfo = reverseGeoCodeResult.getAddressDetail();
                if (null != addressInfo) {
                    Address.Builder builder = new Address.Builder();
                    builder.streetNumber(addressInfo.streetNumber);
                    builder.street(addressInfo.street);
                    builder.town(addressInfo.town);
                    builder.district(addressInfo.district);
                    builder.city(addressInfo.city);
                    builder.province(addressInfo.province);
                    builder.country(addressInfo.countryName);
                    // Appending an empty string turns countryCode and adcode into strings for the
                    // builder.
                    builder.countryCode(addressInfo.countryCode + "");
                    builder.adcode(addressInfo.adcode + "");
                    bdLocation.setAddr(builder.build());
                }
            }
            // Logs the address text and coordinates before handing the location on.
            Log.d(TAG, "onGetReverseGeoCodeResult() called with: 逆地理编码返回位置信息 = [" + bdLocation.getAddrStr() + ",经度：" + bdLocation.getLongitude() + ",纬度：" + bdLocation.getLatitude());
            this.handler.onLocation(bdLocation);
        }
    }
}
