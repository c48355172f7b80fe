/*
 * Runs a face-scan attendance sign-in on top of the base face scanner. When a face is captured,
 * the Base64 image is saved to a cache file, given location and battery state, and sent through
 * SignInPresenter, whose results come back here as the SignInView callbacks. Personal scans go
 * straight to face compare. Group scans either pass an other-project check first (direction "1")
 * or go to group compare. Failures show a retry dialog, and retry paths call onResume() to scan
 * again, while a 60-second timer started in initData closes the screen if scanning runs too long.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.idl.face.platform.utils.Base64Utils;
import app.attendance.presenter.SignInPresenter;
import app.attendance.presenter.SignInView;
import com.solravio.jtg.app.helper.BitmapFiles;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.app.helper.GpsHelper;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.OtherProjectSignInGroupResponse;
import com.solravio.jtg.mggz.entity.SignParamBean;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.widget.SoundImageView;
import com.solravio.jtg.mggz.utils.AppStatusUtil;

import java.io.File;

public class FaceCompareActivity extends AbstractFaceScanActivity implements SignInView {

    private static final String TAG = "FaceCompareActivity";
    /**
     * Request codes for onActivityResult: a rescan of this same screen, and the base-photo change
     * screen.
     */
    private static final int REQUEST_RESCAN = 0;
    private static final int REQUEST_CHANGE_PHOTO = 1;

    private SignInPresenter presenter;
    private SoundImageView soundView;
    private String projectJid;
    private SignParamBean signParam;
    /**
     * Counts consecutive code-2 errors from the server; onCodeError uses it to decide when to
     * offer a base-photo change, and any other error code resets it to 0.
     */
    private int failCount;
    /**
     * True for personal attendance, which is also the default when the "single" extra is missing,
     * and false for group attendance; it picks both the upload path and the title text.
     */
    private boolean isSingle;
    private Handler timeoutHandler = new Handler();
    /**
     * Runs when the timer set by resetTimeout lapses: it shows a timeout toast and closes the
     * screen.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            showToast("刷脸操作超时");
            finish();
        }
    };

    private void resetTimeout() {
        // Clearing all pending work first keeps a single timer alive, so repeated calls push the
        // deadline out instead of stacking several 60-second timeouts.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.postDelayed(timeoutRunnable, 60 * 1000);
    }

    private void relaunch() {
        onBackPressed();
        startActivityForResult(getIntent(), REQUEST_RESCAN);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onSignSuccess() {
        EventBusHelper.post(new Event(6));
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void showSignMessage(String message) {
        showError(message);
    }

    @Override
    public void showError(String message) {
        // The dialog is not cancelable, so the user must pick one of its two buttons: retry
        // resumes scanning, and cancel closes the screen.
        new DoubleButtonDialog.Builder(context)
                .setContentText(message)
                .setEnsureText("重新扫描").setOnClickListener(R.id.tv_ensure,
                (dialog, view) -> {
                    dialog.dismiss();
                    onResume();
                })
                .setCancelText("取消").setOnClickListener(R.id.tv_cancel, (dialog, view) -> {
            dialog.dismiss();
            finish();
        })
                .setCancelable(false)
                .show();
    }

    @Override
    protected boolean shouldPlaySound() {
        // Sound plays only when credit_status equals 2; a missing extra also counts as 2, so sound
        // is on by default.
        return getIntent().getIntExtra("credit_status", 2) == 2;
    }

    @Override
    protected void updateSoundState(boolean isOn) {
        super.updateSoundState(isOn);
        if (soundView != null) {
            soundView.setSoundEnable(isOn);
        }
    }

    @Override
    protected void onFaceCaptured(String image) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(image)) {
            showToast("人脸检测错误，请重新检测");
            onResume();
            return;
        }
        // The image arrives as an unwrapped Base64 string; it is decoded to bytes and written to a
        // cache file, which the presenter then uploads.
        File file = BitmapFiles.saveHeadCompareToCache(Base64Utils.decode(image, Base64.NO_WRAP), context);
        // Location-service state and battery percent are attached to every upload as part of
        // signParam.
        signParam.setHasOpenLocation(GpsHelper.isLocationOpen(context));
        signParam.setEleQuantity(AppStatusUtil.getBatteryLevelPercent(context));
        if (isSingle) {
            // Source type 10 marks a personal scan and 11 a group scan; for groups, direction "1"
            // first goes through the other-project check, whose answer arrives in
            // onOtherProjectSignIn.
            signParam.setAttendSourceType(10);
            presenter.uploadForFaceCompare(file, signParam);
        } else {
            signParam.setAttendSourceType(11);
            if ("1".equals(signParam.getDirection())) {
                presenter.uploadForOtherProject(file, signParam);
            } else {
                presenter.uploadForGroupCompare(file, signParam);
            }
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        super.onRequestFailed(e);
        // After the base class handles the failure, scanning resumes instead of leaving the
        // screen.
        onResume();
    }

    @Override
    public void onCodeError(int code, String msg) {
        // Example: the first code-2 error sets failCount to 1 and shows the normal retry dialog.
        // The second sets it to 2 and offers a base-photo change. A third makes it 3 and falls
        // back to the retry dialog, since only the exact value 2 triggers the offer.
        if (code == 2) {
            failCount++;
            if (failCount == 2) {
                new DoubleButtonDialog.Builder(context)
                        .setContentText("系统无法快速识别您的底图，请更换一张底图吧！拍摄自己的头像，五官清晰，无遮挡，不戴安全帽，不戴口罩哦！更换成功后请5分钟后再试。")
                        .setEnsureText("立即更换底图").setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                    dialog.dismiss();
                    // The change-photo screen receives the current faceUrl extra and reports back
                    // under REQUEST_CHANGE_PHOTO.
                    ChangePhotoActivity.startForResult(context, getIntent().getStringExtra("faceUrl"), REQUEST_CHANGE_PHOTO);
                }).setCancelText("取消").setOnClickListener(R.id.tv_cancel, (dialog, view) -> {
                    dialog.dismiss();
                    finish();
                }).setCancelable(false).show();
            } else {
                showError(msg);
            }
        } else {
            failCount = 0;
            showError(msg);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_RESCAN) {
                // A successful rescan means the sign-in is done, so this instance passes RESULT_OK
                // up and closes.
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == REQUEST_CHANGE_PHOTO) {
                //更换底图之后
                if (data == null || !data.getBooleanExtra("change_state", false)) {
                    failCount = 0;
                    resetTimeout();
                }
                onResume();
                EventBusHelper.post(new Event(22));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending timeout so the runnable cannot show a toast or call finish on a
        // destroyed activity.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.change_camera:
                restart();
                break;
            case R.id.detect_sound:
                // soundOn lives in the base class; updateSoundState passes the new value to the
                // base and keeps the icon in step.
                soundOn = !soundOn;
                updateSoundState(soundOn);
                break;
            case R.id.sign_area:
                AttendRangeActivity.start(context, projectJid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        resetTimeout();
    }

    @Override
    protected void initViews() {
        // rootView is set by the base's initViews, so the overlay is added after it.
        super.initViews();
        Log.d(TAG, "initView() called");
        // The sign_data_bean extra is required: getProjectJid is called on it a few lines below,
        // so a missing extra throws there.
        signParam = ((SignParamBean) getIntent().getSerializableExtra("sign_data_bean"));
        isSingle = getIntent().getBooleanExtra("single", true);
        presenter = new SignInPresenter(this);
        projectJid = signParam.getProjectJid();
        // Passing rootView as the parent attaches the overlay to it, so the returned view is
        // rootView itself and the lookups below search the whole tree.
        View faceCompareLayout = LayoutInflater.from(this).inflate(R.layout.face_compare_layout, ((ViewGroup) rootView));
        faceCompareLayout.findViewById(R.id.sign_area).setVisibility(View.VISIBLE);
        soundView = faceCompareLayout.findViewById(R.id.detect_sound);
        soundView.setMuteImgRes(R.mipmap.a008_jy_normal);
        soundView.setNormalImgRes(R.mipmap.a008_sy_normal);
        soundView.setOnClickListener(this::onViewClicked);
        ((TextView) faceCompareLayout.findViewById(R.id.tv_type)).setText(isSingle ? "工友Android客户端-个人考勤" : "工友Android客户端-班组考勤");
        faceCompareLayout.findViewById(R.id.sign_area).setOnClickListener(this::onViewClicked);
        faceCompareLayout.findViewById(R.id.back).setOnClickListener(this::onViewClicked);
        faceCompareLayout.findViewById(R.id.change_camera).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onOtherProjectSignIn(OtherProjectSignInGroupResponse response, SignParamBean params) {
        // The params from the response replace signParam, so the follow-up group compare and the
        // direction check in onGroupCompareSuccess use them.
        signParam = params;
        // Code 0 goes straight to group compare, code 2 asks the user first, and any other code
        // shows the server message and resumes scanning.
        if (response.getCode() == 0) {
            presenter.compareGroupFace(signParam);
        } else if (response.getCode() == 2) {
            new DoubleButtonDialog.Builder(context)
                    .setContentText("您当前有其他项目正在务工中，需要先签出（但不记工，需要自己再补工），才能在当前项目签入，确定签出吗？")
                    .setCancelText("暂不签出")
                    .setOnClickListener(R.id.tv_cancel, (dialog, view) -> {
                        dialog.dismiss();
                        onResume();
                    })
                    .setEnsureText("立即签出")
                    .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                        // Confirming sets type to 1 on the request before running group compare;
                        // declining resumes scanning without sending anything.
                        signParam.setType(1);
                        presenter.compareGroupFace(signParam);
                        dialog.dismiss();
                    })
                    .show();
        } else {
            showToast(response.getMsg());
            onResume();
        }
    }


    @Override
    public void onGroupCompareSuccess(SignParamBean response) {
        // Direction "1" is reported as a sign-in, and anything else as a sign-out.
        if ("1".equals(signParam.getDirection())) {
            showToast("签到成功！");
        } else {
            showToast("签出成功！");
        }
        EventBusHelper.post(new Event(7));
        setResult(RESULT_OK);
        onBackPressed();
    }

}
