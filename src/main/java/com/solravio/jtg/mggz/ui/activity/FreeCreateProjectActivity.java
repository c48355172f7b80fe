/*
 * Runs a screen where the user records voice notes and picks a site photo, uploads each to storage
 * as soon as it is ready, and then posts them with the location as one project. initView stops at
 * once for users who are not certified; otherwise it asks for permissions and sets up
 * press-and-hold recording on mRecord. Uploaded voices are kept in voiceList and shown as rows in
 * mVoiceContainer. The photo path runs from a chooser dialog to onActivityResult to
 * uploadProjectImage, which sets picture. submitProject reads voiceList, picture and the location
 * fields as they stand when commit is tapped.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.insets.DensityUtils;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.LocationBaseActivity;
import com.solravio.jtg.mggz.base.aop.PermissionAspect;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.FreeProjectBean;
import com.solravio.jtg.mggz.entity.OssUploadBean;
import com.solravio.jtg.mggz.entity.VoiceBean;
import com.solravio.jtg.app.helper.AudioPlayerHelper;
import com.solravio.jtg.app.helper.BaiduMapHelper;
import com.solravio.jtg.app.helper.ImageUrlHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.app.helper.AudioRecorder;
import com.solravio.jtg.mggz.ui.dialog.PictureSelectDialog;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.utils.OssUtil;

import app.config.model.CertificationStatus;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for submitting a self-built project. It collects a site photo, up to three uploaded voice
 * notes and the first location fix. Permission checks run through PermissionAspect via checkPermission() and
 * selectPhoto().
 */
public class FreeCreateProjectActivity extends LocationBaseActivity {

    /**
     * Log tag used by every Log.d call in this class.
     */
    private static final String TAG = "FreeCreateProjectActivi";

    /**
     * Built once in the static initializer and shared by all instances. checkPermission() and selectPhoto() turn them
     * into per-call join points.
     */
    private static JoinPoint.StaticPart checkPermissionJoinPoint;
    /**
     * Same role as checkPermissionJoinPoint, for selectPhoto.
     */
    private static JoinPoint.StaticPart selectPhotoJoinPoint;

    static {
        // Runs at class load, so both static parts exist before checkPermission or selectPhoto
        // passes them to Factory.makeJP.
        initJoinPoints();
    }

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.select_photo)
    ImageView projectSiteImg;

    /**
     * 语音控件布局
     */
    @BindView(R.id.voice_container)
    LinearLayout mVoiceContainer;

    @BindView(R.id.record)
    ImageView mRecord;

    private List<VoiceBean> voiceList = new ArrayList<>();

    private String regionName;
    private String address;
    private String areaCode;
    private double latitude;
    private double longitude;

    private String picture;

    /**
     * 录音工具
     */
    private AudioRecorder recorder;

    /**
     * 用户头像
     */
    private String avatarUrl;

    /**
     * Latches after the first fix, so later location updates leave the stored address and
     * coordinates unchanged.
     */
    private boolean locationReceived;

    @Override
    protected void onLocationReceived(BDLocation bdLocation) {
        if (locationReceived) return;
        locationReceived = true;
        // Joins three parts with dashes, giving province-city-district; it is sent as areaCodeStr.
        regionName = bdLocation.getProvince() + "-" + bdLocation.getCity() + "-" + bdLocation.getDistrict();
        address = bdLocation.getAddrStr();
        // Until a fix arrives, these fields keep their defaults: null strings and 0.0 coordinates,
        // which submitProject sends as they are.
        areaCode = bdLocation.getAdCode();
        latitude = bdLocation.getLatitude();
        longitude = bdLocation.getLongitude();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result carrying the image-picker request code is handled, and only the
        // first selected item is uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE) {
                List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
                if (selects.size() > 0) {
                    uploadProjectImage(selects.get(0).getPath());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // recorder is null when initView returned early for an uncertified user, so the check is
        // needed here.
        if (recorder != null) {
            recorder.release();
        }
        // The player is a shared instance, so playback started on this screen would go on after it
        // closes without this pause.
        AudioPlayerHelper.getInstance().pause();
    }

    @OnClick({R.id.back, R.id.commit, R.id.select_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.commit:
                // Playback is paused on every commit tap, even when the submit is then refused for
                // having no voice.
                AudioPlayerHelper.getInstance().pause();
                // A voice note is required, but the photo is not checked, so picture may be null
                // in the request.
                if (hasVoice()) {
                    submitProject();
                }
                break;
            case R.id.select_photo:
                selectPhoto();
                break;
            default:
                break;
        }
    }

    private boolean hasVoice() {
        if (voiceList.isEmpty()) {
            showToast("请录制关于项目的语音");
            return false;
        }
        return true;
    }

    private static void initJoinPoints() {
        // Builds the static descriptions of the two guarded methods, whose names and void return
        // type must match checkPermission and selectPhoto as declared.
        Factory factory = new Factory("FreeCreateProjectActivity.java", FreeCreateProjectActivity.class);
        checkPermissionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkPermission", "com.solravio.jtg.mggz.ui.activity.FreeCreateProjectActivity", "", "", "", "void"), 248);
        selectPhotoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "selectPhoto", "com.solravio.jtg.mggz.ui.activity.FreeCreateProjectActivity", "", "", "", "void"), 332);
    }

    /**
     * 检查权限，由 {@link PermissionAspect} 处理；注解按方法名查找
     */
    @Permissions({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void checkPermission() {
        try {
            // A join point is made for this call and wrapped with the activity in a closure, and
            // the aspect's permissionAround gets that closure plus the method's @Permissions list.
            JoinPoint joinPoint = Factory.makeJP(checkPermissionJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint point = new FreeCreateProjectPermissionCall(args).linkClosureAndJoinPoint(69648);
            // Shared by all instances and null only before the first call.
            Annotation annotation = checkPermissionAnnotation;
            if (annotation == null) {
                // The annotation is found by method name, so renaming checkPermission makes getDeclaredMethod
                // throw. The result is cached in a static field, so reflection runs only once.
                annotation = FreeCreateProjectActivity.class.getDeclaredMethod("checkPermission").getAnnotation(Permissions.class);
                checkPermissionAnnotation = annotation;
            }
            aspect.permissionAround(point, (Permissions) annotation);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable unchanged, so checked exceptions such as a failed
            // method lookup leave this method without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    static final void checkPermissionBody(FreeCreateProjectActivity activity, JoinPoint joinPoint) {
    }

    /**
     * aop 注解
     */
    private static Annotation checkPermissionAnnotation;

    /**
     * Called from initView after the certification check passes, so the three permissions are
     * requested only for certified users.
     */
    protected void requestPermissions() {
        // The permission request goes through checkPermission() so that its @Permissions list is applied.
        checkPermission();
    }

    /**
     * 提交项目
     */
    private void submitProject() {
        // The loading indicator is hidden in onComplete, which an Rx observer gets only after a
        // stream that did not fail.
        showLoading();
        FreeProjectBean projectBean = new FreeProjectBean();
        projectBean.setPicture(picture);
        // The coordinate type is Baidu's, which matches lat and lng taken from the BDLocation fix.
        projectBean.setProjectCoordType(BaiduMapHelper.MapType.BAIDU.getLabel());
        projectBean.setVoiceList(voiceList);
        projectBean.setAddress(address);
        projectBean.setAreaCodeStr(regionName);
        projectBean.setAreaCode(areaCode);
        projectBean.setLat(latitude);
        projectBean.setLng(longitude);
        RequestManager.createFreeProject(projectBean).compose(RxSchedulers.<BaseResponse>applySchedulers()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseResponse response) {
                // Code 0 is taken as success, and any other code shows the server's message and
                // keeps the user on the screen.
                if (response.getCode() == 0) {
                    // The dialog cannot be cancelled, so its ensure button, which also finishes
                    // the activity, is the only way out.
                    new SingleButtonDialog.Builder(context).setContentChained("提交成功，平台客服工作人员将在30分钟内帮你创建项目，请保持电话畅通！").
                            setEnsureText("好，我知道了").setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                        dialog.dismiss();
                                FreeCreateProjectActivity.this.finish();
                    }).setCancelable(false).show();
                } else {
                    showToast(response.getMsg());
                }

            }

            @Override
            public void onError(Throwable t) {
                onRequestFailed(t);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        String authType = (String) getCache("auth_type", "");
        // A missing cache entry falls back to an empty string, which fails the comparison, so only
        // a stored authenticated code lets the screen build.
        if (!CertificationStatus.AUTHENTICATED.getCode().equals(authType)) {
            showToast("实名认证未通过");
            finish();
            return;
        }
        // The early return above skips super.initView, the permission request and the recorder
        // set-up, leaving recorder null.
        super.initView();
        mTitle.setText("免费自建项目");
        requestPermissions();

        // Read once here and used as the avatar on every voice row that addVoiceView inflates.
        avatarUrl = (String) getCache("user_avatar", "");
        recorder = new AudioRecorder();
        recorder.setOnAudioStatusUpdateListener(new AudioRecorder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
                Log.d(TAG, "onUpdate() called with: db = [" + db + "], time = [" + time + "]");
                mRecord.setImageResource(R.mipmap.recording);
                // 300000 ms is five minutes: the first update at or past that stops the recording,
                // and onStop then handles the file.
                if (time >= 300000L) {
                    showToast("录制时间最长为5分钟");
                    recorder.stopRecord();
                }
            }

            @Override
            public void onStop(String filePath, long time) {
                Log.d(TAG, "onStop() called with: filePath = [" + filePath + "], time = [" + time + "]");
                // Recordings of one second or less, for example a 700 ms tap, are discarded with a
                // toast and never uploaded.
                if (time <= 1000L) {
                    showToast("录制时间过短");
                } else {
                    uploadVoice(time, filePath);
                }
                // The icon goes back to idle on both paths after onUpdate switched it to
                // recording.
                mRecord.setImageResource(R.mipmap.iv_record);
            }

        });

        mRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                handleRecordTouch(event);
                // Returning true claims the gesture from its first event, which this view needs in
                // order to get the later ACTION_UP.
                return true;
            }
        });
    }

    /**
     * Holding the button records: ACTION_DOWN starts the recorder and ACTION_UP stops it, and
     * other actions are ignored.
     */
    private void handleRecordTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the parent from taking over the gesture, so the finger lifting still
                // reaches this view as ACTION_UP.
                mRecord.getParent().requestDisallowInterceptTouchEvent(true);
                Log.d(TAG, "onTouch() called with: v = down");
                // Stops any voice playback so it is not picked up by the new recording.
                AudioPlayerHelper.getInstance().pause();
                recorder.startRecord();
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "startRecord() called with: event = " + "up");
                recorder.stopRecord();
                break;
            default:
                break;
        }
    }

    private void uploadVoice(long duration, String recordFile) {
        showLoading();
        OssUtil.getInstance().uploadFileAsync("complaint", recordFile, new OssUtil.UploadCallback() {
            @Override
            public void onSuccess(OssUploadBean ossUploadBean) {
                hideLoading();
                VoiceBean voiceBean = new VoiceBean();
                // The stored url is bucket name and file name joined by a slash, and the same
                // string is the key the delete button matches on.
                voiceBean.setUrl(ossUploadBean.getBucketName() + "/" + ossUploadBean.getFileName());
                // Duration becomes whole seconds as text, rounded down: 4500 ms gives "4".
                voiceBean.setTime(duration/1000 + "");
                String url = ossUploadBean.getBucketName() + "/" + ossUploadBean.getFileName();
                // A voice joins voiceList only after its upload succeeds, so hasVoice counts
                // uploaded notes alone.
                voiceList.add(voiceBean);
                addVoiceView(duration, recordFile, url);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the recording is dropped: nothing is added to voiceList or to the
                // container.
                hideLoading();
            }
        });
    }

    private void addVoiceView(long duration, String recordFile, String url) {
        Log.d(TAG, "addVoiceView() called with: duration = [" + duration +
                "], recordFile = [" + recordFile + "]");
        // Inflated with no parent and then added to mVoiceContainer at the end of this method.
        View voiceView = LayoutInflater.from(this).inflate(R.layout.protect_voice_layout, null);
        voiceView.findViewById(R.id.del_voice).setOnClickListener(view -> {
            AudioPlayerHelper.getInstance().pause();
            mVoiceContainer.removeView(voiceView);

            // Removes the first entry whose url matches, and breaking right after the remove ends
            // the loop before the changed list is read again.
            for (VoiceBean voiceBean : voiceList) {
                if (TextUtils.equals(voiceBean.getUrl(), url)) {
                    voiceList.remove(voiceBean);
                    break;
                }
            }
            // One row fewer means the three-voice limit is no longer reached, so recording is
            // allowed again.
            mRecord.setEnabled(true);
        });

        voiceView.findViewById(R.id.voice_ll).setOnClickListener(view -> {
            AudioPlayerHelper.getInstance().pause();
            // Tapping a row plays the local file, not the uploaded copy.
            AudioPlayerHelper.getInstance().play(recordFile);
        });

        RequestOptions roundRequestOption = new RequestOptions()
                .placeholder(R.mipmap.head_def).centerCrop()
                .transform(new RoundedCorners(DensityUtils.dp2px(this, 4)));
        Glide.with(this).asBitmap().apply(roundRequestOption)
                .load(ImageUrlHelper.getImageUrl(avatarUrl))
                .into((ImageView) voiceView.findViewById(R.id.head));
        ((TextView) voiceView.findViewById(R.id.voice_length)).setText(duration / 1000 + "\"");
        mVoiceContainer.addView(voiceView);
        // When the container reaches three children the record button is disabled, and deleting a
        // row enables it again.
        if (mVoiceContainer.getChildCount() == 3) {
            showToast("最多可以提交" + 3 + "条语音");
            mRecord.setEnabled(false);
        }

    }

    /**
     * 上传项目现场照片
     */
    private void uploadProjectImage(String imagePath) {
        // Each new selection overwrites picture, so only the last uploaded photo is submitted.
        showLoading();
        OssUtil.getInstance().uploadFileAsync("project", imagePath, new OssUtil.UploadCallback() {
            @Override
            public void onSuccess(OssUploadBean ossUploadBean) {
                Log.d(TAG, "onSuccess() called with: ossUploadBean = [" + new Gson().toJson(ossUploadBean) + "]");
                // picture is set before the image is shown, and the preview loads the local file,
                // not the uploaded copy.
                picture = ossUploadBean.getBucketName() + "/" + ossUploadBean.getFileName();
                RequestOptions options = new RequestOptions()
                        .centerCrop();
                Glide.with(FreeCreateProjectActivity.this)
                        .asBitmap()
                        .apply(options)
                        .load(imagePath)
                        .into(projectSiteImg);
                hideLoading();
            }

            @Override
            public void onFailure(String msg) {
                // On failure, picture keeps its earlier value, or stays null if nothing was
                // uploaded before.
                showToast(msg);
                hideLoading();
            }
        });
    }

    /**
     * 选择项目现场照片
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void selectPhoto() {
        // Same flow as checkPermission, with only the two storage permissions from this method's
        // own annotation.
        try {
            JoinPoint joinPoint = Factory.makeJP(selectPhotoJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint point = new FreeCreateProjectSelectPhotoCall(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = selectPhotoAnnotation;
            if (annotation == null) {
                // The annotation is also found here by method name, so a renamed selectPhoto makes
                // this lookup throw.
                annotation = FreeCreateProjectActivity.class.getDeclaredMethod("selectPhoto").getAnnotation(Permissions.class);
                selectPhotoAnnotation = annotation;
            }
            aspect.permissionAround(point, (Permissions) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * aop 注解
     */
    private static Annotation selectPhotoAnnotation;

    static final void selectPhotoBody(FreeCreateProjectActivity activity, JoinPoint joinPoint) {
        // Static and given the activity, so it reaches the context through the parameter; each
        // choice closes the dialog before opening the picker.
        new PictureSelectDialog.Builder(activity)
                .setOnClickListener(R.id.take_photo, (dialog, view) -> {
                    dialog.dismiss();
                    PictureSelectorHelper.openAvatarPicker(activity.context);
                })
                .setOnClickListener(R.id.select_photo, (dialog, view) -> {
                    dialog.dismiss();
                    PictureSelectorHelper.openGallery(activity.context);
                }).show();
    }

    /**
     * 启动{@link FreeCreateProjectActivity}
     */
    public static void start(Context context) {
        // No extras are added, as the screen needs no input: its data comes from the cache, the
        // location fix and the user.
        Intent starter = new Intent(context, FreeCreateProjectActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that the binding class looks up, or binding fails at
        // construction.
        return R.layout.activity_free_create_project;
    }

    /**
     * 不声明受检异常地重新抛出
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable is thrown as it is; returning
        // RuntimeException lets callers write throw sneakyThrow(...) as the last step of a catch
        // block.
        throw (T) thrown;
    }
}
