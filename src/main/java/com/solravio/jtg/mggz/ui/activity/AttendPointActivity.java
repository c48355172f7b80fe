/*
 * Lets the user pick an attendance point on a Baidu map and return its coordinates to the caller.
 * Optional "lat"/"lng" extras preset a point. The first location fix adds a marker at the device
 * position, centers the map there, and, when a point is preset, draws a 50-radius circle at it and
 * moves the map to it. Taps on the map or on a POI move the selection and its circle, and the done
 * button returns the selection. selectedLatLng, circle and firstLocation are shared by the map
 * callbacks, the location callback and the refresh button.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.LocationBaseActivity;
import com.solravio.jtg.app.helper.BaiduMapHelper;

public class AttendPointActivity extends LocationBaseActivity {

    public static final int REQUEST_PLACE_SEARCH = 1;
    private static final String TAG = "AttendPointActivity";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * 百度地图对象
     */
    private BaiduMap baiduMap;

    /**
     * 初始经纬度
     */
    private double initialLatitude;
    private double initialLongitude;

    /**
     * null until a point is preset through the extras or tapped on the map. Done refuses to finish
     * while it is null.
     */
    private LatLng selectedLatLng;

    /**
     * Created on the first selection, or on the first fix when a point is preset, and moved after
     * that rather than recreated.
     */
    private Circle circle;

    /**
     * Limits the centering and marker work to one location fix. Refresh sets it back to true when
     * no point is selected.
     */
    private boolean firstLocation = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_point;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("考勤点设置");
        mSubtitle.setText("完成");
        mSubtitle.setVisibility(View.VISIBLE);

        baiduMap = mMapView.getMap();

        mMapView.showZoomControls(false);
        mMapView.removeViewAt(1);
        mMapView.showScaleControl(false);

        // Sets the starting zoom to 18; the first location fix animates to the same zoom.
        MapStatus.Builder zoom = new MapStatus.Builder().zoom(18f);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(zoom.build());
        baiduMap.setMapStatus(mapStatusUpdate);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                selectPoint(latLng);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                selectPoint(mapPoi.getPosition());
            }
        });

        // Missing extras default to 0.0.
        initialLatitude = getIntent().getDoubleExtra("lat", 0.0);
        initialLongitude = getIntent().getDoubleExtra("lng", 0.0);

        // Only the pair (0, 0) counts as "no preset". For example, lat 0 with lng 113 still
        // presets a point.
        if (initialLatitude != 0 || initialLongitude != 0) {
            selectedLatLng = new LatLng(initialLatitude, initialLongitude);
        }
    }

    @Override
    protected void initData() {

    }

    private void selectPoint(LatLng poi) {
        selectedLatLng = poi;
        // The first selection creates the circle with radius 50; later selections only move its
        // center.
        if (circle == null) {
            circle = BaiduMapHelper.addCircle(baiduMap, poi, 50);
        } else {
            circle.setCenter(poi);
        }
    }

    @Override
    protected void onLocationReceived(BDLocation bdLocation) {
        Log.d(TAG, "onLocation() called with: bdLocation = [" + bdLocation + "]");
        // Only the first fix after launch or after a refresh is handled; later fixes are only
        // logged.
        if (firstLocation) {
            firstLocation = false;

            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            BitmapDescriptor bd = BitmapDescriptorFactory
                    .fromResource(R.mipmap.a011_wdwz_normal);
            MarkerOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(bd);
            baiduMap.addOverlay(option);

            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

            // A preset point gets its circle here, and the map then moves to that point.
            if (selectedLatLng != null) {
                circle = BaiduMapHelper.addCircle(baiduMap, selectedLatLng, 50);
                circle.setCenter(selectedLatLng);

                BaiduMapHelper.moveMapTo(baiduMap, selectedLatLng);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires a non-null intent. The returned "latlng" only gets a marker and recenters the
        // map; selectedLatLng is unchanged, so the user must still tap to select.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PLACE_SEARCH && data != null) {
            LatLng latLng = data.getParcelableExtra("latlng");
            BaiduMapHelper.addMarker(baiduMap, latLng, BitmapDescriptorFactory.fromResource(R.mipmap.icon_xjxm_normal));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.place_search, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                if (selectedLatLng == null) {
                    showToast("请选择考勤点");
                    return;
                }
                Intent intent = new Intent();
                // Returns the coordinates under the same "lat"/"lng" keys that initView reads, so
                // a caller can pass a previous result back in to preset it.
                intent.putExtra("lat", selectedLatLng.latitude);
                intent.putExtra("lng", selectedLatLng.longitude);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.place_search:
                PlaceSearchActivity.start(context, REQUEST_PLACE_SEARCH);
                break;
            case R.id.tv_refresh:
                // 刷新地图
                if (selectedLatLng != null) {
                    BaiduMapHelper.moveMapTo(baiduMap, selectedLatLng);
                } else {
                    baiduMap.clear();
                    firstLocation = true;
                }
                break;
        }
    }
}
