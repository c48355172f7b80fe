/*
 * Runs a real-name verification screen. The user photographs both sides of an ID card, and Baidu
 * OCR reads each photo into the AuthenticateBean and the text views. The user also picks a
 * portrait, which the server must accept before it counts. Tapping an ID image sets isFrontSide
 * and, after the camera permission request, opens the OCR camera; the photo comes back through
 * onActivityResult, which keeps the file and starts recognition. Submitting needs
 * isInfoComplete(true), then runs a chain of uploads: the portrait, then two compressed ID images
 * one after the other, then submitRealNameAuth. Each step starts the next only from its success
 * branch, so a failure at any step stops the chain.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.Gender;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.kproduce.roundcorners.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.AuthenticateBean;
import com.solravio.jtg.mggz.entity.AuthenticateCheckResponse;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.FtpUploadResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.app.helper.BitmapFiles;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.utils.CompressionUtil;
import com.solravio.jtg.mggz.utils.CompressCallbackHelper;
import com.solravio.jtg.mggz.utils.FileUtil;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.CommonUtils;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class CertificationActivity extends BaseActivity {

    private static final String TAG = "CertificationActivity";

    /**
     * Request code for the OCR camera, matched in onActivityResult to tell a captured ID photo
     * apart from a picture-selector result.
     */
    private static final int REQUEST_CODE_PICK_ID_CARD = 1;
    
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.iv_positive)
    ImageView mIvPositive;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_nation)
    TextView mTvNation;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;
    @BindView(R.id.tv_issuing_authority)
    TextView mTvIssuingAuthority;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_negative)
    ImageView mIvNegative;
    @BindView(R.id.tv_submit)
    RoundTextView mTvSubmit;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;

    /**
     * Holds every value sent to the server: the OCR fields, the uploaded image URLs and the phone
     * and user data set in initData. It is created in initData, so every method that reads it
     * needs initData to have run first.
     */
    private AuthenticateBean authenticateBean;

    /**
     * Set only in onActivityResult when a front photo comes back, and read by
     * uploadPortraitAndSubmit as the first ID image to compress and upload.
     */
    private File idCardFrontFile;
    /**
     * Set only in onActivityResult for a back photo, and uploaded second, from uploadIdCardToFtp
     * after the first ID image succeeds.
     */
    private File idCardBackFile;
    /**
     * Set by the ID image clicks just before the camera opens. openIdCardCamera reads it to pick
     * the output file and content type, and recognizeIdCard reads it to choose which OCR fields to
     * copy.
     */
    private boolean isFrontSide = true;
    /**
     * Stays null until the server accepts the chosen photo in uploadHeadPhoto, so a null value
     * here is what makes isInfoComplete report that no portrait is present.
     */
    private File portraitFile;

    @Override
    protected void initViews() {
    }

    /**
     * Called after each successful OCR read or portrait acceptance. It checks silently, and only
     * when all data is complete does it show a prompt and scroll to the bottom of the form.
     */
    private void promptVerifyInfo() {
        if (isInfoComplete(false)) {
            showToast("请核对信息");
            mScroll.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    /**
     * A failed compression shows a toast and hides loading, which ends the upload chain before submission.
     */
    private void compressAndUploadIdCard(File file, boolean isBack){
        // The flag is passed through unchanged to uploadIdCardToFtp. There, true stores the URL as
        // identityBack and chains to the back file, while false stores identityFront and submits.
        CompressionUtil.compressImage(mContext, file, new CompressionUtil.CompressCallback() {

            @Override
            public void onSuccess(File file) {
                uploadIdCardToFtp(file, isBack);
            }

            @Override
            public void onError(String msg) {
                showToast(msg);
                hideLoading();
            }

            @Override
            public void onStart() {
                CompressCallbackHelper.register(this);
            }
        });
    }

    /**
     * Sends the whole image file as a single Base64 string with no line breaks. On code 0 it keeps
     * the file as the portrait and shows it. A non-zero code shows the server message and leaves
     * portraitFile unchanged, and a null response shows nothing. Loading is hidden in onComplete.
     */
    private void uploadHeadPhoto(String filePath, int requestCode){
        showLoading();
        String base64Image = Base64Utils.encodeToString(BitmapFiles.readFileBytes(new File(filePath)), Base64.NO_WRAP);
        RequestManager.submitTextContent(base64Image)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> data) {
                        if (data != null) {
                            if (data.getCode() == 0) {
                                portraitFile = new File(filePath);
                                ImageLoader.loadOriginalImage(mContext, filePath, mIvHead);
                                promptVerifyInfo();
                            } else {
                                showToast(data.getMsg());
                            }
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

                    @Override
                    public void onSubscribe(Disposable bean) {
                        addDisposable(bean);
                    }
                });
    }

    /**
     * Requests the camera permission set and passes the lambda as the callback. With fromGallery
     * true it opens the photo selection dialog for the portrait; with false it opens the OCR
     * camera for the ID side chosen by isFrontSide.
     */
    private void checkPermissionThenPick(boolean fromGallery) {
        PermissionUtils.requestPermissions(
                mContext,
                PermissionUtils.getCameraPermissions(),
                () -> {
                    if (fromGallery) {
                        PhotoSelectDialog dialog = new PhotoSelectDialog(mContext);
                        dialog.setListener(new CertificationPhotoListener(CertificationActivity.this, dialog));
                        dialog.show();
                    } else {
                        openIdCardCamera();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    /**
     * True if any of the five values copied from the front of the card is empty. The birthday is
     * shown on screen but never stored in the bean, so it is not checked.
     */
    private boolean isPersonInfoIncomplete(){
        return  TextUtils.isEmpty(authenticateBean.getName()) ||
                TextUtils.isEmpty(authenticateBean.getSex()) ||
                TextUtils.isEmpty(authenticateBean.getNation()) ||
                TextUtils.isEmpty(authenticateBean.getDomicileAddress()) ||
                TextUtils.isEmpty(authenticateBean.getIdentityCard());
    }

    /**
     * True if the validity period or the issuing authority from the back of the card is empty. A
     * rejected back image nulls the authority, which is enough to make this check fail.
     */
    private boolean isEmblemInfoIncomplete(){
        return  TextUtils.isEmpty(authenticateBean.getIdentityExpirationDate()) ||
                TextUtils.isEmpty(authenticateBean.getIdentityAuthority());
    }

    private void openIdCardCamera(){
        // A fast repeat tap is ignored, so two camera activities cannot be started.
        if (DoubleClickHelper.isFastClick()) {
            return;
        }

        // 身份证识别未鉴权成功时提示错误信息
        MyApplication application = MyApplication.getInstance();
        // OCR needs its token to be ready. Without it the method shows the stored auth error in a
        // dialog and does not start the camera.
        if (!application.ocrTokenReady) {
            String error = application.ocrAuthError.toString();
            new AlertDialog.Builder(mContext)
                    .setMessage(
                            "身份证识别鉴权失败，请稍后重试\n" +
                                    error
                    ).show();
            return;
        }

        Intent intent = new Intent(mContext, CameraActivity.class);
        // The camera writes to the fixed front or back file from FileUtil. onActivityResult later
        // reads the same file, chosen by the content type the camera returns.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                isFrontSide ? FileUtil.getFrontPicFile(mContext).getAbsolutePath()
                        : FileUtil.getBackPicFile(mContext).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                isFrontSide ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT
                        : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        startActivityForResult(intent, REQUEST_CODE_PICK_ID_CARD);
    }

    /**
     * Shows no loading of its own. It runs at the end of the upload chain while that chain's
     * loading is still visible, and hides it in onComplete.
     */
    private void submitRealNameAuth(){
        Log.d(TAG, "realNameAuthenticate() called");
        // The identity type is fixed to "01" for every submission from this screen.
        authenticateBean.setIdentityTypeId("01");
        // The "first" extra, true by default, selects the submit endpoint; false selects the check
        // endpoint. Both launch helpers set it.
        boolean isFirstSubmit = getIntent().getBooleanExtra("first", true);
        Observable<AuthenticateCheckResponse> observable =  isFirstSubmit ?
                RequestManager.submitAuthenticate(authenticateBean) : RequestManager.checkAuthenticate(authenticateBean);
        observable.compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AuthenticateCheckResponse>() {
            @Override
            public void onNext(AuthenticateCheckResponse data) {
                if (data != null) {
                    // Neither launch helper puts "check" in the intent, so callers using them
                    // always get the default true branch.
                    boolean isNeedCheck = getIntent().getBooleanExtra("check", true);
                    if (isNeedCheck) {
                        int code = data.getCode();
                        // Only code 0 sets RESULT_OK and finishes. Codes 10004 and 10005 get fixed
                        // messages, with 10005 falling back to the server message when the
                        // response has no data payload. Every other code shows the server message
                        // and the screen stays open.
                        if (code == 0) {
                            showToast("提交成功，正在审核中");
                            setResult(RESULT_OK);
                            finish();
                        } else if (code == 10004) {
                            showToast("该身份证信息正在审核中，请勿重复提交");
                        } else if (code == 10005) {
                            AuthenticateCheckResponse.DataBean dataBean = data.getData();
                            if (dataBean != null) {
                                showToast("该身份证已经被实名，请联系管理员更换手机号");
                            } else {
                                showToast(data.getMsg());
                            }
                        } else {
                            showToast(data.getMsg());
                        }
                    } else {
                        showToast(data.getMsg());
                        if (data.getCode() == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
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

            @Override
            public void onSubscribe(Disposable bean) {
                addDisposable(bean);
            }
        });
    }

    /**
     * Loading is hidden on both the rejected-image path and the normal end. Errors go to onRequestFailed.
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        showLoading();
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(20);
        // The result listener reads isFrontSide, not idCardSide, to choose which fields to copy,
        // so it depends on the field set before the camera opened. The rejected-image branch
        // instead reads the side the OCR result reports.
        OCR.getInstance(mContext).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    String verifyResult = result.getImageStatus();
                    // A rejected image clears the bean values and text views for the side the
                    // result reports, so stale data from an earlier scan cannot pass
                    // isInfoComplete.
                    if (!CommonUtils.verifyIdCardImage(CertificationActivity.this, verifyResult)) {
                        hideLoading();
                        if ("front".equals(result.getIdCardSide())) {
                            authenticateBean.setName(null);
                            mTvName.setText(null);
                            authenticateBean.setSex(null);
                            mTvSex.setText(null);
                            authenticateBean.setNation(null);
                            mTvNation.setText(null);
                            authenticateBean.setDomicileAddress(null);
                            mTvAddress.setText(null);
                            authenticateBean.setIdentityCard(null);
                            mTvIdNumber.setText(null);
                            mTvBirthday.setText(null);
                        } else {
                            authenticateBean.setIdentityValidType(null);
                            mTvTime.setText(null);
                            authenticateBean.setIdentityAuthority(null);
                            mTvIssuingAuthority.setText(null);
                        }

                        return;
                    }

                    if (isFrontSide) {
                        WordSimple name = result.getName();
                        if (name != null) {
                            authenticateBean.setName(name.getWords());
                            mTvName.setText(name.getWords());
                        }

                        WordSimple gender = result.getGender();
                        if (gender != null) {
                            // Any gender word other than the MAN label, including an empty one, is
                            // stored as the WOMAN value. The bean holds the numeric value as a
                            // string, and the view shows the OCR word.
                            if (Gender.MAN.getLabel().equals(gender.getWords())) {
                                authenticateBean.setSex(String.valueOf(Gender.MAN.getValue()));
                            } else {
                                authenticateBean.setSex(String.valueOf(Gender.WOMAN.getValue()));
                            }
                            mTvSex.setText(gender.getWords());
                        }

                        WordSimple idNumber = result.getIdNumber();
                        if (idNumber != null) {
                            StringBuilder builder = new StringBuilder(idNumber.getWords());
                            authenticateBean.setIdentityCard(builder.toString());
                            mTvIdNumber.setText(builder.toString());
                        }

                        WordSimple birthday = result.getBirthday();
                        // The birthday is only reformatted for display, for example 19900101 to
                        // 1990年01月01日, and never stored in the bean.
                        if (birthday != null) {
                            mTvBirthday.setText(DateUtils.convertDateFormat(
                                    birthday.getWords(), "yyyyMMdd", "yyyy年MM月dd日"));
                        }

                        WordSimple address = result.getAddress();
                        if (address != null) {
                            authenticateBean.setDomicileAddress(address.getWords());
                            mTvAddress.setText(address.getWords());
                        }

                        WordSimple ethnic = result.getEthnic();
                        if (ethnic != null) {
                            authenticateBean.setNation(ethnic.getWords());
                            mTvNation.setText(ethnic.getWords());
                        }
                    } else {
                        WordSimple signedDate = result.getSignDate();
                        WordSimple expiredDate = result.getExpiryDate();
                        // Both dates must be present and non-empty, or the validity values are
                        // left untouched and only the authority below may update.
                        if (signedDate != null && expiredDate != null && !TextUtils.isEmpty(signedDate.getWords()) && !TextUtils.isEmpty(expiredDate.getWords())) {
                            // As an example, a sign date of 20200101 becomes 2020-01-01 for the
                            // bean and 2020.01.01 for display.
                            String startTime = DateUtils.convertDateFormat(signedDate.getWords(), "yyyyMMdd", "yyyy-MM-dd");
                            String endTime;

                            String showDate;
                            // The long-term word is kept as is and marks validity type "2".
                            // Otherwise validity type is "0" and the expiry is reformatted. For
                            // example, with expiry 20300101 the bean gets "2020-01-01,2030-01-01"
                            // and the view shows 2020.01.01-2030.01.01; in the long-term case the
                            // bean gets "2020-01-01,长期".
                            if ("长期".equals(expiredDate.getWords())) {
                                endTime = expiredDate.getWords();
                                authenticateBean.setIdentityValidType("2");
                                showDate = endTime;
                            } else {
                                endTime = DateUtils.convertDateFormat(expiredDate.getWords(), "yyyyMMdd", "yyyy-MM-dd");
                                showDate = DateUtils.convertDateFormat(expiredDate.getWords(), "yyyyMMdd", "yyyy.MM.dd");
                                authenticateBean.setIdentityValidType("0");
                            }
                            authenticateBean.setIdentityExpirationDate(startTime + "," + endTime);
                            StringBuilder builder = new StringBuilder();
                            builder.append(DateUtils.convertDateFormat(signedDate.getWords(), "yyyyMMdd", "yyyy.MM.dd"));
                            builder.append("-");
                            builder.append(showDate);
                            mTvTime.setText(builder.toString());
                        }

                        WordSimple issue = result.getIssueAuthority();
                        if (issue != null) {
                            authenticateBean.setIdentityAuthority(issue.getWords());
                            mTvIssuingAuthority.setText(issue.getWords());
                        }
                    }

                    // Runs after either side is read successfully, so the completion prompt
                    // appears as soon as the last missing piece arrives, whatever order the user
                    // followed.
                    promptVerifyInfo();
                } else {
                    // A null result leaves the current values as they are and asks for another
                    // scan.
                    showToast("请重新扫描");
                }

                hideLoading();
            }

            @Override
            public void onError(OCRError error) {
                onRequestFailed(error);
            }
        });
    }

    /**
     * Starts the screen for a result. The caller gets RESULT_OK only when submitRealNameAuth
     * finishes after a code-0 response.
     */
    public static void launch(Activity activity, boolean isFirstSubmit, int requestCode) {
        Intent intent = new Intent(activity, CertificationActivity.class);
        intent.putExtra("first", isFirstSubmit);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as launch but started from a fragment, so the result goes to that fragment's
     * onActivityResult.
     */
    public static void launchFromFragment(Fragment fragment, boolean isFirstSubmit, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CertificationActivity.class);
        intent.putExtra("first", isFirstSubmit);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 上传身份证照片，成功后继续上传下一张或提交认证信息
     *
     * @param file 压缩后的身份证照片
     */
    private void uploadIdCardToFtp(File file, boolean isBackPic){
        // ID images are sent to the same upload endpoint as the portrait. onComplete does nothing,
        // so the loading shown by uploadPortraitAndSubmit stays visible. Every failure branch in
        // onNext hides it itself, because onNext is where the chain either continues or ends.
        RequestManager.uploadHeadImage(file)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<FtpUploadResponse>() {
                    @Override
                    public void onNext(FtpUploadResponse ftpUploadResponse) {
                        if (ftpUploadResponse == null) {
                            showToast("未知异常ftpUploadResponse == null");
                            hideLoading();
                            return;
                        }
                        if (ftpUploadResponse.getCode() != 0) {
                            showToast(ftpUploadResponse.getMsg());
                            hideLoading();
                            return;
                        }
                        FtpUploadResponse.DataBean data = ftpUploadResponse.getData();
                        if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                            // The same flag decides both where the URL is stored and which step
                            // runs next. With true it stores the URL, then compresses and uploads
                            // idCardBackFile with false; with false it stores the URL, then
                            // submits.
                            if (isBackPic) {
                                authenticateBean.setIdentityBack(data.getUrl());
                            } else {
                                authenticateBean.setIdentityFront(data.getUrl());
                            }
                            if (isBackPic) {
                                compressAndUploadIdCard(idCardBackFile, false);
                            } else {
                                submitRealNameAuth();
                            }
                        } else {
                            showToast("data == null或服务器图片不存在");
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        onRequestFailed(t);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable bean) {
                        addDisposable(bean);
                    }
                });
    }

    /**
     * 验证信息是否完整
     * @param prompt 信息不完整时是否提示
     * @return true代表信息完整；否则反之
     */
    public boolean isInfoComplete(boolean prompt){
        // The checks run in a fixed order: portrait, then front fields, then back fields. Only the
        // first one that fails is reported, so the user fixes one problem at a time.
        if (portraitFile == null) {
            if (prompt) {
                showToast("请上传一寸照");
            }
            return false;
        }

        if (isPersonInfoIncomplete()) {
            if (prompt) {
                showToast("人像面身份信息不全");
            }
            return false;
        }

        if (isEmblemInfoIncomplete()) {
            if (prompt) {
                showToast("国徽面身份信息不全");
            }
            return false;
        }
        return true;
    }

    /**
     * 头像、 身份证正面照、身份证反面照顺次上传
     */
    public void uploadPortraitAndSubmit() {
        // 上传头像
        showLoading();
        // Called only after isInfoComplete(true), so portraitFile and the OCR data are present.
        // The ID files are not checked there, but they are set whenever the OCR fields are,
        // because both come from onActivityResult.
        RequestManager.uploadHeadImage(portraitFile)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<FtpUploadResponse>() {
                    @Override
                    public void onNext(FtpUploadResponse mFtpUploadResponse) {
                        if (mFtpUploadResponse == null) {
                            showToast("未知异常ftpUploadResponse == null");
                            hideLoading();
                            return;
                        }
                        if (mFtpUploadResponse.getCode() != 0) {
                            showToast(mFtpUploadResponse.getMsg());
                            hideLoading();
                            return;
                        }
                        FtpUploadResponse.DataBean portraitData = mFtpUploadResponse.getData();
                        if (portraitData != null && !TextUtils.isEmpty(portraitData.getUrl())) {
                            authenticateBean.setRealPhoto(portraitData.getUrl());
                            // The front file goes first, with true, which makes uploadIdCardToFtp
                            // chain on to the back file before submitting.
                            compressAndUploadIdCard(idCardFrontFile, true);
                        } else {
                            showToast("data == null或服务器图片不存在");
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        onRequestFailed(t);
                    }

                    // Left empty on purpose, because hiding loading here would hide it while the
                    // next uploads are still running.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable bean) {
                        addDisposable(bean);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the form and the stored files stay as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_ID_CARD:
                    if (data != null) {
                        // The side is taken from the content type the camera returns, not from
                        // isFrontSide, and the same fixed file is read back. An empty content type
                        // does nothing and shows no message.
                        String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                        if (!TextUtils.isEmpty(contentType)) {
                            if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                                String frontPath = FileUtil.getFrontPicFile(mContext).getAbsolutePath();
                                idCardFrontFile = new File(frontPath);
                                // The full-size file is decoded for the preview before recognition
                                // starts, so the photo appears even if OCR later rejects it.
                                Bitmap bitmap = BitmapFactory.decodeFile(frontPath);
                                mIvPositive.setImageBitmap(bitmap);
                                recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, frontPath);
                            } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                                String backPath = FileUtil.getBackPicFile(mContext).getAbsolutePath();
                                idCardBackFile = new File(backPath);
                                Bitmap bitmap = BitmapFactory.decodeFile(backPath);
                                mIvNegative.setImageBitmap(bitmap);
                                recognizeIdCard(IDCardParams.ID_CARD_SIDE_BACK, backPath);
                            } else {
                                showToast("请拍摄身份证");
                            }
                        }
                    } else {
                        showToast("请重新扫描");
                    }
                    break;
                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE:
                    // Only the first selected item is used, and its cropped path is sent, so the
                    // accepted portrait is the cropped image.
                    List<LocalMedia> caches = PictureSelector.obtainMultipleResult(data);
                    if (caches.size() > 0) {
                        uploadHeadPhoto(caches.get(0).getCutPath(), requestCode);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({
            R.id.back,
            R.id.tv_submit,
            R.id.iv_positive,
            R.id.iv_negative,
            R.id.iv_head
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // Guards against double taps that would start two parallel upload chains.
                if (DoubleClickHelper.isFastClick()) {
                    return;
                }
                if (isInfoComplete(true)) {
                    uploadPortraitAndSubmit();
                }
                break;
            case R.id.iv_positive:
                // The side must be set before the permission request, because the camera path and
                // the OCR field choice both read this field later.
                isFrontSide = true;
                checkPermissionThenPick(false);
                break;
            case R.id.iv_negative:
                isFrontSide = false;
                checkPermissionThenPick(false);
                break;
            case R.id.iv_head:
                // The portrait goes through the photo selection dialog instead of the OCR camera,
                // and its result comes back under the picture selector request code.
                checkPermissionThenPick(true);
                break;
            default:
                // ignore
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("实名认证");
        // The bean must be created here before any click handler or OCR callback uses it. Each
        // missing cache entry defaults to an empty string.
        authenticateBean = new AuthenticateBean();
        String phone = (String) getCache("phone", "");
        authenticateBean.setPhone(phone);
        // The same cached phone value fills both phone fields.
        authenticateBean.setPhone2(phone);
        // The source type is the app name followed by a fixed "_Android_4.4" suffix.
        authenticateBean.setSourceType(getString(R.string.app_name) + "_Android_4.4");
        authenticateBean.setUserUid((String) getCache("user_uid", ""));
    }
}
