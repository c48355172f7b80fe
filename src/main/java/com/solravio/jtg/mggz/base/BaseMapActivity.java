/*
 * Adds a map to a location screen. Each location fix delivered by LocationBaseActivity moves a
 * single "my location" marker to the new coordinates on the map the subclass supplies. getMapView
 * must return a ready view by the first fix. setTitleBarVisible toggles the support action bar and
 * does nothing when there is none.
 */
package com.solravio.jtg.mggz.base;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.app.helper.BaiduMapHelper;
import com.solravio.jtg.mggz.R;

/**
 * 地图基类：定位页面加上百度地图，每次定位把“我的位置”标记移到新位置
 */
public abstract class BaseMapActivity extends LocationBaseActivity {

    /**
     * The one marker this activity keeps; it is held so the previous one can be removed before the
     * next is added.
     */
    private Marker myLocationMarker;

    protected abstract MapView getMapView();

    /** Shows or hides the window's action bar (the screens draw their own title row). */
    protected void setTitleBarVisible(boolean visible) {
        if (getSupportActionBar() != null) {
            if (visible) getSupportActionBar().show(); else getSupportActionBar().hide();
        }
    }

    @Override
    protected void onLocationReceived(BDLocation location) {
        // Re-added on every fix, so it comes back after a subclass clears the map.
        if (myLocationMarker != null) {
            myLocationMarker.remove();
        }
        myLocationMarker = BaiduMapHelper.addMarker(getMapView().getMap(), new LatLng(location.getLatitude(), location.getLongitude()),
                BitmapDescriptorFactory.fromResource(R.mipmap.a011_wdwz_normal));
    }
}
