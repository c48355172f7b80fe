/*
 * Shows one job posting and lets the user apply for it. The posting is loaded by the id passed to
 * start() and rendered into the bound views. Pressing apply runs a chain. First the real-name
 * authentication state is checked. An authenticated user then gets the résumé dialog. On commit,
 * an optional new avatar is uploaded, the résumé is saved, and only then is the application sent.
 * The fields photoPath, headImageUrl, headImageView and resumeDialog carry state between that
 * dialog, the photo picker result in onActivityResult and submitResume. The authentication request
 * code makes a return from certification re-run the state check.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.kproduce.roundcorners.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AuthenticateStateResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.FtpUploadResponse;
import com.solravio.jtg.mggz.entity.ResumeBean;
import com.solravio.jtg.mggz.entity.WorkDetailResponse;
import com.solravio.jtg.mggz.ui.dialog.AppDialog;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.dialog.ResumeDialog;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.PermissionUtils;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

/**
 * Screen for a single posting. Every request subscribes through addDisposable, so the base
 * activity can dispose of the subscriptions.
 */
public class FindWorkActivity extends BaseActivity {
    /**
     * Request code for the certification screen. When that screen returns RESULT_OK,
     * onActivityResult calls checkAuthState again, so the user continues without pressing apply a
     * second time.
     */
    private static final int REQUEST_AUTHENTICATE = 0x01;
    /**
     * Id of the posting being shown. It is used both to load the detail and, at the end of
     * submitResume, to apply.
     */
    private String recruitId;
    private String phone;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_apply)
    RoundTextView mTvApply;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.flow)
    TagFlowLayout mFlow;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_requirement)
    TextView mTvRequirement;
    @BindView(R.id.tv_work_time)
    TextView mTvWorkTime;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_job_description)
    TextView mTvJobDescription;
    @BindView(R.id.cl_contact)
    ConstraintLayout mClContact;
    @BindView(R.id.tv_not_show)
    TextView mTvNotShow;

    /**
     * Dialog for the current application attempt. The submit success handler reads this field to
     * dismiss the dialog.
     */
    private ResumeDialog resumeDialog;
    /**
     * Avatar view of the open résumé dialog. It stays null until showResumeDialog runs, which
     * onActivityResult guards against.
     */
    private CircleImageView headImageView;
    /**
     * Avatar URL the résumé already has. It is captured on commit and used when no new photo was
     * picked.
     */
    private String headImageUrl;
    /**
     * Local path of the cropped avatar from the picker. While it is non-empty, every submit
     * uploads this file instead of reusing headImageUrl.
     */
    private String photoPath;

    /**
     * Last authentication state from the server. An empty result list is stored as "1".
     */
    private String authType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_work;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("招聘详情");
        // The key "recruitId" must match the one written by start().
        recruitId = getIntent().getStringExtra("recruitId");
        phone = (String) getCache("phone", "");
    }

    @Override
    protected void loadData() {
        // Fetches the posting detail. Views are filled only when the response is non-null, its
        // code is 0 and it carries data; any other response leaves the layout as inflated.
        RequestManager.getWorkDetail(recruitId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<WorkDetailResponse>() {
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
            public void onNext(WorkDetailResponse data) {
                if (data != null) {
                    if (data.getCode() == 0) {
                        WorkDetailResponse.DataBean info = data.getData();
                        if (info != null) {
                            mTvMessage.setText(info.getRecruitName());
                            // A salaryType of "0" shows the negotiable label. Otherwise floor and
                            // ceiling are joined, so 3000 and 5000 give "3000~5000元/月".
                            mTvMoney.setText("0".equals(info.getSalaryType()) ? "面议" : info.getSalaryFloor() + "~" + info.getSalaryCeiling() + "元/月");
                            // The server's isApply flag sets the button, so a posting already
                            // applied for shows as disabled.
                            setApplyState(info.isApply());

                            // With no welfare list, no adapter is set and the flow layout stays
                            // empty.
                            if (info.getWelfares() != null) {
                                mFlow.setAdapter(new TagAdapter<String>(info.getWelfares()) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        // Each welfare string gets its own inflated tag view. It
                                        // is inflated without a parent, so the flow layout decides
                                        // the layout params.
                                        TextView tag = (TextView) getLayoutInflater().inflate(R.layout.item_condition, null);
                                        tag.setText(s);
                                        return tag;
                                    }
                                });
                            }

                            // Dashes are stripped from the area string before the street address
                            // is appended. For example, "A-B-C" and "Road 1" become "ABCRoad 1".
                            mTvAddress.setText(info.getRequireAreaCodeStr().replace("-","") + info.getRequireAddress());
                            mTvTime.setText(info.getOnJobDateStart() + "至" + info.getOnJobDateEnd());
                            mTvJobDescription.setText(info.getJobDesc());

                            // The two views are mutually exclusive. A flag of 1 shows the contact
                            // block, and any other value shows the hidden-contact notice instead.
                            mClContact.setVisibility(info.getHasShowContact() == 1 ? View.VISIBLE : View.GONE);
                            mTvNotShow.setVisibility(info.getHasShowContact() == 1 ? View.GONE : View.VISIBLE);
                            // Null contact fields keep whatever text the layout had, rather than
                            // writing the text "null".
                            if (info.getContactName() != null) {
                                mTvLink.setText(info.getContactName());
                            }

                            if (info.getContactPhone() != null) {
                                mTvPhone.setText(info.getContactPhone());
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_apply, R.id.tv_phone})
    public void onViewClicked(View view) {
        // The back, apply and phone views are wired to this method by the binding class.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_apply:
                checkAuthState();
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call,
                // so no call permission is involved. The number is whatever the phone view
                // currently shows.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mTvPhone.getText().toString());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }

    /**
     * 检测实名认证状态
     */
    private void checkAuthState() {
        // The user id comes from the cache, with an empty string as the default when none is
        // stored.
        String userId = (String) getCache("user_uid", "");
        RequestManager.getAuthenticateState(userId).compose(RxSchedulers.applySchedulers()).subscribe(
                new Observer<AuthenticateStateResponse>() {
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
                    public void onNext(AuthenticateStateResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                List<AuthenticateStateResponse.DataBean> data = response.getData();
                                if (data != null) {
                                    // An empty state list is treated as "1", which falls through
                                    // to the branch offering certification.
                                    if (data.size() != 0) {
                                        authType = data.get(0).getAuthType();
                                    } else {
                                        authType = "1";
                                    }

                                    final AppDialog appDialog = new AppDialog(mContext);
                                    // Only an authenticated user ("0") gets the application form.
                                    // "3" shows an acknowledge-only notice, and every other value
                                    // offers certification.
                                    if ("0".equals(authType)) {
                                        // Reading index 0 is safe here, because authType can only
                                        // be "0" when it was copied from a non-empty list.
                                        AuthenticateStateResponse.DataBean detail = data.get(0);
                                        showResumeDialog(detail.getRealPhoto(), detail.getName(), detail.getPhone());
                                    } else if ("3".equals(authType)) {
                                        // 正在审核
                                        appDialog.setTipContent("\u60a8\u597d\uff0c\u60a8\u7684\u5b9e\u540d\u8ba4\u8bc1\u8fd8\u5728\u5ba1\u6838\u4e2d\uff0c\u901a\u8fc7\u540e\u624d\u53ef\u4ee5\u7533\u8bf7\u6b64\u5c97\u4f4d\u54e6\uff01");
                                        appDialog.setNegativeShown(false);
                                        appDialog.setPositiveText("我知道了");
                                        appDialog.setPositiveTextColor(R.color.F56A00);
                                        // Acknowledge-only dialog: its single button just closes
                                        // it.
                                        appDialog.setPositiveListener(v -> appDialog.dismiss());
                                        appDialog.show();
                                    } else {
                                        appDialog.setTipContent("\u60a8\u597d\uff0c\u5bf9\u65b9\u8981\u6c42\u60a8\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1\uff0c\u624d\u53ef\u4ee5\u7533\u8bf7\u6b64\u5c97\u4f4d\u54e6\uff01");
                                        appDialog.setNegativeShown(false);
                                        appDialog.setPositiveText("立即认证");
                                        appDialog.setPositiveTextColor(R.color.F56A00);
                                        // The certification screen is started for a result with
                                        // REQUEST_AUTHENTICATE, so a successful return re-runs
                                        // this check.
                                        appDialog.setPositiveListener(v -> {
                                            CertificationActivity.launch(mContext, false, REQUEST_AUTHENTICATE);
                                            appDialog.dismiss();
                                        });
                                        appDialog.show();
                                    }
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * 显示简易申请表dialog
     */
    private void showResumeDialog(String photoUrl, String name, String phone) {
        // A new dialog is built on every call and replaces the field. Later callbacks therefore
        // act on the latest dialog only.
        resumeDialog = new ResumeDialog(mContext);
        resumeDialog.show();
        // Clearing these window flags lets text fields inside the dialog take focus and open the
        // soft keyboard.
        resumeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        headImageView = resumeDialog.getAvatarView();
        // Tapping the avatar starts the permission and photo-selection flow. The picked image is
        // shown in this view by onActivityResult.
        headImageView.setOnClickListener(v-> choosePhoto());

        resumeDialog.setCommitClickListener(v -> {
            // Read on commit, once the dialog has loaded the résumé. submitResume falls back to
            // this URL when no new photo has been picked.
            headImageUrl = resumeDialog.getHeadImgUrl();
            // Nothing is submitted while validate() fails, and the dialog stays open for
            // correction.
            if (resumeDialog.validate()) {
                ResumeBean resumeBean = resumeDialog.buildResume();
                submitResume(resumeBean);
            }
        });
    }

    /**
     * Chains the avatar step, then saveResume, then applyRecruit. Any failed step reaches onError,
     * and later steps do not run.
     */
    private void submitResume(ResumeBean resumeBean) {
        // 先上传图片获取图片地址
        showLoading();
        Observable<FtpUploadResponse> photoUpload;
        // A non-empty photoPath means the user picked a new avatar, so the file is uploaded to get
        // its URL.
        if (!TextUtils.isEmpty(photoPath)) {
            photoUpload = RequestManager.uploadFile(new File(photoPath));
        } else {
            // With no new photo, a local response wrapping the existing headImageUrl stands in for
            // the upload. The next step then has the same shape in both cases.
            FtpUploadResponse response = new FtpUploadResponse();
            FtpUploadResponse.DataBean data = new FtpUploadResponse.DataBean();
            data.setUrl(headImageUrl);
            response.setData(data);
            photoUpload = Observable.just(response);
        }
        photoUpload.flatMap((Function<FtpUploadResponse,
                ObservableSource<BooleanResponse>>) response -> {
            // The résumé's avatar URL is overwritten only when the response has code 0 and
            // non-null data. Otherwise it keeps the value buildResume gave it.
            if (response != null) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        resumeBean.setHeadImgUrl(response.getData().getUrl());
                    }
                }
            }
            return RequestManager.saveResume(resumeBean);
        }).flatMap((Function<BooleanResponse, ObservableSource<BaseResponse>>) response -> {
            // The application is only sent once the resume has been saved.
            if (response == null || response.getCode() != 0) {
                // Turning a failed save into an error skips applyRecruit and sends the failure to
                // handleError.
                return Observable.error(new IllegalStateException("简历保存失败"));
            }
            return RequestManager.applyRecruit(recruitId);
        })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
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
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("申请提交成功");
                                // The dialog may already be gone, so it is dismissed only when it
                                // is still showing.
                                if (resumeDialog != null && resumeDialog.isShowing()) {
                                    resumeDialog.dismiss();
                                }
                                // Marks the button as applied locally, without reloading the
                                // posting.
                                setApplyState(true);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Applied: disabled, grey text, grey 1-width stroke, white fill. Not applied: enabled, white
     * text, yellow_bg1 drawable. Each branch sets its own background, so toggling either way fully
     * restyles the button.
     */
    private void setApplyState(boolean apply) {
        mTvApply.setEnabled(!apply);
        mTvApply.setText(apply ? "已申请" : "申请");
        mTvApply.setTextColor(ContextCompat.getColor(mContext, apply ? R.color.BBBBBB : R.color.white));
        if (apply) {
            mTvApply.setStrokeColor(ContextCompat.getColor(mContext, R.color.BBBBBB));
            mTvApply.setStrokeWidth(1);
            mTvApply.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            mTvApply.setBackground(ContextCompat.getDrawable(mContext, R.drawable.yellow_bg1));
        }
    }

    /**
     * Launches this screen for one posting. The extra key must stay in step with initViews.
     */
    public static void start(Context context, String recruitId) {
        Intent intent = new Intent(context, FindWorkActivity.class);
        intent.putExtra("recruitId", recruitId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and cancelled certification are ignored, because only RESULT_OK is
        // handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE:
                    // Only the first selected image is used. Its cropped path, not the original,
                    // becomes the avatar to upload.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        LocalMedia media = images.get(0);
                        photoPath = media.getCutPath();
                        // The preview is skipped if no résumé dialog was ever shown, but photoPath
                        // is still kept for the next submit.
                        if (headImageView != null) {
                            ImageLoader.loadHead(mContext, photoPath, headImageView);
                        }
                    }
                    break;
                case REQUEST_AUTHENTICATE:
                    checkAuthState();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 申请相机权限后选择头像照片
     */
    private void choosePhoto() {
        // Camera permissions are requested first. The photo source dialog opens only from the
        // grant callback.
        PermissionUtils.requestPermissions(mContext, PermissionUtils.getCameraPermissions(), () -> {
            PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(mContext);
            photoSelectDialog.setListener(new FindWorkPhotoListener(this, photoSelectDialog));
            photoSelectDialog.show();
        });
    }
}
