/*
 * Shows the signed-in user's profile page: name, avatar, certification badge, level progress, gold
 * coins and a salary badge. loadData fetches the user info, fills the views, caches several values
 * and stores authType, phone, faceUrl and userInfo in fields. The click handler reads those fields
 * to decide which screen or dialog to open. Reloads come from pull-to-refresh, from some activity
 * results and from event code 3 on the event bus. Changing the avatar goes head tap, then
 * getPermission, then the picker, then onActivityResult, then uploadAvatar.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.IntResponse;
import com.solravio.jtg.mggz.entity.UserInfoResponse;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.app.helper.ViewUtils;
import com.solravio.jtg.mggz.ui.activity.AuthenticateStateActivity;
import com.solravio.jtg.mggz.ui.activity.CertificationActivity;
import com.solravio.jtg.mggz.ui.activity.ChangePhotoActivity;
import com.solravio.jtg.mggz.ui.activity.FreeCreateProjectActivity;
import com.solravio.jtg.mggz.ui.activity.GameCenterActivity;
import com.solravio.jtg.mggz.ui.activity.GoldCoinDetailsActivity;
import com.solravio.jtg.mggz.ui.activity.InAuthenticateActivity;
import com.solravio.jtg.mggz.ui.activity.InvitationActivity;
import com.solravio.jtg.mggz.ui.activity.MainActivity;
import com.solravio.jtg.mggz.ui.activity.MyResumeActivity;
import com.solravio.jtg.mggz.ui.activity.MyWorkTeamActivity;
import com.solravio.jtg.mggz.ui.activity.OrderManageActivity;
import com.solravio.jtg.mggz.ui.activity.ProtectRightsActivity;
import com.solravio.jtg.mggz.ui.activity.SettingActivity;
import com.solravio.jtg.mggz.ui.activity.TemporarySalaryActivity;
import com.solravio.jtg.mggz.ui.activity.WageActivity;
import com.solravio.jtg.mggz.ui.dialog.AppDialog;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.dialog.RankIntroduceDialog;
import com.solravio.jtg.mggz.ui.widget.DragImageView;
import com.solravio.jtg.mggz.ui.widget.MsgView;
import com.solravio.jtg.mggz.utils.ImageLoader;

import app.config.model.CertificationStatus;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment2 extends BaseFragment{

    private static final String TAG = "MeFragment";
    /**
     * These fields are injected by ButterKnife from the fragment_me2 layout, so every id listed
     * here has to exist in that layout.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.authentication)
    TextView mAuthentication;
    @BindView(R.id.a_status)
    ImageView mAStatus;
    /**
     * Badge with the count from refreshSalaryCount; it is hidden when that count is not positive.
     */
    @BindView(R.id.salary_num)
    MsgView mSalaryCount;
    @BindView(R.id.scroll)
    NestedScrollView mScroll;
    @BindView(R.id.title_bar)
    ViewGroup mTitleBar;
    @BindView(R.id.service)
    DragImageView mIvService;
    @BindView(R.id.cur_level)
    TextView mCurLevel;
    @BindView(R.id.next_level)
    TextView mNextLevel;
    /**
     * Shows experience inside the current level rather than total experience; loadData rebases
     * both max and progress on the current level's minimum.
     */
    @BindView(R.id.seekBar)
    ProgressBar mProgressBar;
    @BindView(R.id.diff_value)
    TextView mDiffValue;
    /**
     * mFq and mFqImg get the same fairy image, loaded with different last arguments in loadData.
     */
    @BindView(R.id.fq)
    ImageView mFq;
    @BindView(R.id.fq_img)
    ImageView mFqImg;
    @BindView(R.id.coin_num)
    ShapeTextView mCoinNum;


    /**
     * Request codes handed to launched screens and matched in onActivityResult. They share that
     * switch with PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE, so all values must stay
     * distinct or the switch will not compile. REQUEST_MY_RESUME has no case there, so a result
     * from the resume screen triggers nothing.
     */
    private static final int REQUEST_USER_INFO = 1;
    private static final int REQUEST_MY_RESUME = 2;
    private static final int REQUEST_SALARY_REFRESH = 3;
    private static final int REQUEST_AUTH_REFRESH = 4;
    private static final int REQUEST_CHANGE_PHOTO = 5;

    /**
     * Null until the first successful user-info response. more_container1 passes it to the resume
     * screen as it is, so that extra can be null before the first load.
     */
    private UserInfoResponse.DataBean userInfo;
    /**
     * Server certification code compared against CertificationStatus codes. Before the first load
     * it is null, and every equals check in the click handler is then false. loadData replaces an
     * unrecognised code with "1".
     */
    private String authType;
    /**
     * Passed to ChangePhotoActivity from the more_container7 entry.
     */
    private String faceUrl;
    /**
     * Passed to the settings and certification-state screens. While it is empty, the bank-card
     * dialog's positive button does nothing.
     */
    private String phone;


    /**
     * The Bundle is empty and nothing in this class reads arguments from it.
     */
    public static MeFragment2 newInstance() {
        Bundle args = new Bundle();
        MeFragment2 fragment = new MeFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    // Storage and camera permissions are requested before the photo picker dialog opens
    @Permissions({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    private void getPermission() {
        PhotoSelectDialog dialog = new PhotoSelectDialog(context);
        dialog.setListener(new PhotoSelectDialog.PhotoSelectListener() {
                    @Override
                    public void onSelectPhoto() {
                        dialog.dismiss();
                        PictureSelectorHelper.openGalleryFromFragment(MeFragment2.this);
                    }

                    @Override
                    public void onTakePhoto() {
                        dialog.dismiss();
                        PictureSelectorHelper.openAvatarPickerFromFragment(MeFragment2.this);
                    }
                });
        dialog.show();
    }

    /**
     * flatMap sends the second request only after uploadFace emits, using the URL from its data. A
     * failure in either request goes to onError, and so does a null data or URL that throws inside
     * the lambda, because RxJava routes operator exceptions there.
     */
    private void uploadAvatar(File file) {
        showLoading();
        RequestManager.uploadFace(file)
                .flatMap(response -> RequestManager.withdrawBlackRecord(response.getData().getUrl()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onNext(BooleanResponse response) {
                        // A non-zero code shows nothing, even though onActivityResult has already
                        // shown the new picture locally.
                        if (response.getCode() == 0) {
                            showToast("头像更换成功");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    // hideLoading runs only on completion; the error path goes through
                    // onRequestFailed instead, since RxJava never calls both.
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


    /**
     * Turns the spinner on, then starts the user-info request, refreshSalaryCount and refreshData
     * together; the last two do not wait for the user info.
     */
    @Override
    protected void loadData() {
        mSwipeLayout.setRefreshing(true);
        RequestManager.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onNext(UserInfoResponse response) {
                        // A null response or non-zero code changes nothing on screen, but
                        // onComplete still turns the spinner off.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        userInfo = response.getData();
                        if (userInfo != null) {
                            // With an empty name the phone is shown instead, and the cached "name"
                            // keeps its previous value.
                            if (!TextUtils.isEmpty(userInfo.getUserNameXm())) {
                                mName.setText(userInfo.getUserNameXm());
                                putCache("name", userInfo.getUserNameXm());
                            } else {
                                mName.setText(userInfo.getPhone());
                            }
                            // An empty avatar leaves both the cached value and the current image
                            // as they were.
                            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                                putCache("user_avatar", userInfo.getAvatar());
                                //更新头像
                                ImageLoader.loadImage(context, userInfo.getAvatar(), mHead);
                            }
                            putCache("credit_status", userInfo.getCreditStatus());
                            phone = userInfo.getPhone();
                            putCache("user_uid", userInfo.getUserUId());
                            authType = userInfo.getAuthType();
                            putCache("auth_type", userInfo.getAuthType());
                            faceUrl = userInfo.getFaceUrl();
                            //认证状态
                            mAuthentication.setVisibility(View.GONE);
                            // AUTHENTICATED hides the prompt and shows yrz;
                            // CERTIFICATION_IN_PROGRESS hides it with the default icon;
                            // OPENACCOUNT and UNCERTIFIED show it with the default icon. Any other
                            // code changes neither view, and authType becomes "1", while the
                            // cached "auth_type" written above keeps the server value.
                            if (CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                                //已认证
                                mAuthentication.setVisibility(View.GONE);
                                mAStatus.setImageResource(R.mipmap.yrz);
                            } else if (CertificationStatus.CERTIFICATION_IN_PROGRESS.getCode().equals(authType)) {
                                mAuthentication.setVisibility(View.GONE);
                                mAStatus.setImageResource(R.mipmap.icon_wd_rz_default);
                            } else if (CertificationStatus.OPENACCOUNT.getCode().equals(authType)) {
                                mAuthentication.setVisibility(View.VISIBLE);
                                mAStatus.setImageResource(R.mipmap.icon_wd_rz_default);
                            } else if (CertificationStatus.UNCERTIFIED.getCode().equals(authType)) {
                                mAuthentication.setVisibility(View.VISIBLE);
                                mAStatus.setImageResource(R.mipmap.icon_wd_rz_default);
                            } else {
                                authType = "1";
                            }
                            mCurLevel.setText(userInfo.getCurrentLevelName());
                            mNextLevel.setText(userInfo.getNextLevelName());
                            // Example: current level minimum 100, next level minimum 300, current
                            // experience 250 gives max 200 and progress 150, so the bar reads 75%.
                            mProgressBar.setMax(userInfo.getNextLevelMinExp() - userInfo.getCurrLevelMinExp());
                            mProgressBar.setProgress(userInfo.getCurrExpValue() - userInfo.getCurrLevelMinExp());
                            mDiffValue.setText(getString(R.string.diff_rank, userInfo.getDiffValue()));
                            // The fairy path from the server is appended to a fixed bucket prefix
                            // to form the image URL.
                            ImageLoader.loadOssImageSmall(getContext(), "https://oss-bucket.example/" + userInfo.getFairyUrl(), mFq, 10);
                            ImageLoader.loadOssImageSmall(getContext(), "https://oss-bucket.example/" + userInfo.getFairyUrl(), mFqImg, -1);
                            mCoinNum.setText(userInfo.getCurrGoldNum());
                        }

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                        // Needed here because RxJava calls onComplete only when there was no
                        // error, so the spinner would otherwise keep spinning.
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        mSwipeLayout.setRefreshing(false);
                    }
                });
        // Runs at once, in parallel with the user-info request above.
        refreshSalaryCount();
        refreshData();
    }


    //刷新薪酬账户
    public void refreshSalaryCount() {
        // Refreshes only the salary badge; it does not touch the spinner, so a slow reply here
        // does not hold up the pull-to-refresh indicator.
        RequestManager.getIntCount().compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<IntResponse>() {
                    @Override
                    public void onNext(IntResponse response) {
                        if (response != null && response.getCode() == 0) {
                            ViewUtils.setMsgCount(mSalaryCount, response.getData());
                            // The count is written first, and visibility is then decided
                            // separately: for example 3 shows the badge, while 0 or a negative
                            // value hides it.
                            mSalaryCount.setVisibility(response.getData() > 0 ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me2;
    }


    @Override
    protected void bindViews() {
        super.bindViews();
        // Registered here and unregistered in onDestroy; onEventReceived depends on this
        // registration.
        EventBusHelper.register(this);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(context,
                R.color.theme_color));
        // A pull reloads everything loadData covers, not only the user info.
        mSwipeLayout.setOnRefreshListener(this::loadData);

        if (mScroll != null) {
            // Turns pull-to-refresh on only at scroll position 0. Otherwise a downward drag inside
            // scrolled content would start a refresh instead of scrolling up.
            mScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
                mSwipeLayout.setEnabled(mScroll.getScrollY() == 0);
            });
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Cancelled or failed results, including a cancelled picker, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // result of the photo picker
                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE:
                    // Only the first picked item is used. Its compressed path is previewed at once
                    // while the original file is uploaded; an empty list does nothing.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() > 0) {
                        String path = localMedias.get(0).getCompressPath();
                        String realPath = localMedias.get(0).getPath();
                        ImageLoader.loadHead(context, path, mHead);
                        uploadAvatar(new File(realPath));
                    }
                    break;
                // Both results reload the whole profile, so a changed photo or certification shows
                // up on return.
                case REQUEST_USER_INFO:
                case REQUEST_CHANGE_PHOTO:
                    loadData();
                    break;
                case REQUEST_SALARY_REFRESH:
                    refreshSalaryCount();
                    break;
                case REQUEST_AUTH_REFRESH:
                    refreshData();
                    break;

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread, so loadData can update views directly; events with other codes
     * and null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        if (event == null) {
            return;
        }
        if (event.getEventCode() == 3) {
            loadData();
        }
    }

    private void refreshData() {
    }

    @OnClick({R.id.authentication, R.id.setting, R.id.core_container1,
            R.id.core_container2, R.id.core_container3, R.id.core_container4,
            R.id.more_container1, R.id.more_container2, R.id.more_container3,
            R.id.more_container4, R.id.more_container5, R.id.more_container6,
            R.id.more_container7, R.id.service, R.id.coin_num, R.id.rank_introduce, R.id.head})
    public void onViewClicked(View view) {
        // Many branches depend on authType, which stays null until the first user-info response,
        // so before that they fall through to their not-certified paths.
        switch (view.getId()) {
            case R.id.head: {
                getPermission();
                break;
            }
            case R.id.rank_introduce: {
                new RankIntroduceDialog.Builder(context)
                        .show();
                break;
            }
            case R.id.coin_num: {
                startActivity(new Intent(context, GoldCoinDetailsActivity.class));
                break;
            }
            case R.id.setting: {
                //设置
                SettingActivity.start(context, phone, authType);
                break;
            }
            case R.id.authentication: {
                // An empty authType ignores the tap. UNCERTIFIED opens certification and
                // CERTIFICATION_IN_PROGRESS opens the waiting screen. Every other value, including
                // AUTHENTICATED, OPENACCOUNT and the "1" fallback, opens the certification-state
                // screen.
                if (!TextUtils.isEmpty(authType)) {
                    if (CertificationStatus.UNCERTIFIED.getCode().equals(authType)) {
                        //未认证
                        CertificationActivity.launchFromFragment(this, true, 1);
                    } else if (CertificationStatus.CERTIFICATION_IN_PROGRESS.getCode().equals(authType)) {
                        //认证中
                        InAuthenticateActivity.start(context);
                    } else {
                        AuthenticateStateActivity.startForResult(this, phone, 1);
                    }
                }
                break;
            }
            case R.id.core_container1: {
                //薪酬账户
                if (CertificationStatus.AUTHENTICATED.getCode().equals(authType)){
                    WageActivity.start(this, REQUEST_SALARY_REFRESH);
                    return;
                }
                // The dialog is shown first and then configured. Its positive button launches
                // certification through context rather than the fragment, so that launch sends no
                // result back to this fragment.
                AppDialog dialog = new AppDialog(context);
                dialog.show();
                dialog.setTipContent("请先完成实名认证，再绑银行卡！");
                dialog.showTipContent().setTextSize(16);
                dialog.setNegativeShown(false);
                dialog.setPositiveText("实名认证");
                dialog.setPositiveTextColor(R.color.FF3333);
                dialog.setPositiveListener(v -> {
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    //去实名认证
                    CertificationActivity.launch(context, true, 1);
                    dialog.dismiss();
                });
                break;
            }
            case R.id.core_container2: {
                //受保护权益
                if (CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                    // userInfo is non-null here because authType only matches AUTHENTICATED after
                    // loadData has stored a non-null userInfo.
                    ProtectRightsActivity.start(this, userInfo.getAvatar(), REQUEST_AUTH_REFRESH);
                } else {
                    showToast("请先完成实名认证");
                }
                break;
            }
            case R.id.core_container3: {
                //免费发布项目
                if (TextUtils.equals(CertificationStatus.AUTHENTICATED.getCode(), authType)) {
                    FreeCreateProjectActivity.start(getContext());
                } else if (TextUtils.equals(CertificationStatus.CERTIFICATION_IN_PROGRESS.getCode(), authType)) {
                    // 认证进行中
                    InAuthenticateActivity.start(getContext());
                } else if (TextUtils.equals(CertificationStatus.OPENACCOUNT.getCode(), authType)) {
                    AuthenticateStateActivity.startForResult(this, phone, 1);
                } else {
                    // Covers UNCERTIFIED, the "1" fallback and the not-yet-loaded case: "ensure"
                    // dismisses the dialog and opens certification, and "cancel" only dismisses
                    // it.
                    new DoubleButtonDialog.Builder(getContext())
                            .setContentText("您还未完成实名认证，请先完成实名认证吧！")
                            .setCancelText("取消")
                            .setEnsureText("立即验证")
                            .setCancelable(true)
                            .setOnClickListener(R.id.tv_ensure, (dialog1, view1) -> {
                                dialog1.dismiss();
                                CertificationActivity.launchFromFragment(this, true, 1);
                            })
                            .setOnClickListener(R.id.tv_cancel, (dialog1, view1) -> {
                                dialog1.dismiss();
                            })
                            .show();
                }
                break;
            }
            case R.id.core_container4: {
                //我的工组队
                MyWorkTeamActivity.start(context);
                break;
            }
            case R.id.more_container1:
                //我的简历
                Intent intent = new Intent(context, MyResumeActivity.class);
                // userInfo goes in as an extra, which requires UserInfoResponse.DataBean to be
                // Serializable or Parcelable for this call to compile.
                intent.putExtra("authenticate", userInfo);
                startActivityForResult(intent, REQUEST_MY_RESUME);
                break;
            case R.id.more_container2: {
                // Does something only when hosted by MainActivity; under any other host the tap is
                // ignored.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).jumpToLifeAndShowDetail();
                }
                break;
            }
            case R.id.more_container3: {
                startActivity(new Intent(context, InvitationActivity.class));
                break;
            }
            case R.id.more_container4: {
                //订单管理
                startActivity(new Intent(getContext(), OrderManageActivity.class));
                break;
            }
            case R.id.more_container5: {
                //临时工资入口
                TemporarySalaryActivity.start(context);
                break;
            }
            case R.id.more_container6:
                startActivity(new Intent(context, GameCenterActivity.class));
                break;
            case R.id.more_container7:
                //更换照片
                if (!CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                    showToast("实名认证还未通过");
                    return;
                }
                ChangePhotoActivity.startFromFragment(this, faceUrl, REQUEST_CHANGE_PHOTO);
                break;
            case R.id.service:
                // Same handling as core_container2; the draggable service icon and that entry lead
                // to the same screen.
                if (CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
                    ProtectRightsActivity.start(this, userInfo.getAvatar(), REQUEST_AUTH_REFRESH);
                } else {
                    showToast("请先完成实名认证");
                }
                break;
        }
    }
}
