/*
 * Edits the signed-in user's job resume. initViews pre-fills name, phone and avatar from an
 * "authenticate" intent extra and creates the two pickers and one ResumeBean. loadData then
 * fetches the saved resume, the region tree, the work types and the open/closed state in separate
 * requests; the last three load silently so later taps can show a picker at once. Picker choices,
 * the role and the avatar are kept in fields rather than read back from views. On save, those
 * fields and the text inputs are copied into the single ResumeBean, a newly picked avatar is
 * uploaded first, and the activity finishes with RESULT_OK on success.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.FtpUploadResponse;
import com.solravio.jtg.mggz.entity.MyResumeResponse;
import com.solravio.jtg.mggz.entity.RegionResponse;
import com.solravio.jtg.mggz.entity.ResumeBean;
import com.solravio.jtg.mggz.entity.ResumeStateResponse;
import com.solravio.jtg.mggz.entity.ResumeWorkTypeResponse;
import com.solravio.jtg.mggz.entity.StringResponse;
import com.solravio.jtg.mggz.entity.UserInfoResponse;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PictureSelectDialog;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的简历
 */
public class MyResumeActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.rb_normal)
    RadioButton mRbNormal;
    @BindView(R.id.rb_leader)
    RadioButton mRbLeader;
    /**
     * Label for the member-count field; every role change and the loaded role show or hide it
     * together with mEtWorkerNumber.
     */
    @BindView(R.id.textView8)
    TextView mWorkerNumberLabel;
    @BindView(R.id.et_worker_number)
    EditText mEtWorkerNumber;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rb_contractor)
    RadioButton mRbContractor;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubTitle;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;


    /**
     * These three lists run in parallel by index: cities.get(i) holds the cities of
     * provinces.get(i), and districts.get(i).get(j) holds the districts of cities.get(i).get(j).
     * The three indices the address picker returns address all of them.
     */
    private List<RegionResponse.RegionBean> provinces;
    private List<List<RegionResponse.RegionBean>> cities;
    private List<List<List<RegionResponse.RegionBean>>> districts;
    /**
     * Built once in initAddressPicker and given its data later by loadRegions; show() is only
     * called from the click handler or after a tap-triggered load.
     */
    private OptionsPickerView<RegionResponse.RegionBean> addressPicker;
    /**
     * Stays null until a work-type response succeeds; the work-type click uses emptiness to decide
     * between showing the picker and loading first.
     */
    private List<ResumeWorkTypeResponse.DataBean> workTypes;
    private OptionsPickerView<ResumeWorkTypeResponse.DataBean> workTypePicker;
    /**
     * Name of the chosen work type, set by the picker or the loaded resume; validateInput requires
     * it to be non-empty.
     */
    private String workerJob;
    /**
     * Role code that matches the radio buttons: "0" normal, "1" leader, "2" contractor. Only
     * non-"0" roles ask for a member count.
     */
    private String workerRole = "0";
    /**
     * Value of the chosen district. areaText is the province-city-district labels joined by
     * hyphens. Validation checks only areaText, and both are saved together.
     */
    private String areaCode;
    private String areaText;
    /**
     * Remote avatar URL taken from the intent or the loaded resume; saveResume reuses it when no
     * new image was picked.
     */
    private String headImageUrl;
    /**
     * Local path of a newly picked and cropped image. A non-empty value makes saveResume upload it
     * before saving.
     */
    private String localImagePath;
    /**
     * The single bean sent on every save. It keeps the jid copied from the loaded resume, so later
     * saves carry that id.
     */
    private ResumeBean resume;

    /**
     * Checks run in a fixed order, and the first failure shows one toast and returns false. So the
     * user sees only the earliest missing field, e.g. an empty name hides any problem with the
     * phone.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(mEtName.getText().toString())) {
            showToast("请输入您的名字");
            return false;
        }

        if (TextUtils.isEmpty(mEtPhone.getText().toString())) {
            showToast("请输入您的手机号");
            return false;
        }

        if (TextUtils.isEmpty(workerJob)) {
            showToast("请选择您的工种");
            return false;
        }

        // Leader and contractor roles must give a count; save parses this text as an integer only
        // when normal is unchecked.
        if (!mRbNormal.isChecked() && TextUtils.isEmpty(mEtWorkerNumber.getText().toString())) {
            showToast("请输入成员人数");
            return false;
        }

        // Rejects only text that is exactly "0"; other text goes through to the integer parse in
        // the save handler.
        if (!mRbNormal.isChecked() && "0".equals(mEtWorkerNumber.getText().toString())) {
            showToast("请输入正确的成员人数");
            return false;
        }

        if (TextUtils.isEmpty(areaText)) {
            showToast("请选择您的现居地");
            return false;
        }

        if (TextUtils.isEmpty(mEtMessage.getText().toString())) {
            showToast("请输入您的简介");
            return false;
        }

        // length() counts UTF-16 units, so a brief of nine Chinese characters fails and one of ten
        // passes.
        if (mEtMessage.getText().toString().length() < 10) {
            showToast("简介的字数不得少于10个字");
            return false;
        }
        return true;
    }

    /**
     * showProgress is true only for a tap that found no cached regions: that load shows the
     * spinner and then opens the picker. loadData passes false to preload silently.
     */
    private void loadRegions(final boolean showProgress) {
        if (showProgress) {
            showLoading();
        }
        RequestManager.getRegions()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<RegionResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (showProgress) {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(RegionResponse response) {
                        // A failed code or empty data leaves the lists as they were, so they stay
                        // empty and the next address tap retries the load.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }

                        List<RegionResponse.RegionBean> data = response.getData();
                        if (data == null || data.isEmpty()) {
                            return;
                        }

                        // Each successful response replaces the three lists completely instead of
                        // appending, which keeps their indices aligned.
                        provinces = new ArrayList<>();
                        cities = new ArrayList<>();
                        districts = new ArrayList<>();

                        for (RegionResponse.RegionBean region : data) {
                            // Copies only value, label and parentId; the children are moved into
                            // the parallel lists instead of staying nested.
                            RegionResponse.RegionBean provinceRegionBean = new RegionResponse.RegionBean();
                            provinceRegionBean.setValue(region.getValue());
                            provinceRegionBean.setLabel(region.getLabel());
                            provinceRegionBean.setParentId(region.getParentId());
                            provinces.add(provinceRegionBean);

                            // A province with no children still adds empty lists to cities and
                            // districts. For example, province index 3 without cities gives
                            // cities.get(3) and districts.get(3) both of size 0, and later indices
                            // stay aligned.
                            List<RegionResponse.RegionBean> regionBeanList = new ArrayList<>();
                            List<List<RegionResponse.RegionBean>> districtBeanList = new ArrayList<>();
                            if (region.getChildren() != null) {
                                for (RegionResponse.RegionBean cityRegionBean : region.getChildren()) {
                                    RegionResponse.RegionBean childRegionBean = new RegionResponse.RegionBean();
                                    childRegionBean.setValue(cityRegionBean.getValue());
                                    childRegionBean.setLabel(cityRegionBean.getLabel());
                                    childRegionBean.setParentId(cityRegionBean.getParentId());
                                    regionBeanList.add(childRegionBean);

                                    // Likewise, a city without districts adds an empty district
                                    // list so districts.get(i).get(j) exists for every city j.
                                    List<RegionResponse.RegionBean> districtList = new ArrayList<>();
                                    if (cityRegionBean.getChildren() != null) {
                                        for (RegionResponse.RegionBean distributeRegionBean : cityRegionBean.getChildren()) {
                                            RegionResponse.RegionBean distributeBean = new RegionResponse.RegionBean();
                                            distributeBean.setLabel(distributeRegionBean.getLabel());
                                            distributeBean.setValue(distributeRegionBean.getValue());
                                            distributeBean.setParentId(distributeRegionBean.getParentId());
                                            districtList.add(distributeBean);
                                        }
                                    }
                                    districtBeanList.add(districtList);
                                }
                            }
                            cities.add(regionBeanList);
                            districts.add(districtBeanList);
                        }

                        // Only a tap-triggered load (showProgress true) goes on to call show() right
                        // after filling the picker.
                        addressPicker.setPicker(provinces, cities, districts);
                        if (showProgress) {
                            addressPicker.show();
                        }
                    }
                });
    }

    /**
     * Fetches whether the resume is open. Only a code-0 response sets the subtitle's label and
     * makes it visible, so the toggle appears once the state is known.
     */
    private void loadResumeState() {
        RequestManager.getResumeState().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ResumeStateResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResumeStateResponse response) {
                        if (response.getCode() == 0) {
                            ResumeStateResponse.DataBean data = response.getData();
                            boolean hasOpen = data.isHasOpen();
                            updateSubtitle(hasOpen);
                            mSubTitle.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Same pattern as loadRegions: false preloads silently from loadData, true comes from a tap
     * and opens the picker once data arrives.
     */
    private void loadWorkTypes(final boolean showProgress) {
        if (showProgress)
            showLoading();
        RequestManager.getResumeWorkTypes()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ResumeWorkTypeResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (showProgress)
                            hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResumeWorkTypeResponse response) {
                        if (response == null || response.getCode() != 0) {
                            return;
                        }

                        // With null data, workTypes keeps its earlier value, so the next tap shows
                        // the old list, or loads again if nothing was cached.
                        if (response.getData() == null)
                            return;

                        // A fresh copy backs the picker; the selection callback indexes into
                        // workTypes, so it must stay the same list passed to setPicker().
                        workTypes = new ArrayList<>();
                        workTypes.addAll(response.getData());
                        workTypePicker.setPicker(workTypes);

                        if (showProgress)
                            workTypePicker.show();
                    }
                });
    }

    /**
     * The selection callback gets one index per column and writes the chosen text and code into
     * both the view and the fields that save reads.
     */
    private void initAddressPicker() {
        addressPicker = new OptionsPickerBuilder(context, (options1, option2, options3, v) -> {
            // Guards against a column pointing past a shorter list. For example, a province with
            // no cities has size 0, so option2 = 0 fails the check. The previous address then
            // stays unchanged.
            if (option2 >= cities.get(options1).size()
                    || options3 >= districts.get(options1).get(option2).size()) {
                return;
            }
            String area = provinces.get(options1).getLabel()
                    + "-" + cities.get(options1).get(option2).getLabel()
                    + "-" + districts.get(options1).get(option2).get(options3).getLabel();
            mTvAddress.setText(area);
            // The saved code is the district's value, while the text keeps all three labels, e.g.
            // province "A", city "B" and district "C" give "A-B-C".
            areaCode = districts.get(options1).get(option2).get(options3).getValue();
            areaText = area;
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(context, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(context, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(context, R.color.white))
                .setBgColor(ContextCompat.getColor(context, R.color.white))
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
     * Single-column picker over workTypes; only options1 is read.
     */
    private void initWorkTypePicker() {
        workTypePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list that was passed to setPicker in loadWorkTypes.
                mTvWorkType.setText(workTypes.get(options1).getWorkerJob());
                workerJob = workTypes.get(options1).getWorkerJob();
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("工种")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(context, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(context, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(context, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(context, R.color.white))
                .setBgColor(ContextCompat.getColor(context, R.color.white))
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
     * hasOpen is the state being requested. The subtitle changes only when the server replies with
     * code 0, so its label keeps matching the server state; the server's data or msg string is
     * shown as the toast.
     */
    private void toggleResumeState(boolean hasOpen) {
        showLoading();
        RequestManager.setResumeOpen(hasOpen)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<StringResponse>() {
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
                    public void onNext(StringResponse response) {
                        if (response == null) {
                            return;
                        }

                        if (response.getCode() == 0) {
                            showToast(response.getData());
                            updateSubtitle(hasOpen);
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Lets the user choose camera or gallery; either way the dialog is dismissed first, and the
     * picked image comes back through onActivityResult.
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    private void selectPicture() {
        new PictureSelectDialog.Builder(this)
                .setPictureSelectListener(new PictureSelectDialog.PictureSelectListener() {
                    @Override
                    public void onTakePhoto(PictureSelectDialog.Builder dialog) {
                        dialog.dismiss();
                        PictureSelectorHelper.openAvatarPicker(context);
                    }

                    @Override
                    public void onSelectPhoto(PictureSelectDialog.Builder dialog) {
                        dialog.dismiss();
                        PictureSelectorHelper.openGallery(context);
                    }
                })
                .show();
    }

    /**
     * The label names the action, so an open resume shows the close label and the reverse.
     * onViewClicked compares the tapped label against these exact strings to decide which state to
     * request, so both places must use the same text.
     */
    private void updateSubtitle(boolean hasOpen) {
        if (hasOpen) {
            mSubTitle.setText("关闭简历");
        } else {
            mSubTitle.setText("打开简历");
        }
    }

    /**
     * Runs as one chain: a possible avatar upload, then saveResume on the result. A single
     * Observer reports errors, hides loading and handles the final reply.
     */
    private void saveResume(ResumeBean resume) {
        showLoading();
        // Upload a newly picked avatar, otherwise keep the current avatar URL
        Observable<FtpUploadResponse> byteResponse;
        // Without a new image, a locally built response that holds only headImageUrl takes the
        // upload's place, so the same flatMap handles both paths.
        if (!TextUtils.isEmpty(localImagePath)) {
            byteResponse = RequestManager.uploadFile(new File(localImagePath));
        } else {
            FtpUploadResponse localResponse = new FtpUploadResponse();
            FtpUploadResponse.DataBean data = new FtpUploadResponse.DataBean();
            data.setUrl(headImageUrl);
            localResponse.setData(data);
            byteResponse = Observable.just(localResponse);
        }
        byteResponse
                .flatMap((Function<FtpUploadResponse, ObservableSource<BooleanResponse>>) response -> {
                    // The head URL is set only from a usable response; otherwise the bean keeps
                    // whatever URL it had, and the save still goes ahead.
                    if (response != null && response.getCode() == 0
                            && response.getData() != null) {
                        resume.setHeadImgUrl(response.getData().getUrl());
                    }
                    return RequestManager.saveResume(resume);
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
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
                    public void onNext(BooleanResponse response) {
                        // Only a code-0 reply whose data is true counts as saved; any other reply
                        // ends silently with the page still open for another try.
                        if (response == null || response.getCode() != 0 || !response.isData()) {
                            return;
                        }
                        showToast("简历保存成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_resume;
    }

    /**
     * Resizes the window for the soft keyboard so lower fields stay reachable, and keeps the
     * keyboard hidden when the page opens.
     */
    @Override
    protected ImmersionBar configImmersion(ImmersionBar immersionBar) {
        return immersionBar.keyboardEnable(true,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("编辑简历");
        mSubTitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        // Pre-fills only when the extra exists and its authType is "0"; loadData may later
        // overwrite these values with the saved resume.
        UserInfoResponse.DataBean userData = (UserInfoResponse.DataBean) getIntent().getSerializableExtra("authenticate");
        if (userData != null && "0".equals(userData.getAuthType())) {
            mEtName.setText(userData.getUserNameXm());
            mEtPhone.setText(userData.getPhone());
            headImageUrl = userData.getAvatar();
            ImageLoader.loadImage(context, userData.getAvatar(), mHead);
        }
        // Pickers and the bean are created here because the loader callbacks call setPicker and
        // set values on resume.
        initAddressPicker();
        initWorkTypePicker();
        resume = new ResumeBean();
    }

    /**
     * Starts four independent requests. The resume response fills only the fields it has non-null
     * values for, so intent pre-fill survives gaps.
     */
    @Override
    protected void loadData() {
        RequestManager.getMyResume().compose(RxSchedulers.applySchedulers()).
                subscribe(new Observer<MyResumeResponse>() {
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
                    public void onNext(MyResumeResponse response) {
                        if (response == null || response.getCode() != 0) {
                            return;
                        }

                        MyResumeResponse.DataBean data = response.getData();
                        if (data == null) {
                            return;
                        }

                        // A saved avatar replaces the intent's URL, and save reuses it unless a
                        // new image is picked.
                        if (data.getHeadImgUrl() != null) {
                            headImageUrl = data.getHeadImgUrl();
                            ImageLoader.loadImage(context, headImageUrl, mHead);
                        }

                        if (data.getWorkerName() != null) {
                            mEtName.setText(data.getWorkerName());
                        }

                        if (data.getWorkerPhone() != null) {
                            mEtPhone.setText(data.getWorkerPhone());
                        }

                        if (data.getWorkerJob() != null) {
                            mTvWorkType.setText(data.getWorkerJob());
                            workerJob = data.getWorkerJob();
                        }

                        if (data.getResumeAreaCodeStr() != null) {
                            mTvAddress.setText(data.getResumeAreaCodeStr());
                        }

                        // Assigned even when null, unlike the fields above, so a resume without an
                        // area clears any earlier code and text.
                        areaCode = data.getResumeAreaCode();
                        areaText = data.getResumeAreaCodeStr();

                        // Each known role checks its radio button, and non-normal roles also show
                        // the count field filled with the saved number. An unknown code leaves
                        // workerRole at its current value.
                        if (data.getWorkerRole() != null) {
                            switch (data.getWorkerRole()) {
                                case "0":
                                    workerRole = "0";
                                    mRbNormal.setChecked(true);
                                    break;
                                case "1":
                                    workerRole = "1";
                                    mRbLeader.setChecked(true);
                                    mEtWorkerNumber.setVisibility(View.VISIBLE);
                                    mWorkerNumberLabel.setVisibility(View.VISIBLE);
                                    mEtWorkerNumber.setText(String.valueOf(data.getWorkerNumber()));
                                    break;
                                case "2":
                                    workerRole = "2";
                                    mRbContractor.setChecked(true);
                                    mEtWorkerNumber.setVisibility(View.VISIBLE);
                                    mWorkerNumberLabel.setVisibility(View.VISIBLE);
                                    mEtWorkerNumber.setText(String.valueOf(data.getWorkerNumber()));
                                    break;
                            }
                        }

                        if (data.getBrief() != null) {
                            mEtMessage.setText(data.getBrief());
                        }

                        // Keeping the jid on the bean links later saves to this loaded resume.
                        if (data.getJid() != null) {
                            resume.setJid(data.getJid());
                        }
                    }
                });
        // Silent preloads: if they succeed, the first tap on address or work type shows the picker
        // without another request.
        loadRegions(false);
        loadWorkTypes(false);
        loadResumeState();
    }

    /**
     * Accepts only a successful result for the image request code; any other result leaves
     * localImagePath as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode != PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE) {
            return;
        }

        // Only the first item is used, and an empty list is ignored.
        List<LocalMedia> medias = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
        if (medias.size() <= 0) {
            return;
        }

        // Stores the cropped path for upload on save and shows a local preview; headImageUrl is
        // not changed here, so cancelling the page changes nothing remote.
        localImagePath = medias.get(0).getCutPath();
        ImageLoader.loadHead(context, localImagePath, mHead);
    }

    /**
     * Single click handler for the page; most branches hide the keyboard first so a picker or
     * dialog is not covered.
     */
    @OnClick({R.id.head, R.id.tv_address, R.id.tv_work_type, R.id.tv_save, R.id.rb_normal, R.id.rb_leader, R.id.rb_contractor, R.id.subtitle, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                onBackPressed();
                break;
            // Only after validation passes are values copied into the shared bean, so a failed
            // check leaves the bean unchanged.
            case R.id.tv_save:
                hideKeyboard();
                if (validateInput()) {
                    resume.setWorkerName(mEtName.getText().toString());
                    resume.setWorkerPhone(mEtPhone.getText().toString());
                    resume.setWorkerJob(workerJob);
                    resume.setResumeAreaCode(areaCode);
                    resume.setResumeAreaCodeStr(areaText);
                    resume.setWorkerRole(workerRole);
                    resume.setBrief(mEtMessage.getText().toString());
                    // Uses the current time in milliseconds as the version string on each save.
                    resume.setResumeVersion(String.valueOf(System.currentTimeMillis()));

                    // A normal worker always saves a count of 1, whatever text remains in the
                    // hidden count field; other roles parse that field.
                    if (mRbNormal.isChecked()) {
                        resume.setWorkerNumber(1);
                    } else {
                        resume.setWorkerNumber(Integer.valueOf(mEtWorkerNumber.getText().toString()));
                    }

                    saveResume(resume);
                }
                break;

            case R.id.tv_work_type:
                hideKeyboard();
                // Shows the cached list when present; otherwise a progress load fetches the work
                // types and opens the picker itself.
                if (ListUtil.isNotEmpty(workTypes)) {
                    workTypePicker.show();
                } else {
                    loadWorkTypes(true);
                }
                break;

            case R.id.tv_address:
                hideKeyboard();
                // All three region lists must be non-empty before the picker is shown directly;
                // otherwise they are loaded with progress.
                if (ListUtil.isNotEmpty(provinces) && ListUtil.isNotEmpty(cities) && ListUtil.isNotEmpty(districts)) {
                    addressPicker.show();
                } else {
                    loadRegions(true);
                }
                break;

            // Hides the count field but keeps its text; saving ignores it because the normal role
            // saves a count of 1.
            case R.id.rb_normal:
                hideKeyboard();
                workerRole = "0";
                mWorkerNumberLabel.setVisibility(View.GONE);
                mEtWorkerNumber.setVisibility(View.GONE);
                break;

            case R.id.rb_leader:
                hideKeyboard();
                workerRole = "1";
                mWorkerNumberLabel.setVisibility(View.VISIBLE);
                mEtWorkerNumber.setVisibility(View.VISIBLE);
                break;

            case R.id.rb_contractor:
                hideKeyboard();
                workerRole = "2";
                mWorkerNumberLabel.setVisibility(View.VISIBLE);
                mEtWorkerNumber.setVisibility(View.VISIBLE);
                break;
            // Reads the label set by updateSubtitle to pick the target state; any other text, such
            // as before the state has loaded, does nothing.
            case R.id.subtitle:
                String text = ((TextView) view).getText().toString();
                if (TextUtils.equals("关闭简历", text)) {
                    toggleResumeState(false);
                } else if (TextUtils.equals("打开简历", text)) {
                    toggleResumeState(true);
                }
                break;
            case R.id.head:
                selectPicture();
                break;
            default:
                break;
        }
    }
}
