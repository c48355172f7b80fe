/*
 * Runs batch attendance for one team: two tabs hold GroupPersonFragment lists for sign-in (type 0)
 * and sign-out (type 1), and a scan button sends the chosen direction and current location to
 * FaceCompareActivity. Location arrives through onLocationReceived and is kept in a field that the
 * scan handler and isInAttendRange read; until the first fix arrives, scanning only shows a toast.
 * initViews reads the project, team, outAttend and range extras that launchForResult writes,
 * builds the tabs, and opens a dialog asking which direction to take. Leaving through
 * onBackPressed returns RESULT_OK.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.SignDirection;
import app.ui.adapter.TabFragmentAdapter;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.LocationBaseActivity;
import com.solravio.jtg.mggz.entity.AttendRangeBean;
import com.solravio.jtg.mggz.entity.CurrentProjectResponse;
import com.solravio.jtg.mggz.entity.SignParamBean;
import com.solravio.jtg.app.helper.BaiduMapHelper;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.ui.dialog.AttendanceRangeDialog;
import com.solravio.jtg.mggz.ui.dialog.CheckDialog;
import com.solravio.jtg.mggz.ui.fragment.GroupPersonFragment;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupAttendanceActivity extends LocationBaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.scan)
    TextView mScan;

    private String projectId;
    private List<Fragment> fragments;
    private GroupPersonFragment signInFragment;
    private GroupPersonFragment signOutFragment;
    private String[] tabTitles;
    private static final int REQUEST_CODE_FACE_COMPARE = 1;
    private static final String TAG = "GroupAttendanceActivity";
    private String teamId;
    /**
     * Mirrors the selected tab, where position 0 means sign-in; it is set after tab setup and on
     * each selection, and read when a scan picks the sign direction.
     */
    private boolean signingIn = true;
    /**
     * Built once in initViews with the project and team ids; each scan fills in direction,
     * position and address before launching.
     */
    private SignParamBean signParam;
    private double longitude;
    private double latitude;
    private BDLocation location;
    private AttendRangeBean attendRange;
    private boolean outTabSelected = false;
    private boolean outAttend;


    /**
     * Returns true when the fix lies inside any attendance circle, or inside the fence polygon
     * when fence attendance is allowed. For example, with fence permission off and no circle
     * containing the point, the result is false even if the point is inside the polygon.
     * attendRange and both of its lists must be non-null.
     */
    private boolean isInAttendRange() {
        if (null == location) {
            showToast("获取定位失败，请稍后重试");
            return false;
        }
        List<LatLng> points = new ArrayList<>();
        List<com.solravio.jtg.mggz.entity.LatLng> list1 = attendRange.getElectricFenceList();
        for (com.solravio.jtg.mggz.entity.LatLng latLng : list1) {
            // Fence points are copied into the map library's LatLng, latitude first, for the
            // polygon test.
            points.add(new LatLng(latLng.getLatitude(), latLng.getLongitude()));
        }
        // 是否有电子围栏权限
        boolean hasElectricAuth = attendRange.isHasAttendInElc();
        // 范围
        List<CurrentProjectResponse.DataBean.ProjectAttendSpotListBean> attendSpotList = attendRange.getAttendSpotList();
        // 定位结果
        LatLng center = new LatLng(location.getLatitude(), location.getLongitude());

        boolean inCircle = false;
        for (CurrentProjectResponse.DataBean.ProjectAttendSpotListBean projectAttendSpotListBean :
                attendSpotList) {
            // Spots stored in GAODE coordinates are converted first so that spot and fix share one
            // coordinate system before the distance test.
            boolean isGaoDe = TextUtils.equals(projectAttendSpotListBean.getSpotCoordType(), BaiduMapHelper.MapType.GAODE.getLabel());
            LatLng location = new LatLng(projectAttendSpotListBean.getLat(), projectAttendSpotListBean.getLng());
            if (isGaoDe) {
                location = BaiduMapHelper.convertCoordinate(location);
            }
            // The loop stops at the first circle containing the fix; with an empty spot list
            // inCircle stays false.
            inCircle = BaiduMapHelper.isPointInCircle(location, projectAttendSpotListBean.getAttendRange(), center);
            if (inCircle) {
                break;
            }
        }
        // Short-circuiting means the polygon is tested only when hasElectricAuth is true.
        return (hasElectricAuth && BaiduMapHelper.isPointInPolygon(points, center)) || inCircle;
    }

    /**
     * The range bean travels as a Serializable extra and is read back in initViews with
     * getSerializableExtra.
     */
    public static void launchForResult(Fragment fragment, String projectId, String teamId, boolean outAttend, AttendRangeBean attendRange, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GroupAttendanceActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("teamId", teamId);
        intent.putExtra("outAttend", outAttend);
        intent.putExtra("attendRange", attendRange);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onLocationReceived(BDLocation location) {
        this.location = location;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTeamId() {
        return teamId;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("班组考勤");
        fragments = new ArrayList<>(2);
        projectId = getIntent().getStringExtra("project_id");
        teamId = getIntent().getStringExtra("teamId");
        outAttend = getIntent().getBooleanExtra("outAttend", false);
        attendRange = (AttendRangeBean) getIntent().getSerializableExtra("attendRange");
        signInFragment = GroupPersonFragment.newInstance(0, projectId, teamId);
        signOutFragment = GroupPersonFragment.newInstance(1, projectId, teamId);
        fragments.add(signInFragment);
        fragments.add(signOutFragment);
        tabTitles = new String[2];
        tabTitles[0] = "批量签入";
        tabTitles[1] = "批量签出";
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // Reads the tab selected after setupWithViewPager; the listener added next keeps signingIn
        // in step with later tab changes.
        signingIn = mTabLayout.getSelectedTabPosition() == 0;
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                signingIn = tab.getPosition() == 0;
                if (tab.getPosition() == 1) {
                    outTabSelected = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        signParam = new SignParamBean();
        signParam.setProjectJid(projectId);
        signParam.setTeamJid(teamId);
        // Asks for a direction on entry: cancel only dismisses and leaves the sign-in tab, while
        // ensure moves the pager to the sign-out page, which fires onTabSelected and sets
        // signingIn to false.
        CheckDialog checkDialog = new CheckDialog(mContext);
        checkDialog.showTitle("提示");
        checkDialog.setSubTitle("请选择进出方向！");
        checkDialog.setCancelText("我要签入");
        checkDialog.setCancelBold();
        checkDialog.setCancelTextColor(R.color.theme_color);
        checkDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
            }
        });
        checkDialog.setEnsureText("我要签出");
        checkDialog.setEnsureBold();
        checkDialog.setEnsureTextColor(R.color.FF428ADD);
        checkDialog.setEnsureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkDialog.dismiss();
                mViewPager.setCurrentItem(fragments.indexOf(signOutFragment));
            }
        });
        checkDialog.show();
    }


    public void enableScanButton() {
        mScan.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_attendance;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK whenever this method is used to leave, including the on-screen back
        // button.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.scan, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.scan:
                // Rapid repeat taps are dropped before any permission request starts.
                if (DoubleClickHelper.isFastClick()) {
                    return;
                }
                // The callback runs once location permissions are available; the null check inside
                // is needed because a fix may still be missing.
                PermissionUtils.requestPermissions(mContext, PermissionUtils.getLocationPermissions(),
                        () -> {
                            if (null == location) {
                                showToast("获取定位失败，请稍后重试");
                                return;
                            }
                            longitude = location.getLongitude();
                            latitude = location.getLatitude();
                            // An out-of-range fix, or any case where outAttend is true, shows the
                            // range dialog, whose confirm opens AttendRangeActivity for this
                            // project instead of face comparison.
                            if (!isInAttendRange() || outAttend) {
                                AttendanceRangeDialog dialog = new AttendanceRangeDialog(mContext);
                                dialog.show();
                                dialog.setOnConfirmListener(dialog1 -> {
                                    dialog1.dismiss();
                                    AttendRangeActivity.start(mContext, projectId);
                                });
                            } else {
                                Intent intent = new Intent(mContext, FaceCompareActivity.class);
                                // The direction follows the current tab; signParam is shared
                                // across scans, so each of its fields is set again before every
                                // launch.
                                String direction = signingIn ? SignDirection.IN.getCode() : SignDirection.OUT.getCode();
                                signParam.setDirection(direction);
                                signParam.setLat(latitude);
                                signParam.setLng(longitude);
                                signParam.setAddress(location.getAddrStr());
                                // The range is recomputed here, and this branch is reached only
                                // after the same check returned true.
                                signParam.setHasInRail(isInAttendRange());
                                signParam.setProjectJid(projectId);
                                intent.putExtra("sign_data_bean", signParam);
                                intent.putExtra("single", false);
                                // The face-comparison result comes back under
                                // REQUEST_CODE_FACE_COMPARE to onActivityResult, which only passes
                                // it to the superclass.
                                startActivityForResult(intent, REQUEST_CODE_FACE_COMPARE);
                            }
                        });

                break;
        }
    }
}
