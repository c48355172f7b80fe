/*
 * Confirms a payroll record with a face scan. start asks for camera permission and then launches
 * this activity for a result, passing a CheckSalaryBean extra. initViews reads that bean and adds
 * overlay controls onto rootView. When the superclass reports a capture through onFaceCaptured,
 * the base64 image is written into the bean and uploaded. A response code of 0 sets RESULT_OK and
 * leaves. Any other code opens a dialog that offers a rescan (onResume) or cancel (finish).
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.net.api.RxSchedulers;
import app.net.api.RequestManager;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.CheckSalaryBean;
import com.solravio.jtg.mggz.entity.SingleFaceCompareResponse;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.widget.SoundImageView;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayrollFaceCompareActivity extends AbstractFaceScanActivity {

    /**
     * The same code is used when restartActivity relaunches this activity and when
     * onActivityResult matches the returned result.
     */
    private static final int REQUEST_CODE = 0;

    private SoundImageView soundImageView;
    private CheckSalaryBean checkSalaryBean;

    /**
     * Leaves through onBackPressed, then starts the same intent again for a result with no
     * transition animation, so the swap is not visible.
     */
    private void restartActivity() {
        onBackPressed();
        startActivityForResult(getIntent(), REQUEST_CODE);
        overridePendingTransition(0, 0);
    }

    /**
     * Loading is shown before the request. hideLoading runs only in onComplete; errors go to
     * onRequestFailed.
     */
    private void uploadFaceCompare(CheckSalaryBean checkSalaryBean) {
        showLoading();
        RequestManager.checkSalaryFace(checkSalaryBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SingleFaceCompareResponse>() {
                    @Override
                    public void onError(Throwable throwable) {
                        onRequestFailed(throwable);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(SingleFaceCompareResponse response) {
                        // A null response does nothing here, but onComplete still hides the
                        // loading view.
                        if (response != null) {
                            // Only code 0 counts as success. The OK result is set before
                            // onBackPressed, so the caller receives it.
                            if (response.getCode() == 0) {
                                showToast("识别成功");
                                setResult(Activity.RESULT_OK);
                                onBackPressed();
                            } else {
                                // The top-level msg is the fallback. If data is present, its
                                // failmsg replaces msg even when failmsg is null. For example, msg
                                // "error" with data holding failmsg "face mismatch" shows "face
                                // mismatch".
                                String failmsg = response.getMsg();
                                SingleFaceCompareResponse.DataBean dataBean = response.getData();
                                if (dataBean != null) {
                                    failmsg = dataBean.getFailmsg();
                                }
                                DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(mActivity);
                                builder.setContentText(failmsg);
                                builder.setEnsureText("重新扫描");
                                builder.setEnsureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                        // Calling onResume directly starts another scan attempt,
                                        // the same way the empty-code path in onFaceCaptured does.
                                        onResume();
                                    }
                                });
                                builder.setCancelText("取消");
                                builder.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                        // Cancel finishes without setting a result, so the caller
                                        // gets the default canceled result.
                                        finish();
                                    }
                                });
                                builder.show();
                            }
                        }
                    }
                });
    }

    public static void start(Fragment fragment, CheckSalaryBean checkSalaryBean, int requestCode) {
        // The intent is built only inside the callback given to PermissionUtils. The result is
        // delivered to the fragment with the caller's requestCode.
        PermissionUtils.requestPermissions(fragment.getActivity(), PermissionUtils.getCameraPermissions(),
                () -> {
                    Intent intent = new Intent(fragment.getContext(), PayrollFaceCompareActivity.class);
                    intent.putExtra("checkSalaryBean", checkSalaryBean);
                    fragment.startActivityForResult(intent, requestCode);
                });
    }

    @Override
    protected void onPrepareLayout() {

    }

    @Override
    protected void updateSoundState(boolean on) {
        super.updateSoundState(on);
        // The null check covers calls made before initViews has assigned soundImageView.
        if (this.soundImageView != null) {
            this.soundImageView.setSoundEnable(on);
        }
    }

    @Override
    protected void onFaceCaptured(String code) {
        // Captures that arrive after the activity is finishing or destroyed are dropped, so no
        // toast or upload runs on a dead screen.
        if (!isFinishing() && !isDestroyed()) {
            // A null or empty code means no usable image, so the user is told and scanning
            // resumes.
            if (TextUtils.isEmpty(code)) {
                showToast("人脸检测错误，请重新检测");
                onResume();
            } else {
                // The bean from the intent is changed in place and sent as the request body.
                checkSalaryBean.setImgBase64(code);
                uploadFaceCompare(checkSalaryBean);
            }
        }
    }

    @Override
    protected boolean shouldPlaySound() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a relaunched copy returns OK, this one passes RESULT_OK back to its own caller and
        // closes, so the result reaches the original caller.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                onBackPressed();
                break;
            }
            case R.id.change_camera: {
                restart();
                break;
            }
            case R.id.detect_sound: {
                // soundOn is inherited state. It is flipped first and then applied through
                // updateSoundState, which also updates the icon.
                soundOn = !soundOn;
                updateSoundState(soundOn);
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The bean must be present in the launching intent, because onFaceCaptured writes into it.
        checkSalaryBean = (CheckSalaryBean) getIntent().getSerializableExtra("checkSalaryBean");
        // Inflating with a parent attaches the layout and returns that parent, so container is
        // rootView and the lookups below search the whole view tree.
        View container = LayoutInflater.from(this).inflate(R.layout.face_compare_layout, (ViewGroup) rootView);
        final TextView typeView = container.findViewById(R.id.tv_type);
        soundImageView = container.findViewById(R.id.detect_sound);
        // The mute and normal images are set before any sound state is applied to the view.
        soundImageView.setMuteImgRes(R.mipmap.a008_jy_normal);
        soundImageView.setNormalImgRes(R.mipmap.a008_sy_normal);
        soundImageView.setOnClickListener(this::onViewClicked);
        typeView.setText("工友Android客户端-确认工资");
        container.findViewById(R.id.sign_area).setOnClickListener(this::onViewClicked);
        container.findViewById(R.id.back).setOnClickListener(this::onViewClicked);
        container.findViewById(R.id.change_camera).setOnClickListener(this::onViewClicked);
    }

}
