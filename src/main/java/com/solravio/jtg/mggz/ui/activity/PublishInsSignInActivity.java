/*
 * Lets the user post a sign-in with text, photos, the device location and a chosen project.
 * initData loads the project list and either preselects a project or opens the picker, and
 * onLocationReceived fills in the address and keeps the location. Publishing runs as a fixed
 * chain. onViewClicked validates the form, checkVirtualLocationApps fetches a blacklist and stops
 * on a match, uploadPhotos sends the images through OssUtil, and submitSignIn posts the attendance
 * record with the returned URLs, projectJid, teamJid and coordinates. The delegate callbacks keep
 * photoPaths in step with the photo grid.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baidu.location.BDLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.LocationBaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.OssUploadBean;
import com.solravio.jtg.mggz.entity.SalesAttendBean;
import com.solravio.jtg.mggz.entity.SalesSignProjectListResponse;
import com.solravio.jtg.mggz.entity.VirtualPositioningBlackListResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.app.helper.GpsHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.dialog.InsTagsDialog;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.utils.AppUtil;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.NotificationUtil;
import com.solravio.jtg.mggz.utils.OssUtil;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Gets location callbacks from LocationBaseActivity through onLocationReceived and showGpsDialog.
 * Add, delete and drag events of the nine-photo grid arrive through the Delegate interface.
 */
public class PublishInsSignInActivity extends LocationBaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request code handed to GpsHelper.openGpsSettings; onActivityResult matches it to run
     * checkGps again after the user returns from the settings screen.
     */
    private static final int REQUEST_GPS = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.nine_photo)
    BGASortableNinePhotoLayout mNinePhoto;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.change)
    TextView mChange;

    /**
     * Copy of the grid's paths in the same order. It is created in initView, appended in
     * onActivityResult and updated by the delete and exchange callbacks. Submission reads
     * mNinePhoto.getData() instead.
     */
    private ArrayList<String> photoPaths;
    private InsTagsDialog.Builder dialogBuilder;
    /**
     * Built only in initData's branch for more than one project, so it stays null when the list
     * has zero or one entries. The change button is made visible only in that same branch.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<SalesSignProjectListResponse.DataBean> projectPicker;
    private List<SalesSignProjectListResponse.DataBean> projectList;
    /**
     * These stay null until updateProjectInfo or the picker sets a project; the publish click
     * refuses to continue while projectJid is empty.
     */
    private String projectJid;
    private String teamJid;

    /**
     * Set together with the address text by onLocationReceived; submitSignIn reads its latitude
     * and longitude.
     */
    private BDLocation location;
    /**
     * Latches after the first non-null fix, so later location callbacks cannot change the address
     * shown while the user composes the post.
     */
    private boolean locationReceived;
    /**
     * Created on the first showGpsDialog call and reused afterwards.
     */
    private DoubleButtonDialog.Builder gpsDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, PublishInsSignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_ins_sign_in;
    }

    @Override
    protected void initData() {
        // Loads the projects the user may sign in to. Any error ends the screen, since the form
        // cannot be submitted without a project. A response with a non-zero code is ignored and
        // leaves the project empty.
        RequestManager.getSalesSignProjects()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SalesSignProjectListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                        finish();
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
                    public void onNext(SalesSignProjectListResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                projectList = response.getData();
                                if (ListUtil.isNotEmpty(projectList)) {
                                    int defIndex = 0;
                                    boolean flag = false;
                                    // With a single project it is selected directly, the change
                                    // button is hidden and no picker is built.
                                    if (projectList.size() == 1) {
                                        mChange.setVisibility(View.GONE);
                                        updateProjectInfo(projectList.get(0));
                                    } else {
                                        mChange.setVisibility(View.VISIBLE);
                                        // Picks the first project flagged hasCheck and keeps its
                                        // index as the picker default; break stops at the first
                                        // match. Example: flags [false, true, true] give defIndex
                                        // 1 and flag true, so project 1 is shown and the picker is
                                        // not popped.
                                        for (int i = 0; i < projectList.size(); i++) {
                                            SalesSignProjectListResponse.DataBean dataBean = projectList.get(i);
                                            if (dataBean.isHasCheck()) {
                                                updateProjectInfo(dataBean);
                                                defIndex = i;
                                                flag = true;
                                                break;
                                            }
                                        }
                                        // Builds the picker once; on a later call the existing
                                        // picker keeps its original default index and only its
                                        // items are replaced.
                                        if (projectPicker == null) {
                                            showProjectPicker(defIndex);
                                        }
                                        projectPicker.setPicker(projectList);
                                        // No project was flagged, so the picker opens at once and
                                        // the user must choose; its initial position is defIndex
                                        // 0.
                                        if (!flag) {
                                            projectPicker.show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds the project picker without showing it, so callers call show() themselves. defIndex
     * sets the initial wheel position. On confirm, options1 indexes projectList and the name,
     * projectJid and teamJid are copied the same way updateProjectInfo does, so both paths leave
     * the same state.
     */
    private void showProjectPicker(int defIndex) {
        // 签到项目选择器
        projectPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mProjectName.setText("项目：" + projectList.get(options1).getProjectName());
                projectJid = projectList.get(options1).getProjectJid();
                teamJid = projectList.get(options1).getTeamJid();
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择签到项目")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setTitleBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setBgColor(ContextCompat.getColor(mContext, R.color.white))
                .setContentTextSize(18)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(defIndex, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false)
                .isAlphaGradient(true)
                .build();
    }

    /**
     * Turns the subtitle into the publish button, registers this activity as the grid delegate and
     * creates photoPaths before any photo callback can use it.
     */
    @Override
    protected void initView() {
        super.initView();
        mSubtitle.setText("发布");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        mNinePhoto.setDelegate(this);
        photoPaths = new ArrayList<>();
        mTitle.setText("签到");
    }

    @Override
    protected ImmersionBar configImmersion(@NonNull ImmersionBar mImmersionBar) {
        return mImmersionBar.keyboardEnable(true, 51);
    }

    /**
     * Clicks on back, change and the publish subtitle arrive here through the view binding and are
     * dispatched on the view id.
     */
    @OnClick({R.id.back, R.id.change, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.subtitle:
                // isFastClick guards the publish path, so a quick second tap does not start a
                // second upload chain.
                if (!DoubleClickHelper.isFastClick()) {
                    // Checks run in order: text, address, project, at least one photo. The first
                    // failure shows a toast and nothing is sent. The address text is filled by
                    // onLocationReceived, which also stores the location that submitSignIn reads.
                    if (TextUtils.isEmpty(mEtContent.getText().toString())) {
                        showToast("请输入您想要发布的文字");
                    } else if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
                        showToast("请打开定位或开启定位权限，没有位置无法发布");
                    } else if (TextUtils.isEmpty(projectJid)) {
                        showToast("请选择签到的项目");
                    } else if (mNinePhoto.getData().isEmpty()) {
                        showToast("请至少上传一张图片");
                    } else {
                        checkVirtualLocationApps();
                    }
                }
                break;
            case R.id.change:
                // mChange is made visible only where initData builds projectPicker.
                projectPicker.show();
                break;
        }
    }

    /**
     * Second step of publishing. It shows the loading view and fetches the blacklist. A match
     * stops the flow with a warning, and no match continues with uploadPhotos on the grid's paths.
     * With null data nothing more happens beyond onComplete hiding the loading view. A non-zero
     * code shows the server message.
     */
    private void checkVirtualLocationApps() {
        showLoading();
        RequestManager.getVirtualBlackList("1")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<VirtualPositioningBlackListResponse>() {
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
                    public void onNext(VirtualPositioningBlackListResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                if (response.getData() != null) {
                                    List<VirtualPositioningBlackListResponse.DataBean> blackList = response.getData();
                                    List<String> apps = new ArrayList<>();
                                    for (VirtualPositioningBlackListResponse.DataBean dataBean : blackList) {
                                        // Entries whose delFlag is "1" are skipped. Example:
                                        // entries (a, "0") and (b, "1") give apps [a].
                                        if ("1".equals(dataBean.getDelFlag())) continue;
                                        apps.add(dataBean.getApplicationId());
                                    }

                                    // A non-empty name returned by AppUtil.getFirstAppName for
                                    // this list counts as a match and blocks the sign-in.
                                    final String app = AppUtil.getFirstAppName(apps);
                                    if (!TextUtils.isEmpty(app)) {
                                        // Hidden here because this branch ends the flow instead of
                                        // going on to the upload.
                                        hideLoading();

                                        SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(mContext);
                                        builder.showTitleLegacy("重要警示");
                                        builder.setContentLegacy("系统检测到您疑似使用虚拟定位软件“" + app + "”，请立即卸载，连续3次及以上，系统会把您的账号列入“监管”名单，并预警上报给业主、项目经理及相关部门领导！" + "\n");
                                        builder.setEnsureTextLegacy("我知道了");
                                        builder.setEnsureListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.dismiss();
                                            }
                                        });

                                        Notification notification;
                                        // On API 26 and above the builder comes from
                                        // NotificationUtil. Older versions use the
                                        // Notification.Builder(Context) constructor below with the
                                        // launcher icon.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            NotificationUtil notificationUtils = new NotificationUtil(mContext);
                                            Notification.Builder notificationBuilder = notificationUtils.buildNotification(getString(R.string.app_name), "您疑似使用非法软件篡改考勤定位请立即删除！！！");
                                            notification = notificationBuilder.build();
                                        } else {
                                            Notification.Builder builder1 = new Notification.Builder(mContext);
                                            builder1.setContentTitle(getString(R.string.app_name))
                                                    .setSmallIcon(R.mipmap.ic_launcher)
                                                    .setContentText("您疑似使用非法软件篡改考勤定位请立即删除！！！")
                                                    .setWhen(System.currentTimeMillis());
                                            notification = builder1.build();
                                        }
                                        // A fixed id means each new detection replaces the
                                        // previous notification rather than adding another.
                                        NotificationManagerCompat.from(mContext).notify(100, notification);

                                        // Both outcomes are posted to the main thread's queue
                                        // through mSubtitle, so the dialog or the upload starts
                                        // after this callback returns.
                                        mSubtitle.post(builder::show);
                                    } else {
                                        mSubtitle.post(() -> uploadPhotos(mNinePhoto.getData()));
                                    }
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Override of LocationBaseActivity's hook. Confirming opens the GPS settings with REQUEST_GPS
     * so onActivityResult can check again. Cancelling leaves the screen, since nothing can be
     * published without a location.
     */
    @Override
    protected void showGpsDialog() {
        if (null == gpsDialog) {
            gpsDialog = new DoubleButtonDialog.Builder(mContext);
            gpsDialog.setTitleText("GPS定位未开启");
            gpsDialog.setContentText("当前您手机的GPS定位没有开启，无法获取到当前位置！");
            gpsDialog.setEnsureText("前往");
            gpsDialog.setEnsureListener(view -> {
                GpsHelper.openGpsSettings(mContext, REQUEST_GPS);
                gpsDialog.dismiss();
            });
            gpsDialog.setCancelText("取消");
            gpsDialog.setCancelListener(view -> onBackPressed());
        }
        gpsDialog.show();
    }

    @Override
    protected void onLocationReceived(BDLocation location) {
        // Null locations are ignored and do not set the latch, so a later valid fix is still
        // accepted.
        if (!locationReceived && null != location) {
            locationReceived = true;
            mTvAddress.setText(location.getAddrStr());
            this.location = location;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Picked images add their compressed paths to
        // photoPaths and to the grid together, so both keep the same order. Returning from the GPS
        // settings runs checkGps again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> paths = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    paths.add(media.getCompressPath());
                }

                photoPaths.addAll(paths);
                mNinePhoto.addMoreData(paths);
            } else if (requestCode == REQUEST_GPS) {
                checkGps();
            }
        }
    }

    /**
     * Hides the keyboard before closing. Also used after a successful sign-in and by the GPS
     * dialog's cancel button.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // to do nothing
    }

    /**
     * Moves the dragged path within photoPaths to match the grid. Example: [a, b, c] with
     * fromIndex 0 and toIndex 2 becomes [b, c] after the remove and [b, c, a] after the insert.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromIndex, int toIndex, ArrayList<String> arrayList) {
        String data = photoPaths.get(fromIndex);
        photoPaths.remove(fromIndex);
        photoPaths.add(toIndex, data);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> arrayList) {
        hideKeyboard();
        showPhotoSelectDialog();
    }

    /**
     * Removes the same position from the grid and from photoPaths so they stay aligned.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String s, ArrayList<String> arrayList) {
        mNinePhoto.removeItem(position);
        photoPaths.remove(position);
    }

    /**
     * The photo dialog is created only inside the callback passed to requestPermissions with the
     * camera permissions; its listener receives this activity and the dialog.
     */
    private void showPhotoSelectDialog() {
        PermissionUtils.requestPermissions(mContext, PermissionUtils.getCameraPermissions(), () -> {
            PhotoSelectDialog dialog = new PhotoSelectDialog(mContext);
            dialog.setListener(new PublishInsSignInPhotoListener(this, dialog));
            dialog.show();
        });
    }

    /**
     * Third step of publishing. Every path is uploaded with the "chat" argument, and on failure
     * the message is toasted and the chain stops. On success each result becomes a media entry
     * whose URL is a slash, the bucket name, a slash and the file name. For example, bucket b and
     * file x.jpg give /b/x.jpg. submitSignIn then runs with the list.
     */
    private void uploadPhotos(List<String> photos) {
        showLoading();
        OssUtil.getInstance().uploadFilesAsync("chat", photos, new OssUtil.MultiUploadCallback() {
            @Override
            public void onFailure(String message) {
                showToast(message);
                hideLoading();
            }

            @Override
            public void onSuccess(List<OssUploadBean> datas) {
                List<SalesAttendBean.MediaBean> list = new ArrayList<>(datas.size());
                for (OssUploadBean data : datas) {
                    SalesAttendBean.MediaBean urlsBean = new SalesAttendBean.MediaBean();
                    urlsBean.setUrl("/" + data.getBucketName() + "/" + data.getFileName());
                    list.add(urlsBean);
                }
                submitSignIn(list);
                hideLoading();
            }
        });
    }

    /**
     * Last step: builds the attendance body from the form and posts it. It requires location to be
     * set, since its coordinates are read directly.
     */
    private void submitSignIn(List<SalesAttendBean.MediaBean> mediaBeans) {
        showLoading();
        SalesAttendBean requestBody = new SalesAttendBean();
        requestBody.setContent(mEtContent.getText().toString());
        String address = mTvAddress.getText().toString();
        // The address is sent only when it is non-empty and differs from the placeholder text
        // compared here.
        if (!TextUtils.isEmpty(address) && !"不显示位置".equals(address)) {
            requestBody.setAddress(mTvAddress.getText().toString());
        }
        // Media stays unset when the list is null.
        if (null != mediaBeans) {
            requestBody.setMedia(mediaBeans);
        }
        requestBody.setProjectJid(projectJid);
        requestBody.setTeamJid(teamJid);
        requestBody.setLat(location.getLatitude());
        requestBody.setLng(location.getLongitude());

        RequestManager.submitSalesAttend(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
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
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            // Code 0 means success: show a toast and close the screen. Any other
                            // code shows the server message and keeps the form.
                            if (response.getCode() == 0) {
                                showToast("签到成功");
                                onBackPressed();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sets the project label and the two ids used by the publish check and by submitSignIn.
     */
    private void updateProjectInfo(SalesSignProjectListResponse.DataBean dataBean) {
        mProjectName.setText("项目：" + dataBean.getProjectName());
        projectJid = dataBean.getProjectJid();
        teamJid = dataBean.getTeamJid();
    }
}
