/*
 * Builds the user's profile page. loadData fetches the profile and, without waiting for it, starts
 * three more requests for resume state, pending wage count and complaint count, and each writes
 * its result into bound views. The fields userInfo, phone and authType keep the latest profile and
 * steer click handling: some entries need the authenticated status code, and the tips area routes
 * by status. Screens started for a result report back through onActivityResult, which reruns the
 * matching load. An event bus message with code 3 also reloads everything, and bindViews registers
 * for it while onDestroy unregisters.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.CertificationStatus;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.IntResponse;
import com.solravio.jtg.mggz.entity.ResumeStateResponse;
import com.solravio.jtg.mggz.entity.StringResponse;
import com.solravio.jtg.mggz.entity.UserInfoResponse;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.activity.AuthenticateStateActivity;
import com.solravio.jtg.mggz.ui.activity.CertificationActivity;
import com.solravio.jtg.mggz.ui.activity.CreateSelfProjectActivity;
import com.solravio.jtg.mggz.ui.activity.InAuthenticateActivity;
import com.solravio.jtg.mggz.ui.activity.InvitationActivity;
import com.solravio.jtg.mggz.ui.activity.MyResumeActivity;
import com.solravio.jtg.mggz.ui.activity.MyWorkTeamActivity;
import com.solravio.jtg.mggz.ui.activity.OrderManageActivity;
import com.solravio.jtg.mggz.ui.activity.PersonalInformationActivity;
import com.solravio.jtg.mggz.ui.activity.SettingActivity;
import com.solravio.jtg.mggz.ui.activity.WageActivity;
import com.solravio.jtg.mggz.ui.dialog.AppDialog;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.widget.MsgView;
import com.solravio.jtg.mggz.utils.AppUtil;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    private static final String TAG = "MeFragment";
    /**
     * Request codes for screens started for a result. onActivityResult switches on them together
     * with PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE, so all must differ or the duplicate
     * case labels will not compile.
     */
    private static final int REQUEST_USER_INFO = 1;
    private static final int REQUEST_RESUME_STATE = 2;
    private static final int REQUEST_SALARY_COUNT = 3;
    private static final int REQUEST_COMPLAINT_COUNT = 4;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Used only to tell whether the content is scrolled to the top, which decides if
     * pull-to-refresh is allowed.
     */
    @BindView(R.id.scroll)
    ScrollView mScroll;

    @BindView(R.id.head_img)
    CircleImageView mHeadImg;//头像
    @BindView(R.id.name)
    TextView mName;//昵称
    @BindView(R.id.tv_pending_wage_num)
    TextView mTvPendingWageNum;//待确认工资单数
    @BindView(R.id.cb_resume)
    CheckedTextView mCbResume;//是否开启简历

    @BindView(R.id.state)
    ImageView mState;//实名认证状态
    @BindView(R.id.bg_img)
    ImageView mBgImg;//背景img
    @BindView(R.id.tv_tips)
    TextView mTvTips;//认证提示
    /**
     * Badge for the complaint count, hidden whenever the count is null or not positive.
     */
    @BindView(R.id.complaint_number)
    MsgView mComplaintNumber;
    /**
     * Shown for the in-progress, open-account and uncertified statuses, and hidden for
     * authenticated or unrecognised ones.
     */
    @BindView(R.id.identification_container)
    LinearLayout mIdentificationContainer;

    /**
     * QQ在线客服
     */
    public static final String[] ONLINE_SERVICE_QQ_NUMBERS = {"100000001","100000002","100000003","100000004"};

    /**
     * Data from the last successful profile response. It stays null until one arrives and is
     * passed as-is to the resume screen.
     */
    private UserInfoResponse.DataBean userInfo;

    /**
     * Phone from the profile. While it is empty, the certification button in the wage dialog does
     * nothing.
     */
    private String phone;

    /**
     * Compared against CertificationStatus codes with code.equals(authType), so a null before the
     * first load matches no status and gated entries treat the user as not authenticated.
     */
    private String authType;//用户认证的类型

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Registration here pairs with the unregister in onDestroy, and it lets onEventReceived
        // trigger reloads.
        EventBusHelper.register(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.theme_color));
        // A pull gesture reruns the whole loadData, so all four sections refresh together.
        mSwipeLayout.setOnRefreshListener(this::loadData);
        if (mScroll != null) {
            // Enables swiping only when scrollY is 0. A downward drag inside scrolled content then
            // scrolls back up instead of starting a refresh.
            mScroll.getViewTreeObserver().addOnScrollChangedListener(() -> mSwipeLayout.setEnabled(mScroll.getScrollY() == 0));
        }
    }

    @Override
    protected void loadData() {
        // The spinner follows only the profile request. onError and onComplete both clear it, and
        // the three other loads never touch it.
        mSwipeLayout.setRefreshing(true);
        RequestManager.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(UserInfoResponse userInfoResponse) {
                        // Code 0 means success. Any other code, or a null response, leaves every
                        // view and field as it was.
                        if (userInfoResponse != null && userInfoResponse.getCode() == 0) {
                            userInfo = userInfoResponse.getData();
                            if (userInfo != null) {
                                // Falls back to the phone number when the real name is empty. In
                                // that case the "name" cache entry is not written.
                                if (!TextUtils.isEmpty(userInfo.getUserNameXm())) {
                                    mName.setText(userInfo.getUserNameXm());
                                    putCache("name", userInfo.getUserNameXm());
                                } else {
                                    mName.setText(userInfo.getPhone());
                                }
                                // The avatar goes into both the round head view and the
                                // background. An empty avatar skips both, so earlier images stay.
                                if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                                    ImageLoader.loadImage(context, userInfo.getAvatar(), mHeadImg);
                                    ImageLoader.loadImage(context, userInfo.getAvatar(), mBgImg);
                                }
                                putCache("credit_status", userInfo.getCreditStatus());
                                phone = userInfo.getPhone();
                                putCache("user_uid", userInfo.getUserUId());
                                authType = userInfo.getAuthType();
                                putCache("auth_type", userInfo.getAuthType());
                                //判断是否实名认证
                                mIdentificationContainer.setVisibility(View.GONE);
                                // Picks the badge, tip text and container visibility from the
                                // status. For example, the uncertified code shows the prompt tip,
                                // the container and the default badge icon.
                                if (CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                                    //如果是已认证
                                    mTvTips.setVisibility(View.GONE);
                                    mState.setVisibility(View.VISIBLE);
                                    mState.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_wd_rz_selected));
                                } else if (CertificationStatus.CERTIFICATION_IN_PROGRESS.getCode().equals(authType)) {
                                    //审核中
                                    mTvTips.setVisibility(View.VISIBLE);
                                    mTvTips.setText("您的认证资料已经提交审核，请耐心等待");
                                    mTvTips.setEnabled(true);
                                    mIdentificationContainer.setVisibility(View.VISIBLE);
                                    mState.setVisibility(View.GONE);
                                } else if (CertificationStatus.OPENACCOUNT.getCode().equals(authType)) {
                                    mTvTips.setText("您的实名认证信息未通过！");
                                    mTvTips.setVisibility(View.VISIBLE);
                                    mTvTips.setEnabled(true);
                                    mIdentificationContainer.setVisibility(View.VISIBLE);
                                    mState.setVisibility(View.GONE);
                                } else if (CertificationStatus.UNCERTIFIED.getCode().equals(authType)) {
                                    mTvTips.setText("您尚未认证，部分功能无法使用，点击前往");
                                    mTvTips.setVisibility(View.VISIBLE);
                                    mTvTips.setEnabled(true);
                                    mIdentificationContainer.setVisibility(View.VISIBLE);
                                    mState.setVisibility(View.VISIBLE);
                                    mState.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_wd_rz_default));

                                } else {
                                    // An unrecognised code is replaced by "1" only in this field.
                                    // The cache already holds the server value from the putCache
                                    // above, and the tips and badge views keep their previous
                                    // state.
                                    authType = "1";
                                }
                            }
                        }
                    }
                });
        // These three start right away, alongside the profile request and not after it. Each
        // handles its own errors and views.
        loadResumeState();
        loadSalaryCount();
        loadComplaintCount();
    }

    /**
     * 获取简历状态
     */
    private void loadResumeState() {
        RequestManager.getResumeState()
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ResumeStateResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ResumeStateResponse resumeStateResponse) {
                        if (resumeStateResponse != null && resumeStateResponse.getCode() == 0) {
                            // Mirrors the server's open flag into the checkbox. The click handler
                            // reads this state to decide which value to request.
                            mCbResume.setChecked(resumeStateResponse.getData().isHasOpen());
                        }
                    }
                });
    }

    /**
     * 获取待确认工资单数量
     */
    public void loadSalaryCount() {
        // Public, so other code can refresh the count directly.
        Log.d(TAG, "getSalaryCount() called" + context);
        // isDataReady comes from the base fragment. Until it is true, the call returns without a
        // request and the label keeps its current text.
        if (!isDataReady) {
            return;
        }
        RequestManager.getIntCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<IntResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(IntResponse intResponse) {
                        if (intResponse != null && intResponse.getCode() == 0) {
                            // Zero shows the empty-state text in a muted color. Otherwise the
                            // count is formatted with R.string.salary_num, so 3 fills that
                            // template with 3 and uses the highlight color.
                            if (intResponse.getData() == 0) {
                                mTvPendingWageNum.setText("暂无要确认的工资单");
                                mTvPendingWageNum.setTextColor(ContextCompat.getColor(context, R.color.FF9999));
                            } else {
                                mTvPendingWageNum.setText(getString(R.string.salary_num, intResponse.getData()));
                                mTvPendingWageNum.setTextColor(ContextCompat.getColor(context, R.color.F66D61));
                            }
                        }
                    }
                });
    }

    /**
     * 举报数量
     */
    private void loadComplaintCount() {
        RequestManager.getPendingCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response != null && response.getCode() == 0) {
                            // Null or non-positive hides the badge. For example, 5 shows the badge
                            // with the text "5" made by string concatenation.
                            if (response.getData() == null || response.getData() <= 0) {
                                mComplaintNumber.setVisibility(View.GONE);
                            } else {
                                mComplaintNumber.setVisibility(View.VISIBLE);
                                mComplaintNumber.setText(response.getData() + "");
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.head_img, R.id.my_wage, R.id.tam_group_container,
            R.id.setting_container, R.id.invitation, R.id.my_resume, R.id.notification,
            R.id.personal_project, R.id.tv_tips, R.id.online_customer_service, R.id.complain_container,
            R.id.cb_resume, R.id.edit, R.id.identification_container})
    public void onViewClicked(View view) {
        // One handler serves every id listed in the annotation. Ids without a case fall through
        // the switch and do nothing.
        switch (view.getId()) {
            //编辑个人信息
            case R.id.edit:
                PersonalInformationActivity.start(context);
                break;
            //上传头像
            case R.id.head_img:
                showPhotoDialog();
                break;
            //我的工资
            case R.id.my_wage:
                // Only the authenticated status opens the wage screen. It opens for a result so
                // that returning with OK reloads the pending count.
                if (CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                    WageActivity.start(this, REQUEST_SALARY_COUNT);
                } else {
                    // The dialog is shown before its text and buttons are set. Its only button
                    // leads to certification, since the negative button is hidden.
                    final AppDialog appDialog = new AppDialog(context);
                    appDialog.show();
                    appDialog.setTipContent("请先完成实名认证，再绑银行卡！");
                    appDialog.showTipContent().setTextSize(16);
                    appDialog.setNegativeShown(false);
                    appDialog.setPositiveText("实名认证");
                    appDialog.setPositiveTextColor(R.color.FF3333);
                    appDialog.setPositiveListener(v -> {
                        // With an empty phone the tap is ignored and the dialog stays open, for
                        // example when the profile has not loaded yet.
                        if (!TextUtils.isEmpty(phone)) {
                            CertificationActivity.launch(context, true, 1);
                            appDialog.dismiss();
                        }
                    });
                }
                break;
            //我的团队
            case R.id.tam_group_container:
                MyWorkTeamActivity.start(context);
                break;
            //设置
            case R.id.setting_container:
                // Passes the current phone and status, both of which may still be null if the
                // profile has not loaded.
                SettingActivity.start(context, phone, authType);
                break;
            //邀请
            case R.id.invitation:
                startActivity(new Intent(context, InvitationActivity.class));
                break;
            //我的简历
            case R.id.my_resume:
                Intent intent = new Intent(context, MyResumeActivity.class);
                // userInfo is null until a profile has loaded. Returning with OK reloads only the
                // resume state.
                intent.putExtra("authenticate", userInfo);
                startActivityForResult(intent, REQUEST_RESUME_STATE);
                break;
            //通知
            case R.id.notification:
                startActivity(new Intent(context, OrderManageActivity.class));
                break;
            //我的项目
            case R.id.personal_project:
                CreateSelfProjectActivity.start(context);
                break;
            //认证提示
            case R.id.identification_container:
            // Both the tip text and its container land here. Nothing happens while authType is
            // empty, meaning before the first successful load.
            case R.id.tv_tips:
                if (!TextUtils.isEmpty(authType)) {
                    if (CertificationStatus.UNCERTIFIED.getCode().equals(authType)) {
                        CertificationActivity.launchFromFragment(this, true, REQUEST_USER_INFO);
                    } else if (CertificationStatus.CERTIFICATION_IN_PROGRESS.getCode().equals(authType)) {
                        InAuthenticateActivity.start(context);
                    } else {
                        // Covers every remaining status: authenticated, open-account and the "1"
                        // fallback. A returned OK reloads the profile through REQUEST_USER_INFO.
                        AuthenticateStateActivity.startForResult(this, phone, REQUEST_USER_INFO);
                    }
                }
                break;
            case R.id.online_customer_service:
                // 跳转到QQ或TIM
                if (AppUtil.isQqInstalled()) {

                    // Math.random() is in [0, 1), so the index is 0 to 3. For example, 0.8 times 4
                    // is 3.2, which becomes 3. The literal 4 must match the array length or the
                    // lookup can go out of bounds.
                    int index = (int) (Math.random() * 4);

                    // Builds an mqqwpa chat URI for the chosen account and opens it with
                    // ACTION_VIEW, which relies on the app checked by AppUtil.isQqInstalled to
                    // handle the scheme.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + ONLINE_SERVICE_QQ_NUMBERS[index];
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    showToast("请先安装QQ或Tim");
                }

                break;
            case R.id.complain_container:
                // Users who are not authenticated get a toast and the handler returns at once.
                if (!CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                    showToast("请先完成实名认证");
                    return;
                }
                break;
            case R.id.cb_resume:
                // A CheckedTextView does not toggle itself on click, so the request sends the
                // opposite of the shown state. The box only changes once loadResumeState reads the
                // server value back.
                updateResumeOpen(!mCbResume.isChecked());
                break;
        }
    }

    /**
     * 开启或关闭简历
     *
     * @param isOpen 是否开启简历
     */
    private void updateResumeOpen(boolean isOpen) {
        // Sends the requested open flag. Success shows the server's text and rereads the state,
        // and a nonzero code shows the server message.
        RequestManager.getStringFlag(isOpen)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<StringResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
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
                    public void onNext(StringResponse stringResponse) {
                        if (stringResponse != null) {
                            if (stringResponse.getCode() == 0) {
                                showToast(stringResponse.getData());
                                loadResumeState();
                            } else {
                                showToast(stringResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * 上传头像图片 并 修改成功
     *
     * @param file 所上传的文件
     */
    private void uploadAvatar(File file) {
        // The loading indicator is hidden in onComplete.
        showLoading();
        // Uploads the file first, then passes the returned URL into the second request, which runs
        // only after the upload emits.
        RequestManager.uploadFace(file)
                .flatMap(ftpUploadResponse -> RequestManager.withdrawBlackRecord(ftpUploadResponse.getData().getUrl()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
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
                    public void onNext(BooleanResponse booleanResponse) {
                        // Only code 0 shows the success toast. The preview set by loadAvatar stays
                        // either way.
                        if (booleanResponse.getCode() == 0) {
                            showToast("头像更换成功");
                        }
                    }
                });
    }

    /**
     * 显示图片选择界面
     */
    private void showPhotoDialog() {
        // Camera permissions come first. The dialog is built and shown only in the grant callback,
        // and its listener gets this fragment and the dialog.
        PermissionUtils.requestPermissions(context, PermissionUtils.getCameraPermissions(), () -> {
            PhotoSelectDialog dialog = new PhotoSelectDialog(context);
            dialog.setListener(new MePhotoSelectListener(this, dialog));
            dialog.show();
        });
    }

    /**
     * 加载用户头像
     *
     * @param path 头像地址
     */
    private void loadAvatar(String path) {
        // Shows the local file in both views at once, before the upload finishes.
        ImageLoader.loadHead(context, path, mHeadImg);
        ImageLoader.loadHead(context, path, mBgImg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = ["
                + resultCode + "], data = [" + data + "]");
        // Results other than RESULT_OK are ignored, so cancelling a screen triggers no reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择图片返回
                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used. The compressed copy is shown as a
                    // preview, and the original path is the one uploaded.
                    if (selectList.size() > 0) {
                        String compressPath = selectList.get(0).getCompressPath();
                        String realPath = selectList.get(0).getPath();
                        loadAvatar(compressPath);
                        uploadAvatar(new File(realPath));
                    }
                    break;
                case REQUEST_USER_INFO:
                    //刷新用户信息
                    loadData();
                    break;
                case REQUEST_RESUME_STATE:
                    //开启或关闭简历
                    loadResumeState();
                    break;
                case REQUEST_SALARY_COUNT:
                    //更新工资单数量
                    loadSalaryCount();
                    break;
                case REQUEST_COMPLAINT_COUNT:
                    //更新投诉数量
                    loadComplaintCount();
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in bindViews. It runs in onDestroy rather than when the view is
        // destroyed.
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        // Null events are ignored. Only event code 3 reloads all sections, and it is delivered on
        // the main thread because loadData touches views.
        if (event == null) {
            return;
        }
        if (event.getEventCode() == 3) {
            loadData();
        }
    }

}
