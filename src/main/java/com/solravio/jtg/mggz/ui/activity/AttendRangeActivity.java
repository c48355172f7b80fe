/*
 * Shows a project's attendance area on a Baidu map and tells the user whether their current
 * position lies inside it. Location fixes arrive through onLocationReceived: the first fix, and
 * the first one after a refresh tap, starts loadAttendRange, and every other fix goes to
 * updateAttendState. Loading chains three requests (fence flag, fence polygon, attendance spots)
 * and draws a polygon and circles. Along the way it fills mHasAttendInElc, mFenceLatLngs and
 * mAttendSpots, which updateAttendState later reads. The state text therefore stays unset until a
 * spot list has been received.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseMapActivity;
import com.solravio.jtg.mggz.entity.AttendInElcResponse;
import com.solravio.jtg.mggz.entity.AttendSpotListResponse;
import com.solravio.jtg.mggz.entity.ElcFenceDataResponse;
import com.solravio.jtg.app.helper.BaiduMapHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AttendRangeActivity extends BaseMapActivity {
    private static final String TAG = "AttendRangeActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.map)
    MapView mMap;
    private BaiduMap mBaiduMap;
    @BindView(R.id.tv_state)
    TextView mTvState;

    private String mProjectId;
    private Marker mMarker;
    /**
     * Starts true so that the first location fix loads the ranges; onLocationReceived clears it
     * and the refresh button sets it again.
     */
    private boolean mNeedLoad = true;
    /**
     * True once a fence polygon or at least one spot circle has been drawn in the current load;
     * decides whether to recentre on the user and whether to warn that no range is set.
     */
    private boolean mHasRange = false;
    /**
     * Set by the first request of each load; the fence polygon counts toward "inside range" in
     * updateAttendState only when this is true.
     */
    private boolean mHasAttendInElc;
    private List<AttendSpotListResponse.DataBean> mAttendSpots;
    /**
     * Fence vertices in Baidu coordinates. initView starts it as an empty list so
     * updateAttendState always has a list, and a load replaces it only when the server returns at
     * least one vertex.
     */
    private List<LatLng> mFenceLatLngs;
    /**
     * Latest fix; loadAttendRange reads it to recentre the map when no fence exists.
     */
    private BDLocation mLocation;

    @OnClick({R.id.back, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                super.onBackPressed();
                break;
            case R.id.tv_refresh:
                // Does not reload at once; the reload happens when the next location fix reaches
                // onLocationReceived.
                mNeedLoad = true;
                break;
            default:
                break;
        }
    }

    /**
     * Every request in loadAttendRange is keyed on this project id, so callers must pass it.
     */
    public static void start(Context context, String projectId) {
        Intent intent = new Intent(context, AttendRangeActivity.class);
        intent.putExtra("project_id", projectId);
        context.startActivity(intent);
    }

    @Override
    protected MapView getMapView() {
        return mMap;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attend_range;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleBarVisible(false);
        mTitle.setText("\u9879\u76ee\u4f4d\u7f6e\u5750\u6807");
        mMarker = null;
        mProjectId = getIntent().getStringExtra("project_id");
        mBaiduMap = mMap.getMap();
        mMap.showZoomControls(false);
        // Removes the MapView's child at index 1 by position, so the result depends on the map
        // view's child order.
        mMap.removeViewAt(1);
        mMap.showScaleControl(false);
        MapStatus.Builder builder = new MapStatus.Builder();
        // The same zoom level 18 is used when loadAttendRange recentres on the user.
        builder.zoom(18);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiduMap.setMapStatus(mapStatusUpdate);
        mFenceLatLngs = new ArrayList<>();
    }

    @Override
    protected void onLocationReceived(BDLocation location) {
        super.onLocationReceived(location);
        // Stored before any load starts, so the recentring step in loadAttendRange has a fix to
        // use.
        mLocation = location;
        // When a load is due, this fix is used only to load and not to update the state text; the
        // text first refreshes on the following fix.
        if (!mNeedLoad) {
            updateAttendState(location);
        }
        // Checked after the update branch, so a fix that finds mNeedLoad true only triggers
        // loading.
        if (mNeedLoad) {
            mNeedLoad = false;
            loadAttendRange();
        }
    }

    // Loads the electronic fence polygon first, then draws the attendance spot circles
    private void loadAttendRange() {
        // Clears the previous polygon and circles and resets mHasRange so a refresh redraws from
        // scratch; mHasAttendInElc and mAttendSpots keep their old values until the new responses
        // arrive.
        mBaiduMap.clear();
        mHasRange = false;
        RequestManager.getAttendInElc(mProjectId)
                .flatMap(response -> {
                    // A null or non-zero response leaves mHasAttendInElc unchanged, and the chain
                    // still goes on to fetch the fence.
                    if (response != null && response.getCode() == 0) {
                        AttendInElcResponse.DataBean bean = response.getData();
                        mHasAttendInElc = bean.isHasAttendInElc();
                    }
                    return RequestManager.getElcFenceData(mProjectId);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(response -> {
                    if (response != null && response.getCode() == 0) {
                        List<ElcFenceDataResponse.DataBean> dataBeans = response.getData();
                        if (dataBeans != null) {
                            if (!dataBeans.isEmpty()) {
                                mFenceLatLngs = new ArrayList<>(dataBeans.size());
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    ElcFenceDataResponse.DataBean bean = dataBeans.get(i);
                                    // Vertices tagged with the GAODE coordinate type are converted
                                    // to Baidu coordinates before drawing; vertices of any other
                                    // type are used as received.
                                    boolean isGaodeMapData = TextUtils.equals(bean.getFenceCoordType(), BaiduMapHelper.MapType.GAODE.getLabel());
                                    LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
                                    if (isGaodeMapData) {
                                        latLng = BaiduMapHelper.convertCoordinate(latLng);
                                    }
                                    mFenceLatLngs.add(latLng);
                                }
                                mHasRange = true;
                                BaiduMapHelper.addPolygon(mBaiduMap, mFenceLatLngs);
                            }
                            // With no fence drawn, the camera animates to the user's fix at zoom
                            // 18 instead. This happens for an empty fence list, but not when the
                            // response is null, has a non-zero code or has null data.
                            if (!mHasRange) {
                                LatLng latLng = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
                                MapStatus.Builder builder = new MapStatus.Builder();
                                builder.target(latLng).zoom(18f);
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            }
                        }
                    }
                    // The spot list is fetched on the io scheduler whatever the fence step found.
                    return RequestManager.getAttendSpotList(mProjectId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendSpotListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure in any of the three requests ends the chain here, so no spot
                        // circles are drawn.
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(AttendSpotListResponse response) {
                        if (response != null && response.getCode() == 0) {
                            mAttendSpots = response.getData();
                            // Each spot becomes a circle around its point with getAttendRange as
                            // its range; GAODE-tagged points are converted the same way as fence
                            // vertices.
                            if (mAttendSpots != null && !mAttendSpots.isEmpty()) {
                                for (int i = 0; i < mAttendSpots.size(); i++) {
                                    AttendSpotListResponse.DataBean bean = mAttendSpots.get(i);
                                    boolean isGaodeMapData = TextUtils.equals(bean.getSpotCoordType(), BaiduMapHelper.MapType.GAODE.getLabel());
                                    LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
                                    if (isGaodeMapData) {
                                        latLng = BaiduMapHelper.convertCoordinate(latLng);
                                    }
                                    BaiduMapHelper.addCircle(mBaiduMap, latLng, bean.getAttendRange());
                                }
                                mHasRange = true;
                            }
                            // The warning appears only when neither a fence nor any spot was
                            // drawn, for example when both lists come back empty; a failed spot
                            // response shows no warning.
                            if (!mHasRange) {
                                showToast("\u8003\u52e4\u8303\u56f4\u672a\u8bbe\u7f6e\uff01");
                            }
                        }
                    }
                });
    }

    /**
     * A fix counts as inside if any spot circle contains it, or if mHasAttendInElc is set and the
     * fix lies in the fence polygon. While mAttendSpots is null, the state text is left unchanged.
     */
    private void updateAttendState(BDLocation location) {
        LatLng currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        boolean hasInRange = false;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mAttendSpots != null) {
            for (AttendSpotListResponse.DataBean range : mAttendSpots) {
                LatLng latLng = new LatLng(range.getLat(), range.getLng());
                // The loop stops at the first circle that contains the fix; if none does,
                // hasInRange stays false from the last check.
                hasInRange = BaiduMapHelper.isPointInCircle(latLng, range.getAttendRange(), currentLatLng);
                if (hasInRange) {
                    break;
                }
            }
            // Short-circuit order means the polygon test runs only when mHasAttendInElc is true.
            if ((mHasAttendInElc && BaiduMapHelper.isPointInPolygon(mFenceLatLngs, currentLatLng)) || hasInRange) {
                builder.append("\u6211\u7684\u4f4d\u7f6e\u5728\u7b7e\u5230\u8303\u56f4\u5185");
                ForegroundColorSpan topicSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.F56A00));
                // Colours the single character at index 4 of this message.
                builder.setSpan(topicSpan, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvState.setText(builder);
            } else {
                builder.append("\u6211\u7684\u4f4d\u7f6e\u4e0d\u5728\u7b7e\u5230\u8303\u56f4\u5185");
                ForegroundColorSpan topicSpan = new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(context, R.color.F56A00));
                // Colours the two characters at indices 4 and 5 of this message, one more than in
                // the inside-range message.
                builder.setSpan(topicSpan, 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvState.setText(builder);
            }
        }
    }
}
