/*
 * Face-scan screen that gates the phone-number change: the base scanner hands each capture to
 * onFaceCaptured, which sends it with the cached "user_uid" value to the comparison service. A
 * successful match opens ChangePhoneActivity and closes this screen; a failed one shows a dialog
 * that either retries by calling onResume again or quits. Both static start methods first pass
 * through PermissionAspect's around advice with the storage and camera permissions listed on them,
 * while doStartActivity and doStartFragment perform the actual launch. initViews lays an overlay
 * with back, camera-switch and sound controls over the base's rootView.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.aop.PermissionAspect;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.mggz.entity.FaceCompareResponse;
import com.solravio.jtg.mggz.ui.dialog.CheckDialog;
import com.solravio.jtg.mggz.ui.widget.SoundImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

/**
 * 人脸比对
 */
public class ChangePhoneFaceCompareActivity extends AbstractFaceScanActivity {
    /**
     * Request code used only by restartActivity.
     */
    private static final int REQUEST_CODE = 0;
    private static JoinPoint.StaticPart startActivityPoint = null;
    private static Annotation activityAnnotation;
    private static JoinPoint.StaticPart startFragmentPoint = null;
    private static Annotation fragmentAnnotation;

    static {
        // Join point metadata is built once at class load, before either start method can use it.
        initJoinPoints();
    }

    // AspectJ join point metadata for the permission-checked start methods
    private static void initJoinPoints() {
        // The method signatures describe the two start overloads, one taking an Activity and one a
        // Fragment, so the aspect sees which method it wraps.
        Factory factory = new Factory("ChangePhoneFaceCompareActivity.java", ChangePhoneFaceCompareActivity.class);
        startActivityPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "start", "com.solravio.jtg.mggz.ui.activity.ChangePhoneFaceCompareActivity",
                "android.app.Activity", "activity", "", "void"), 37);
        startFragmentPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "start", "com.solravio.jtg.mggz.ui.activity.ChangePhoneFaceCompareActivity",
                "androidx.fragment.app.Fragment", "fragment", "", "void"), 45);
    }

    @Permissions({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    public static void start(Activity activity) {
        // Any Throwable, including a NoSuchMethodException from the annotation lookup or one
        // raised inside the aspect, is rethrown unchecked through sneakyThrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(startActivityPoint, null, null, activity);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            // The closure packs the activity and its join point into an Object array for the
            // aspect to proceed with.
            ProceedingJoinPoint aroundJoinPoint = new ChangePhoneFaceCompareStartFromActivityCall(new Object[]{activity, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = activityAnnotation;

            // Reflection runs only while the cache is empty; later calls reuse the stored
            // annotation.
            if (annotation == null) {
                annotation = ChangePhoneFaceCompareActivity.class.getDeclaredMethod("start", Activity.class).getAnnotation(Permissions.class);
                activityAnnotation = annotation;
            }
            // The aspect receives the annotation with its permission list; whether the launch goes
            // ahead is decided there.
            aspect.permissionAround(aroundJoinPoint, (Permissions) annotation);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    @Permissions({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    public static void start(Fragment fragment) {
        // Same flow as the Activity overload, using the Fragment's join point and its own cached
        // annotation.
        try {
            JoinPoint joinPoint = Factory.makeJP(startFragmentPoint, null, null, fragment);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            ProceedingJoinPoint aroundJoinPoint = new ChangePhoneFaceCompareStartFromFragmentCall(new Object[]{fragment, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = fragmentAnnotation;

            if (annotation == null) {
                annotation = ChangePhoneFaceCompareActivity.class.getDeclaredMethod("start", Fragment.class).getAnnotation(Permissions.class);
                fragmentAnnotation = annotation;
            }
            aspect.permissionAround(aroundJoinPoint, (Permissions) annotation);
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    /**
     * Launch step reached once permissions pass; the intent carries no extras.
     */
    static final void doStartActivity(Activity activity, JoinPoint joinPoint) {
        activity.startActivity(new Intent(activity, ChangePhoneFaceCompareActivity.class));
    }

    static final void doStartFragment(Fragment fragment, JoinPoint joinPoint) {
        // Builds the intent from the fragment's context but starts it through the fragment.
        fragment.startActivity(new Intent(fragment.getContext(), ChangePhoneFaceCompareActivity.class));
    }

    private void requestFaceCompare(String img, String image) {
        showLoading();
        RequestManager.compareFaceImage(img, image)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<FaceCompareResponse>() {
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
                    public void onNext(FaceCompareResponse response) {
                        FaceCompareResponse.DataBean data;
                        // success stays false unless both the response and its data are present
                        // and data reports success, so a null body is handled as a failed match.
                        boolean success = false;
                        String failMsg = null;
                        if (response != null && (data = response.getData()) != null) {
                            failMsg = data.getFailmsg();
                            success = data.isSuccess();
                        }
                        if (success) {
                            showToast("人脸比对成功");
                            ChangePhoneActivity.start(mContext);
                            finish();
                            return;
                        }
                        // Made non-cancelable, so the user must choose: cancel dismisses and
                        // finishes, retry dismisses and calls onResume again.
                        CheckDialog dialog = new CheckDialog(mContext);
                        dialog.show();
                        dialog.setCancelable(false);
                        dialog.showTitle("提醒");
                        // Falls back to a default failure text when the server gives no message.
                        dialog.setSubTitle(TextUtils.isEmpty(failMsg) ? "人脸比对失败" : failMsg);
                        dialog.setCancelText("取消");
                        dialog.setEnsureText("重新扫描");
                        dialog.setCancelListener(v -> {
                            dialog.dismiss();
                            finish();
                        });
                        dialog.setEnsureListener(v -> {
                            dialog.dismiss();
                            onResume();
                        });
                    }
                });
    }

    @Override
    protected void updateSoundState(boolean enable) {
        super.updateSoundState(enable);
        // soundImage is null until initViews inflates the overlay, so this guard covers calls that
        // arrive before then.
        if (soundImage != null) {
            soundImage.setSoundEnable(enable);
        }
    }

    private SoundImageView soundImage;

    @Override
    protected void initData() {
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.change_camera:
                restart();
                break;
            case R.id.detect_sound:
                // Flips the base's soundOn flag and pushes the new value to both the base and the
                // icon.
                soundOn = !soundOn;
                updateSoundState(soundOn);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // rootView is set by the base's initViews, so the overlay is added after it.
        super.initViews();
        // Inflating with rootView as parent attaches the overlay and returns rootView itself,
        // which is then searched for the controls.
        View view = LayoutInflater.from(this).inflate(R.layout.face_compare_layout, (ViewGroup) rootView);
        soundImage = view.findViewById(R.id.detect_sound);
        // Icons for the muted and normal sound states.
        soundImage.setMuteImgRes(R.mipmap.a008_jy_normal);
        soundImage.setNormalImgRes(R.mipmap.a008_sy_normal);
        soundImage.setOnClickListener(this::onViewClicked);

        TextView tvType = view.findViewById(R.id.tv_type);
        tvType.setText("工友Android客户端-修改手机号");
        view.findViewById(R.id.sign_area).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.back).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.change_camera).setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onFaceCaptured(String base64) {
        // Captures that arrive after the screen has started closing are dropped, so no request or
        // dialog is opened on a finishing activity.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // An empty capture restarts detection through onResume instead of sending a request.
        if (TextUtils.isEmpty(base64)) {
            showToast("人脸检测错误，请重新检测");
            onResume();
            return;
        }
        // First argument is the cached "user_uid" value (empty string if absent); the second is
        // the captured base64 image.
        String img = (String) getCache("user_uid", "");
        requestFaceCompare(img, base64);
    }

    /**
     * Closes via onBackPressed, then relaunches with the same intent; overridePendingTransition(0,
     * 0) suppresses the transition animation between the two.
     */
    public void restartActivity() {
        onBackPressed();
        startActivityForResult(getIntent(), REQUEST_CODE);
        overridePendingTransition(0, 0);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
