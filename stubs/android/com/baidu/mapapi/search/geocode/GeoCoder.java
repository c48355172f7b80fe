// Stand-in for the Baidu Map search SDK (not served here): reverse geocoding over the places of the setting
// `stub.geocode` (see PoiInfo). The places within the radius, nearest first, are the POI list; the nearest one gives
// the address. The answer comes on the main thread, as the SDK's does.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo poi : PoiInfo.places()) {
            if (DistanceUtil.getDistance(option.location, poi.location) <= option.radius) near.add(poi);
        }
        Collections.sort(near, Comparator.comparingDouble(poi -> DistanceUtil.getDistance(option.location, poi.location)));
        ReverseGeoCodeResult.AddressComponent address = null;
        if (!near.isEmpty()) {
            String[] r = PoiInfo.regions(near.get(0).address);
            // The adcode, town and street number are never set here, so they stay 0 or null, where
            // the SDK fills them in.
            address = new ReverseGeoCodeResult.AddressComponent();
            address.province = r[0];
            address.city = r[1];
            address.district = r[2];
            address.street = r[3];
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address, PoiInfo.page(near, option.pageNum, option.pageSize));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
