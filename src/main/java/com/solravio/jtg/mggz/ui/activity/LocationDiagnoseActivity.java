/*
 * Runs a location diagnostic screen that reports four things: whether any blacklisted
 * fake-location app is installed, whether GPS is on, the network type, and the latest location
 * result. initViews takes the app-wide LocationServiceHelper, builds a listener that turns each
 * location callback into text, and registers it; onDestroy removes that listener again. initData
 * runs the checks: the blacklist query is asynchronous, the GPS and network checks are immediate,
 * and starting the helper later delivers results to the listener. The refresh button clears every
 * result field and calls initData again, so the same sequence can run many times on one activity.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.VirtualPositioningBlackListResponse;
import com.solravio.jtg.app.helper.GpsHelper;
import com.solravio.jtg.app.helper.LocationServiceHelper;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.utils.AppUtil;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.NetworkUtils;

import app.net.api.RequestManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位信息诊断
 */
public class LocationDiagnoseActivity extends BaseActivity {

    private static final String TAG = "LocationDiagnoseActivit";

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.fake_software_result)
    TextView mFakeSoftwareResult;
    @BindView(R.id.gps_result)
    TextView mGpsResult;
    @BindView(R.id.network_result)
    TextView mNetworkResult;
    @BindView(R.id.location_result)
    TextView mLocationResult;
    @BindView(R.id.location_fail_result)
    TextView mLocationFailResult;

    /**
     * Shared instance owned by MyApplication, not by this screen; this activity only registers and
     * unregisters its own listener on it.
     */
    private LocationServiceHelper locationServiceHelper;
    private LocationServiceHelper.BaseLocationListener locationListener;
    /**
     * One dialog is reused for every help tap; its content is replaced right before each show.
     */
    private SingleButtonDialog.Builder tipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_diagnose;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Because the helper outlives the activity, the listener registered below must be removed
        // in onDestroy, or the helper keeps writing to this activity's views.
        locationServiceHelper = MyApplication.getInstance().locationServiceHelper;
        mTitle.setText("定位信息诊断");
        // Placeholder shown until checkFakeSoftware's response replaces it.
        showFakeSoftwareResult("未查询到结果");
        showLocationHint();

        tipDialog = new SingleButtonDialog.Builder(this);
        tipDialog.setEnsureListener(view -> tipDialog.dismiss());
        tipDialog.setEnsureTextLegacy("我知道了");

        locationListener = new LocationServiceHelper.BaseLocationListener() {
            @Override
            protected void onLocation(BDLocation location) {
                Log.d("BaseLocationListener", "onLocation() called with: getLongitude = " + location.getLongitude() + ",getLatitude=" + location.getLatitude() +
                        ",getAddrStr=" + location.getAddrStr() + ",errorCode = " + location.getLocType());
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                String addrStr = location.getAddrStr();
                int locType = location.getLocType();
                int gpsAccuracyStatus = location.getGpsAccuracyStatus();
                String accuracyStatusStr = null;
                // Status 1, 2 and 3 map to good, medium and poor; any other value leaves the
                // string null, so the quality line is omitted below.
                if (gpsAccuracyStatus == 1) {
                    accuracyStatusStr = "GPS 质量判断好";
                } else if (gpsAccuracyStatus == 2) {
                    accuracyStatusStr = "GPS 质量判断中等";
                } else if (gpsAccuracyStatus == 3) {
                    accuracyStatusStr = "GPS 质量判断差";
                }
                String locationID = location.getLocationID();
                String mockGpsStr = null;
                int mockGpsProbability = location.getMockGpsProbability();
                // Probability 3, 2 and 1 map to high, medium and low; any other value, for example
                // 0, leaves the string null and adds nothing.
                if (mockGpsProbability == 3) {
                    mockGpsStr = "此定位点作弊概率高";
                } else if (mockGpsProbability == 2) {
                    mockGpsStr = "此定位点作弊概率中";
                } else if (mockGpsProbability == 1) {
                    mockGpsStr = "此定位点作弊概率低";
                }

                // Header section: result code, time and locationID, then the optional GPS quality
                // and mock-probability lines.
                StringBuilder builder = new StringBuilder();
                builder.append("resultCode = ").append(locType).append("\n");
                builder.append("定位时间 = " + location.getTime()).append("\n");
                builder.append("locationID = ").append(locationID);
                if (!TextUtils.isEmpty(accuracyStatusStr)) {
                    builder.append("GPS质量 = ").append(accuracyStatusStr).append("\n");
                }
                if (!TextUtils.isEmpty(mockGpsStr)) {
                    builder.append("\n");
                    builder.append("该定位点作弊概率 = ").append(mockGpsStr);
                }

                // Blank line separates the header from the outcome section chosen below.
                builder.append("\n\n");

                // Offline, network and GPS results count as success and clear mLocationFailResult;
                // the failure branches fill it with the helper's getAddress(). A locType matching
                // no branch shows only the header and leaves mLocationFailResult unchanged.
                if (locType == BDLocation.TypeOffLineLocation) {
                    builder.append("离线定位结果");
                    builder.append("\n");
                    builder.append("longitude = ").append(longitude).append("\n");
                    builder.append("latitude = ").append(latitude).append("\n");
                    builder.append("详细地址信息 = ").append(addrStr);
                    mLocationFailResult.setText(null);
                } else if (locType == BDLocation.TypeNetWorkLocation) {
                    builder.append("网络定位成功");
                    builder.append("\n");
                    builder.append("longitude = ").append(longitude).append("\n");
                    builder.append("latitude = ").append(latitude).append("\n");
                    builder.append("详细地址信息 = ").append(addrStr);
                    mLocationFailResult.setText(null);
                } else if (locType == BDLocation.TypeGpsLocation) {
                    builder.append("GPS定位成功");
                    builder.append("\n");
                    builder.append("longitude = ").append(longitude).append("\n");
                    builder.append("latitude = ").append(latitude).append("\n");
                    builder.append("详细地址信息 = ").append(addrStr);
                    mLocationFailResult.setText(null);
                } else if (locType == BDLocation.TypeCriteriaException) {
                    builder.append("定位失败");
                    builder.append("\n");
                    builder.append("longitude = ").append(longitude).append("\n");
                    builder.append("latitude = ").append(latitude).append("\n");
                    builder.append("详细地址信息 = ").append(addrStr).append("\n");
                    builder.append("无法获取有效定位依据，请检查GPS是否打开，运营商网络或者WiFi网络是否正常开启，尝试重新请求定位。");
                    mLocationFailResult.setText(locationServiceHelper.getAddress());
                } else if (locType == BDLocation.TypeNetWorkException) {
                    builder.append("网络异常");
                    builder.append("\n");
                    builder.append("没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位。");
                    mLocationFailResult.setText(locationServiceHelper.getAddress());
                } else if (locType == BDLocation.TypeOffLineLocationFail) {
                    builder.append("离线定位失败");
                    builder.append("\n");
                    builder.append("longitude = ").append(longitude).append("\n");
                    builder.append("latitude = ").append(latitude).append("\n");
                    builder.append("详细地址信息 = ").append(addrStr);
                    mLocationFailResult.setText(locationServiceHelper.getAddress());
                } else if (locType == BDLocation.TypeServerCheckKeyError) {
                    builder.append("AK不存在或者非法");
                    builder.append("\n");
                    builder.append("请按照说明文档重新申请AK");
                    mLocationFailResult.setText(locationServiceHelper.getAddress());
                } else if (locType == BDLocation.TypeServerError) {
                    builder.append("服务端定位失败");
                    builder.append("\n");
                    builder.append("请您检查是否禁用获取位置信息权限，尝试重新请求定位");
                    mLocationFailResult.setText(locationServiceHelper.getAddress());
                } else if (locType == 162) {
                    builder.append("请求串密文解析失败");
                    builder.append("\n");
                    builder.append("一般是由于客户端SO文件加载失败造成");
                    mLocationFailResult.setText(locationServiceHelper.getAddress());
                }

                // Always replaces the text set by showLocationHint with the built report.
                mLocationResult.setText(builder.toString());
            }

            @Override
            public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
                super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
                mLocationFailResult.setText(locationServiceHelper.getAddress());
            }
        };
        // Registered once per creation; each new activity instance adds its own listener.
        locationServiceHelper.registerLocationListener(locationListener);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews assigned the helper.
        super.onDestroy();
        if (locationServiceHelper != null) {
            locationServiceHelper.unregisterLocationListener(locationListener);
        }
    }

    @Override
    protected void initData() {
        checkFakeSoftware();
        refreshGpsStatus();
        refreshNetworkStatus();
        // Calls start() on the shared helper so a fresh callback reaches locationListener.
        stopLocation();
    }

    /**
     * All seven ids route here; the four title taps reuse tipDialog with different content.
     */
    @OnClick({R.id.back, R.id.fake_software_title, R.id.gps_title, R.id.network_title, R.id.tv_refresh,
            R.id.location_title, R.id.location_fail_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.fake_software_title:
                tipDialog.setContentLegacy("为了提供安全的考勤数据和公平的工作环境，考勤打卡不可以进行虚拟定位的哦。"
                        + "为防止信息被窃取，请卸载虚拟定位软件重试定位。");
                tipDialog.show();
                break;
            case R.id.gps_title:
                tipDialog.setContentLegacy("为了获取到正常的定位数据和提高定位精度，请保持GPS开启（必须）！");
                tipDialog.show();
                break;
            case R.id.network_title:
                tipDialog.setContentLegacy("为了获取到完整的定位信息，请保持网络连接正常，可以通过打开手机浏览器来验证。");
                tipDialog.show();
                break;
            case R.id.location_title:
            // Both location titles show the same explanation.
            case R.id.location_fail_title:
                tipDialog.setContentLegacy("定位信息受GPS信号、网络环境、定位基站等因素影响，为了获取到正确且精准的定位信息，请保持GPS处于开启状态，并确保网络环境良好。ps：室外定位和连接有效的WIFI都可以提高定位精度哦。");
                tipDialog.show();
                break;
            case R.id.tv_refresh:
                // Fields are cleared first so old values do not remain if a new check fails or
                // returns nothing; initData then fills them again.
                showFakeSoftwareResult(null);
                mGpsResult.setText(null);
                mNetworkResult.setText(null);
                showLocationHint();
                mLocationFailResult.setText(null);

                initData();
                break;
            default:
        }
    }

    /**
     * Shows loading and fetches the blacklist on an io thread. With no observeOn, every callback
     * runs off the main thread, so UI work goes through runOnUiThread or showFakeSoftwareResult's
     * post.
     */
    public void checkFakeSoftware() {
        showLoading();

        RequestManager.getVirtualBlackList("1")
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VirtualPositioningBlackListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // On error the fake-software field keeps whatever it held, either the
                        // placeholder or null after a refresh.
                        runOnUiThread(() -> LocationDiagnoseActivity.this.onRequestFailed(e));
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> LocationDiagnoseActivity.this.hideLoading());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is handed to the base activity through addDisposable.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(VirtualPositioningBlackListResponse response) {
                        // A null response changes nothing on screen.
                        if (response != null) {
                            // Only code 0 with a non-empty data list counts as a successful query;
                            // anything else shows the query-failed text.
                            if (response.getCode() == 0 && ListUtil.isNotEmpty(response.getData())) {
                                List<String> list = new ArrayList<>();
                                for (VirtualPositioningBlackListResponse.DataBean dataBean : response.getData()) {
                                    // Entries whose delFlag is "1" are skipped; every other
                                    // entry's applicationId is collected.
                                    if (!"1".equals(dataBean.getDelFlag())) {
                                        list.add(dataBean.getApplicationId());
                                    }
                                }

                                // A non-empty result from getAppNames is shown as the installed
                                // list; an empty one shows that no cheating app is installed.
                                List<String> tempList = AppUtil.getAppNames(list);
                                if (ListUtil.isNotEmpty(tempList)) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("已安装：");
                                    // Names are joined with 、, so ["A", "B"] gives "已安装：A、B".
                                    for (int i = 0; i < tempList.size(); i++) {
                                        if (i != 0) {
                                            builder.append("、");
                                        }
                                        builder.append(tempList.get(i));
                                    }

                                    showFakeSoftwareResult(builder.toString());
                                } else {
                                    showFakeSoftwareResult("未安装定位作弊软件");
                                }
                            } else {
                                showFakeSoftwareResult("查询失败");
                            }
                        }
                    }
                });
    }

    private void refreshGpsStatus() {
        // Green text when GpsHelper reports GPS on, red otherwise.
        if (GpsHelper.isGpsEnabled(this)) {
            mGpsResult.setText("已开启");
            mGpsResult.setTextColor(Color.GREEN);
        } else {
            mGpsResult.setText("未开启");
            mGpsResult.setTextColor(Color.RED);
        }
    }

    private void refreshNetworkStatus() {
        int state = NetworkUtils.getNetworkState(this);
        String network;
        // State 0 means no connection and 1 means WiFi; any other value is shown as mobile data.
        // The raw state is printed too, for example state 1 gives "网络状态 = 1，网络连接类型 = WIFI连接".
        if (state == 0) {
            network = "无网络连接";
        } else if (state == 1) {
            network = "WIFI连接";
        } else {
            network = "手机流量";
        }
        mNetworkResult.setText("网络状态 = " + state + "，网络连接类型 = " + network);
    }

    private void showLocationHint() {
        mLocationResult.setText("如果长时间无定位结果，请尝试后台清除app重试。");
    }

    private void showFakeSoftwareResult(final String text) {
        // Posting to the view moves setText onto the UI thread, because the blacklist callbacks
        // call this from an io thread.
        mFakeSoftwareResult.post(() -> mFakeSoftwareResult.setText(text));
    }

    private void stopLocation() {
        // Starts the shared helper; results come back only through the registered listener.
        locationServiceHelper.start();
    }
}
