// Stand-in for the Baidu Map search SDK (not served here): keyword search over the places of the setting
// `stub.geocode` (see PoiInfo) whose address lies in the given city. The answer comes on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : PoiInfo.places()) {
            if ((poi.name.contains(option.keyword) || poi.address.contains(option.keyword)) && poi.address.contains(option.city)) {
                found.add(poi);
            }
        }
        PoiResult result = new PoiResult(PoiInfo.page(found, option.pageNum, option.pageCapacity));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
