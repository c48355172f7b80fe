/*
 * Collects a new personal project (name, province-city-district, detailed address, attendance
 * point name and map location, range and time window) and submits it to the server. initView
 * builds the three-level region picker, and initData requests the region tree, which
 * parseRegionData turns into the picker's three parallel lists. Until that data exists, the region
 * rows do nothing. The location comes back from AttendPointActivity through onActivityResult and
 * the time window from AttendTimeIntervalDialog; both are kept in fields. On create, checkInput
 * validates every input, and the fields are copied into a CreatePersonalProjectBean for the
 * request.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.CreatePersonalProjectBean;
import com.solravio.jtg.mggz.entity.RegionResponse;
import com.solravio.jtg.mggz.ui.dialog.AttendTimeIntervalDialog;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CreateSelfProjectActivity extends BaseActivity {
    /**
     * Request code for AttendPointActivity. onActivityResult accepts coordinates only under this
     * code.
     */
    private static final int REQUEST_CODE_POINT = 100;
    private static final String TAG = "CreateSelfProjectActivi";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_project_name)
    EditText mEtProjectName;
    @BindView(R.id.tv_choose_provinces)
    TextView mTvChooseProvinces;
    @BindView(R.id.et_project_address)
    EditText mEtProjectAddress;
    @BindView(R.id.et_point)
    EditText mEtPoint;
    @BindView(R.id.et_range)
    EditText mEtRange;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Attendance point coordinates. Both are 0 until AttendPointActivity returns a location, and
     * checkInput treats 0,0 as not set.
     */
    private double lng;
    private double lat;
    /**
     * District code, written only by the region picker's confirm callback and null before that.
     */
    private String areaCode;
    private OptionsPickerView<RegionResponse.RegionBean> pickerView;

    /**
     * Attendance window held as hour:minute strings like the defaults. ":00" is appended when the
     * request is built, so "07:00" is sent as "07:00:00".
     */
    private String inTime = "07:00", outTime = "17:00";
    /**
     * 1 when the quit time falls on the next day, otherwise 0. It is stored as an int but passed
     * to the dialog as a boolean.
     */
    private int haveNextDay = 0;

    /**
     * Parallel picker data: regions.get(i) owns cities.get(i), and cities.get(i).get(j) owns
     * districts.get(i).get(j), so the three lists share their outer indexes.
     */
    private List<RegionResponse.RegionBean> regions;
    private List<List<RegionResponse.RegionBean>> cities;
    private List<List<List<RegionResponse.RegionBean>>> districts;

    public static void startForResult(Activity activity, int request) {
        activity.startActivityForResult(new Intent(activity, CreateSelfProjectActivity.class), request);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CreateSelfProjectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks the inputs in order and stops at the first problem with a toast for it. It returns
     * true only when every check passes.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(mEtProjectName.getText().toString())) {
            showToast("请输入项目名称");
            return false;
        }
        if (TextUtils.isEmpty(mTvChooseProvinces.getText().toString())) {
            showToast("请选择省市区");
            return false;
        }
        if (TextUtils.isEmpty(mEtProjectAddress.getText().toString())) {
            showToast("请填写项目的详细地址");
            return false;
        }
        if (TextUtils.isEmpty(mEtPoint.getText().toString())) {
            showToast("请输入考勤点名称");
            return false;
        }
        // Exactly 0 for both coordinates means no point was picked, since the field defaults and
        // onActivityResult's fallback both use 0.
        if (lng == 0 && lat == 0) {
            showToast("请设置考勤点位置");
            return false;
        }
        if (TextUtils.isEmpty(mEtRange.getText().toString())) {
            showToast("请输入考勤范围");
            return false;
        }
        double range;
        // A range that is not a number gets the same prompt as an empty one. parseDouble also
        // accepts forms such as "1e3", read as 1000.
        try {
            range = Double.parseDouble(mEtRange.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入考勤范围");
            return false;
        }
        // The allowed range is 50 to 20000 inclusive: 50 and 20000 pass, while 49.9 and 20000.1
        // are rejected.
        if (range > 20000) {
            showToast("输入的考勤范围过大");
            return false;
        }
        if (range < 50) {
            showToast("输入的考勤范围过小");
            return false;
        }
        if (TextUtils.isEmpty(mTvTime.getText().toString())) {
            showToast("请设置考勤时段");
            return false;
        }
        if (TextUtils.isEmpty(mEtProjectName.getText().toString())) {
            showToast("请输入项目名称");
            return false;
        }
        return true;
    }

    /**
     * Rebuilds all three picker levels from the region tree; a region without children is left
     * out of all three levels.
     */
    private void parseRegionData(List<RegionResponse.RegionBean> list) {
        regions = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<RegionResponse.RegionBean> childrens = list.get(i).getChildren();
            if (ListUtil.isNotEmpty(childrens)) {
                regions.add(list.get(i));
                cities.add(childrens);
                List<List<RegionResponse.RegionBean>> disList = new ArrayList<>();
                for (int j = 0; j < childrens.size(); j++) {
                    // Each city's own children become that city's district list, used as returned.
                    disList.add(childrens.get(j).getChildren());
                }
                districts.add(disList);
            }
        }

        // pickerView must already exist here, since initPicker builds it from initView.
        pickerView.setPicker(regions, cities, districts);
    }

    private void initPicker() {
        // On confirm, the three positions index into regions, cities and districts. The labels are
        // joined with "-" for display, and the district's value becomes areaCode. For positions 1,
        // 0, 2 the text is regions[1]-cities[1][0]-districts[1][0][2].
        pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = regions.get(options1).getLabel()
                    + "-" + cities.get(options1).get(options2).getLabel()
                    + "-" + districts.get(options1).get(options2).get(options3).getLabel();
            mTvChooseProvinces.setText(tx);
            areaCode = districts.get(options1).get(options2).get(options3).getValue();
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(this, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setBgColor(ContextCompat.getColor(this, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Stays true until parsed region data holds at least one entry, and while it is true the
     * region rows ignore taps.
     */
    private boolean isRegionEmpty() {
        return regions == null || regions.isEmpty()
                || cities == null || cities.isEmpty()
                || districts == null || districts.isEmpty();
    }

    /**
     * Opens the time dialog seeded with the current window. On confirm the fields are replaced,
     * and mTvTime shows the pair joined by "-", such as "07:00-17:00".
     */
    private void showTimePicker() {
        new AttendTimeIntervalDialog.AttendTimeIntervalBuilder(this)
                .setTitleText(null)
                .setDesc("修改班组考勤时间后仅用于本班组所有工人考勤")
                .setWorkTime(inTime)
                .setQuitTime(outTime)
                .setNextDay(haveNextDay == 1)
                .setConfirmListener((inTime, outTime, haveNextDay) -> {
                    Log.d(TAG, "timeConfirm() called with: inTime = [" + inTime + "], outTime = [" + outTime + "], haveNextDay = [" + haveNextDay + "]");
                    // The lambda parameters shadow the fields of the same names, so "this." is
                    // needed to write the fields.
                    this.inTime = inTime;
                    this.outTime = outTime;
                    this.haveNextDay = haveNextDay ? 1 : 0;
                    mTvTime.setText(this.inTime + "-" + this.outTime);
                })
                .show();
    }

    /**
     * Fetches the region tree. Only a non-null response with code 0 and a non-null list reaches
     * parseRegionData; anything else leaves the picker without data.
     */
    public void requestRegions() {
        showLoading();
        RequestManager.getRegionListByApi()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RegionResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RegionResponse response) {
                        if (response != null && response.getCode() == 0) {
                            List<RegionResponse.RegionBean> list = response.getData();
                            if (list != null) {
                                parseRegionData(list);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coordinates are replaced only when the point screen returns RESULT_OK with data for
        // REQUEST_CODE_POINT. A missing extra becomes 0.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_POINT) {
            if (data != null) {
                lat = data.getDoubleExtra("lat", 0);
                lng = data.getDoubleExtra("lng", 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before the activity is torn down.
        hideKeyboard();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_self_project;
    }

    @OnClick({R.id.back, R.id.tv_choose_provinces, R.id.tv_choose_address, R.id.tv_choose_point, R.id.tv_choose_time, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            // The address row opens the same region picker as the province row, and both are
            // ignored until region data exists.
            case R.id.tv_choose_address:
            case R.id.tv_choose_provinces:
                hideKeyboard();
                if (isRegionEmpty()) {
                    return;
                }
                pickerView.show();
                break;
            case R.id.tv_choose_point:
                // The current coordinates, 0,0 before any pick, are passed to AttendPointActivity
                // along with the request code that onActivityResult checks.
                Intent intent = new Intent(mContext, AttendPointActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                startActivityForResult(intent, REQUEST_CODE_POINT);
                break;
            case R.id.tv_choose_time:
                hideKeyboard();
                showTimePicker();
                break;
            case R.id.tv_create:
                if (checkInput()) {
                    // The project name fills both name and attendName, and the displayed region
                    // text is sent as areaCodeStr next to areaCode.
                    CreatePersonalProjectBean bean = new CreatePersonalProjectBean();
                    bean.setName(mEtProjectName.getText().toString());
                    bean.setAddress(mEtProjectAddress.getText().toString());
                    bean.setAreaCode(areaCode);
                    bean.setAreaCodeStr(mTvChooseProvinces.getText().toString());
                    bean.setInTime(inTime + ":00");
                    bean.setOutTime(outTime + ":00");
                    bean.setSpotName(mEtPoint.getText().toString());
                    bean.setAttendRange(mEtRange.getText().toString());
                    bean.setLat(lat);
                    bean.setLng(lng);
                    bean.setAttendName(mEtProjectName.getText().toString());
                    RequestManager.createPersonalProject(bean)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new Observer<BaseResponse<String>>() {
                                @Override
                                public void onError(Throwable e) {
                                    handleError(e);
                                }

                                @Override
                                public void onComplete() {
                                    hideLoading();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseResponse<String> response) {
                                    if (response == null) {
                                        return;
                                    }
                                    // On code 0, a one-button dialog explains the review step, and
                                    // its button dismisses the dialog and finishes the screen. Any
                                    // other code shows the server's message and keeps the form.
                                    if (response.getCode() == 0) {
                                        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(mContext);
                                        builder.setContentLegacy("创建成功，等待平台客服人员审核，工作日审核时间为8:15至17:30，非工作日审核时间8:30至17:15.请保持电话畅通！");
                                        builder.setEnsureTextLegacy("我知道了");
                                        builder.setEnsureListener(v -> {
                                            builder.dismiss();
                                            finish();
                                        });
                                        builder.show();
                                    } else {
                                        showToast(response.getMsg());
                                    }
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        requestRegions();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("新建项目");
        // The picker built here is filled later by parseRegionData when the region request from
        // initData returns.
        initPicker();
    }
}
