/*
 * Runs a two-step identity check with a front phase and a back phase, tracked by isFrontSide. On
 * the front phase the user picks a portrait photo and shoots the ID card portrait side; the OCR
 * SDK fills the detail views and authenticateBean. The next button compresses and uploads that
 * image, and on success switchSide moves to the back phase, where the emblem side is shot and
 * recognized the same way. Submit then compresses the back image, uploads the portrait and that
 * image in sequence, and sends authenticateBean to an add or update request. authenticateBean is
 * created in initData and read or written by nearly every later step, so initData must run before
 * any click or result handling.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.kproduce.roundcorners.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.entity.AuthenticateBean;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.mggz.entity.FtpUploadResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.FileUtil;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证页面
 */
public class AuthenticateActivity extends BaseActivity {

    private static final String TAG = "AuthenticateActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.iv_positive)
    ImageView mIvPositive;
    /**
     * Holds the name, sex, age, ID number and address views read from the front side; it is shown
     * only in the front phase.
     */
    @BindView(R.id.ll_message)
    LinearLayout mLlMessage;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_id_number)
    TextView mTvIdNumber;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_negative)
    ImageView mIvNegative;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_issuing_authority)
    TextView mTvIssuingAuthority;
    /**
     * Final submit button, visible only in the back phase.
     */
    @BindView(R.id.tv_submit)
    RoundTextView mTvSubmit;
    @BindView(R.id.tv_photo_tips)
    TextView mTvPhotoTips;
    @BindView(R.id.tv_tips)
    TextView mTvTips;


    /**
     * 是否为正面
     */
    private boolean isFrontSide = true;
    /**
     * 是否有真实头像
     */
    private boolean hasHeadPhoto = false;
    /**
     * 身份证有效期开始时间
     */
    private String signDate;
    /**
     * 身份证有效期结束时间
     */
    private String expiryDate;
    /**
     * 民族
     */
    private String nation;
    /**
     * 信息是否获取完全
     */
    private boolean isInfoValid;
    /**
     * 请求码
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * 身份证正面照片File
     */
    private File frontFile;
    /**
     * 身份证反面照片File
     */
    private File backFile;
    /**
     * 真实头像File
     */
    private File headPhotoFile;
    /**
     * 上传参数
     */
    private AuthenticateBean authenticateBean;
    /**
     * Read from the "workerId" intent extra in initData and passed with every ftpUpload call.
     */
    private String workerId;
    /**
     * 是否为第一次添加实名信息
     */
    private boolean isFirst;


    /**
     * Moves between the two phases and sets each view's visibility from the new isFrontSide value,
     * so the same method serves both forward (next) and backward (back key) moves.
     */
    private void switchSide() {
        isFrontSide = !isFrontSide;
        mSubtitle.setVisibility(isFrontSide ? View.VISIBLE : View.GONE);
        // The portrait photo can only be changed during the front phase.
        mIvHead.setEnabled(isFrontSide);
        mTvHead.setVisibility(isFrontSide ? View.VISIBLE : View.GONE);
        mIvPositive.setVisibility(isFrontSide ? View.VISIBLE : View.GONE);
        mIvNegative.setVisibility(isFrontSide ? View.GONE : View.VISIBLE);
        mTvPhotoTips.setText(isFrontSide ? "点击拍摄身份证人像面" : "点击拍摄身份证国徽面");
        mLlMessage.setVisibility(isFrontSide ? View.VISIBLE : View.GONE);
        mTvTips.setVisibility(isFrontSide ? View.VISIBLE : View.GONE);
        mTvTime.setVisibility(isFrontSide ? View.GONE : View.VISIBLE);
        mTvIssuingAuthority.setVisibility(isFrontSide ? View.GONE : View.VISIBLE);
        mTvSubmit.setVisibility(isFrontSide ? View.GONE : View.VISIBLE);
        // 判断信息是否获取完全
        isInfoValid = isFrontSide;
        // Returning to the front phase counts as valid without a recheck. Entering the back phase
        // is valid only when authenticateBean already holds both an expiration date and an
        // authority, for example after the user scanned the back, went back to the front and came
        // forward again.
        if (!isInfoValid
                && !TextUtils.isEmpty(authenticateBean.getIdentityExpirationDate())
                && !TextUtils.isEmpty(authenticateBean.getIdentityAuthority())) {
            isInfoValid = true;
        }
        Log.d(TAG, "" + isInfoValid);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_authenticate;
    }


    @Override
    protected void initListeners() {
    }

    /**
     * Chains three requests with flatMap: upload headPhotoFile and store its URL as the real
     * photo, upload the compressed image passed in and store its URL through setIdentityFront,
     * then add or update the record by isFirst. An error in any step skips the rest and reaches
     * onError.
     */
    private void submitIdentity(final File backFile) {
        showLoading();
        Log.d(TAG, frontFile.toString());
        // The parameter shadows the field; this logs the field, the uncompressed back capture.
        Log.d(TAG, this.backFile.toString());
        RequestManager.ftpUpload(headPhotoFile, getIntent().getStringExtra("companyCode"), workerId)
                .flatMap(frontBean -> {
                    authenticateBean.setRealPhoto(frontBean.getData().getUrl());
                    return RequestManager.ftpUpload(backFile, getIntent().getStringExtra("companyCode"), workerId);
                })
                .flatMap(backBean -> {
                    authenticateBean.setIdentityFront(backBean.getData().getUrl());
                            // isFirst comes from the "first" extra, which defaults to true, so an
                            // intent without it always takes the add request.
                            return isFirst ? RequestManager.addRealNameAuth(authenticateBean) : RequestManager.updateRealNameAuth(authenticateBean);
                        }
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<?>>() {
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
                    public void onNext(BaseResponse<?> base) {
                        if (base != null) {
                            // Codes 0 and 10013 both close the page with RESULT_OK; 10013 also
                            // shows the server message and posts Event(3) through EventBusHelper.
                            // Any other code only shows the message and leaves the page open so
                            // the user can submit again. A null response is ignored.
                            if (base.getCode() == 0) {
                                showToast("提交认证成功，请等待审核");
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else if (base.getCode() == 10013) {
                                showToast(base.getMsg());
                                EventBusHelper.post(new Event(3));
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                showToast(base.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Compresses one image with Luban and hands the result to the next step for the current phase.
     * The null check stops a tap before a capture exists from starting the chain.
     */
    private void compressAndUpload(File backFile) {
        if (backFile == null) {
            showToast("原图文件错误，请重新上传");
            return;
        }
        final long size = backFile.length();
        // Shifting by 10 divides by 1024 and drops the remainder, so 524800 bytes logs as 512KB.
        Log.d(TAG, "uploadImage() called with: 图片压缩前大小 = " + (size >> 10) + "KB");
        // Luban takes a list, so the single file is wrapped in a one-item LocalMedia list.
        List<LocalMedia> list = new ArrayList<>(1);
        LocalMedia media = new LocalMedia();
        media.setPath(backFile.getPath());
        list.add(media);
        Luban.with(this)
                .load(list)
                .ignoreBy(200)
                .setTargetDir(getCompressDir())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        handleError(e);
                    }

                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(List<LocalMedia> list) {
                        if (ListUtil.isNotEmpty(list)) {
                            LocalMedia media = list.get(0);
                            // Only a result marked compressed is uploaded, and getCompressPath is
                            // used instead of the original path.
                            if (media.isCompressed()) {
                                File compressFile = new File(media.getCompressPath());
                                Log.d(TAG, "onSuccess() called with: list = [" + compressFile.getAbsolutePath() + "]");
                                Log.d(TAG, "uploadImage() called with: 图片压缩后大小 = " + (compressFile.length() >> 10) + "KB");
                                // In the front phase the result goes to uploadBackImage, which
                                // switches phase on success. In the back phase it goes to
                                // submitIdentity for the final submission.
                                if (isFrontSide) {
                                    uploadBackImage(compressFile);
                                } else {
                                    submitIdentity(compressFile);
                                }
                            }
                        }
                        // Runs even when the list is empty or the first item fails isCompressed(),
                        // so the spinner stops although nothing was uploaded and no message is
                        // shown.
                        hideLoading();
                    }
                })
                .launch();
    }

    /**
     * Builds the folder path under external storage. mkdirs returns false both when the folder
     * already exists and when creation fails; the result is ignored and the path is returned
     * either way.
     */
    private String getCompressDir() {
        final String dir = Environment.getExternalStorageDirectory() + "/Luban/image/";

        if (new File(dir).mkdirs()) {
            //ignore
        }
        return dir;
    }

    /**
     * The branch runs only in the callback that follows the camera permission request. True opens
     * PhotoSelectDialog for the portrait photo; false opens the ID card camera.
     */
    private void showPhotoChoice(boolean selectCamera) {
        PermissionUtils.requestPermissions(mContext, PermissionUtils.getCameraPermissions(), () -> {
            if (selectCamera) {
                PhotoSelectDialog dialog = new PhotoSelectDialog(mContext);
                dialog.setListener(new PhotoSelectListener(this, dialog));
                dialog.show();
            } else {
                openCamera();
            }
        });
    }

    /**
     * 识别身份证
     *
     * @param idCardSide     身份证正反面
     * @param filePath       图片路径
     */
    private void recognizeIdCard(final String idCardSide, final String filePath) {
        // 身份证识别
        IDCardParams param = new IDCardParams();
        // 本地File路径
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        // Recognition is asynchronous. The views, authenticateBean and isInfoValid change only
        // inside these callbacks, so the next button stays blocked until a result arrives and
        // passes checkInfoComplete.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    switch (idCardSide) {
                        // Sets ID type "01" and takes the user uid from shared preferences under
                        // "user_uid". Each recognized field goes to both its view and the bean; a
                        // missing field leaves the view empty, as cleared in onActivityResult.
                        case "front": // 身份证正面
                            authenticateBean.setIdentityTypeId("01");
                            authenticateBean.setUserUid((String) getSpValue("user_uid", ""));
                            // 姓名
                            WordSimple name = result.getName();
                            if (name != null) {
                                mTvName.setText(name.getWords());
                                authenticateBean.setName(name.getWords());
                            }
                            // 性别
                            WordSimple sex = result.getGender();
                            if (sex != null) {
                                mTvSex.setText(sex.getWords());
                                // Only the exact text "男" maps to "0"; any other recognized text
                                // maps to "1".
                                if ("男".equals(sex.getWords())) {
                                    authenticateBean.setSex("0");
                                } else {
                                    authenticateBean.setSex("1");
                                }
                            }
                            // 年龄
                            WordSimple birth = result.getBirthday();
                            if (birth != null) {
                                // Age is computed from the birthday text and only displayed; it is
                                // not stored in authenticateBean.
                                mTvAge.setText(String.valueOf(DateUtils.getAge(birth.getWords())));
                            }
                            // 身份证号
                            WordSimple identityCard = result.getIdNumber();
                            if (identityCard != null) {
                                String text = identityCard.getWords();
                                // The StringBuilder copies the text unchanged, so the view and the
                                // bean get the same string.
                                StringBuilder profession = new StringBuilder(text);
                                mTvIdNumber.setText(profession.toString());
                                authenticateBean.setIdentityCard(profession.toString());
                            }
                            // 家庭地址
                            WordSimple address = result.getAddress();
                            if (address != null) {
                                mTvAddress.setText(address.getWords());
                                authenticateBean.setDomicileAddress(address.getWords());
                            }
                            // 民族
                            WordSimple nation = result.getEthnic();
                            if (nation != null) {
                                // Nation has no view, so it is kept in the field that
                                // checkInfoComplete checks.
                                AuthenticateActivity.this.nation = nation.getWords();
                                authenticateBean.setNation(nation.getWords());
                            }
                            mLlMessage.setVisibility(View.VISIBLE);
                            // Bean values from an earlier scan are not cleared before recognition,
                            // so validity is judged by the cleared views and the nation field
                            // rather than by authenticateBean.
                            checkInfoComplete();
                            break;
                        case "back": // 身份证反面
                            // 签发日期和失效日期
                            WordSimple signDate = result.getSignDate();
                            WordSimple expiryDate = result.getExpiryDate();
                            // Both dates must be present and non-empty. Otherwise mTvTime stays
                            // empty and checkInfoComplete reports the scan as incomplete.
                            if (signDate != null && expiryDate != null && !TextUtils.isEmpty(signDate.getWords()) && !TextUtils.isEmpty(expiryDate.getWords())) {
                                // Converts from yyyyMMdd to yyyy-MM-dd, for example "20150601" to
                                // "2015-06-01".
                                AuthenticateActivity.this.signDate = DateUtils.convertDateFormat(signDate.getWords(), "yyyyMMdd", "yyyy-MM-dd");
                                // The literal expiry text "长期" is kept as is with valid type "2";
                                // any other expiry is converted like the sign date and gets type
                                // "0".
                                if ("长期".equals(expiryDate.getWords())) {
                                    AuthenticateActivity.this.expiryDate = expiryDate.getWords();
                                    authenticateBean.setIdentityValidType("2");
                                } else {
                                    AuthenticateActivity.this.expiryDate = DateUtils.convertDateFormat(expiryDate.getWords(), "yyyyMMdd", "yyyy-MM-dd");
                                    authenticateBean.setIdentityValidType("0");
                                }
                                // Stored as one comma-joined value, for example
                                // "2015-06-01,2035-06-01" or "2015-06-01,长期".
                                authenticateBean.setIdentityExpirationDate(AuthenticateActivity.this.signDate + "," + AuthenticateActivity.this.expiryDate);
                                mTvTime.setText(getString(R.string.validity, AuthenticateActivity.this.signDate, AuthenticateActivity.this.expiryDate));
                            }
                            // 发证机关(公安局)
                            WordSimple issuingAuthority = result.getIssueAuthority();
                            if (issuingAuthority != null && !TextUtils.isEmpty(issuingAuthority.getWords())) {
                                mTvIssuingAuthority.setText(getString(R.string.issuing_authority, issuingAuthority.getWords()));
                                authenticateBean.setIdentityAuthority(issuingAuthority.getWords());
                            }
                            checkInfoComplete();
                            break;
                        // The only callers pass "front" or "back", so this branch does nothing in
                        // practice.
                        default:
                            break;
                    }
                } else {
                    showToast("请重新扫描");
                    isInfoValid = false;
                }
            }

            @Override
            public void onError(OCRError error) {
                // Any recognition error blocks the next step until a new scan passes the check.
                handleError(error);
                isInfoValid = false;
            }
        });
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Reads an app-wide OCR authorization flag. When it is false, a dialog shows the stored
        // auth error and the camera is not opened.
        if (!MyApplication.getInstance().isAuthorized) {
            String authToastMsg = MyApplication.getInstance().authError.toString();
            new AlertDialog.Builder(mContext)
                    .setMessage("身份证识别鉴权失败，请稍后重试\n" + authToastMsg)
                    .show();
            return;
        }

        // The output path and contentType depend on the current phase. onActivityResult reads the
        // image back from the same FileUtil path and checks the returned contentType against the
        // phase.
        Intent intent = new Intent(this, CameraActivity.class);
        if (isFrontSide) {
            intent.putExtra("outputFilePath",
                    FileUtil.getFrontPicFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType",
                    "IDCardFront");
        } else {
            intent.putExtra("outputFilePath",
                    FileUtil.getBackPicFile(getApplication()).getAbsolutePath());
            intent.putExtra("contentType",
                    "IDCardBack");
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 检验获得信息是否全面
     */
    private void checkInfoComplete() {
        // Checks the views, not authenticateBean. The front phase needs all five detail views and
        // the nation field to be non-empty; the back phase needs the validity and authority views.
        // Either failure clears isInfoValid and shows a toast.
        if (isFrontSide) {
            if (!TextUtils.isEmpty(mTvName.getText().toString())
                    && !TextUtils.isEmpty(mTvSex.getText().toString())
                    && !TextUtils.isEmpty(mTvAge.getText().toString())
                    && !TextUtils.isEmpty(mTvIdNumber.getText().toString())
                    && !TextUtils.isEmpty(mTvAddress.getText().toString())
                    && !TextUtils.isEmpty(nation)) {
                isInfoValid = true;
            } else {
                isInfoValid = false;
                showToast("信息获取不全，请重新扫描");
            }
        } else {
            if (!TextUtils.isEmpty(mTvTime.getText().toString())
                    && !TextUtils.isEmpty(mTvIssuingAuthority.getText().toString())) {
                isInfoValid = true;
            } else {
                isInfoValid = false;
                showToast("信息获取不全，请重新扫描");
            }
        }
    }

    /**
     * 跳转认证页面
     *
     * @param fragment  上下文
     * @param phone     手机号
     * @param requestCode 请求码
     */
    public static void start(Fragment fragment, String phone, int requestCode) {
        // Only the "phone" extra is set here. initData takes the phone from shared preferences,
        // and reads workerId, companyCode and first, which this launcher leaves absent, so isFirst
        // falls back to true.
        Intent intent = new Intent(fragment.getContext(), AuthenticateActivity.class);
        intent.putExtra("phone", phone);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Called only from compressAndUpload in the front phase with the compressed front image. On
     * code 0 with data, the URL is stored through setIdentityBack and switchSide moves to the back
     * phase. Any other outcome keeps the front phase without a message.
     */
    private void uploadBackImage(File compressFile) {
        showLoading();
        RequestManager.ftpUpload(compressFile,
                getIntent().getStringExtra("companyCode"),
                workerId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<FtpUploadResponse>() {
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
            public void onNext(FtpUploadResponse body) {
                if (body != null) {
                    if (body.getCode() == 0) {
                        if (body.getData() != null) {
                            authenticateBean.setIdentityBack(body.getData().getUrl());
                            switchSide();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and a null camera intent is skipped.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        Log.d(TAG, "onActivityResult() called with: requestCode = [" + contentType);
                        if (!TextUtils.isEmpty(contentType)) {
                            // The views for the current side are cleared before recognition, so
                            // values left from a previous scan cannot pass checkInfoComplete.
                            if (isFrontSide) {
                                mTvName.setText("");
                                mTvSex.setText("");
                                mTvAge.setText("");
                                mTvIdNumber.setText("");
                                authenticateBean.setIdentityTypeId("01");
                                mTvAddress.setText("");
                                nation = "";
                                // The capture's contentType must match the phase; a mismatched
                                // side only shows a toast asking for the correct side.
                                if ("IDCardFront".equals(contentType)) {
                                    final String filePath =
                                            FileUtil.getFrontPicFile(getApplicationContext()).getAbsolutePath();
                                    frontFile = new File(filePath);
                                    // Decodes the full capture from disk just to show a preview.
                                    Bitmap image = BitmapFactory.decodeFile(filePath);
                                    mIvPositive.setImageBitmap(image);
                                    recognizeIdCard("front", filePath);
                                } else if ("IDCardBack".equals(contentType)) {
                                    showToast("请拍摄身份证人像照");
                                }
                            } else {
                                mTvTime.setText("");
                                mTvIssuingAuthority.setText("");
                                if ("IDCardBack".equals(contentType)) {
                                    final String filePath =
                                            FileUtil.getBackPicFile(getApplicationContext()).getAbsolutePath();
                                    backFile = new File(filePath);
                                    Bitmap image = BitmapFactory.decodeFile(filePath);
                                    mIvNegative.setImageBitmap(image);
                                    recognizeIdCard("back", filePath);
                                } else if ("IDCardFront".equals(contentType)) {
                                    showToast("请拍摄身份证国徽照");
                                }
                            }
                        } else {
                            // An empty contentType means no usable capture, so the scan is marked
                            // invalid.
                            showToast("请重新扫描");
                            isInfoValid = false;
                        }
                    }
                    break;
                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE: // 选择头像返回
                    // Takes the first picked item's compressed path as the portrait photo; setting
                    // hasHeadPhoto unlocks the next button.
                    final List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        String finalPath = images.get(0).getCompressPath();
                        headPhotoFile = new File(finalPath);
                        ImageLoader.loadHead(mContext, finalPath, mIvHead);
                        hasHeadPhoto = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back phase returns to the front phase instead of leaving the page; this matches the
        // title bar back button.
        if (isFrontSide) {
            finish();
        } else {
            switchSide();
        }
    }

    @OnClick({R.id.back, R.id.iv_head, R.id.iv_negative, R.id.subtitle, R.id.tv_submit, R.id.iv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (isFrontSide) {
                    finish();
                } else {
                    switchSide();
                }
                break;
            case R.id.iv_head: //头像
                showPhotoChoice(true);
                break;
            case R.id.iv_positive://正面
                // Repeated taps that DoubleClickHelper reports within 500 are ignored, so the
                // camera is not opened twice.
                if (!DoubleClickHelper.isFastClickWithin(500)) {
                    showPhotoChoice(false);
                }
                break;
            case R.id.iv_negative://反面
                if (!DoubleClickHelper.isFastClickWithin(500)) {
                    showPhotoChoice(false);
                }
                break;
            case R.id.subtitle: //提交身份证正面信息
                // The next button needs a portrait photo and a front scan that passed
                // checkInfoComplete. It then runs compressAndUpload, then uploadBackImage, then
                // switchSide.
                if (!hasHeadPhoto) {
                    showToast("请拍摄你的真实头像");
                    return;
                }
                if (isInfoValid) {
                    if (!DoubleClickHelper.isFastClick()) {
                        compressAndUpload(frontFile);
                    }
                } else {
                    showToast("信息获取不全，请重新扫描");
                }
                break;
            case R.id.tv_submit:
                //提交身份证反面信息
                if (isInfoValid) {
                    if (!DoubleClickHelper.isFastClick()) {
                        compressAndUpload(backFile);
                    }
                } else {
                    showToast("信息获取不全，请重新扫描");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // super.initData runs first, then the title bar is set up as "实名认证" with an orange "下一步"
        // subtitle used as the next button.
        super.initData();
        mTitle.setText("实名认证");
        mSubtitle.setText("下一步");
        mSubtitle.setTextColor(ContextCompat.getColor(mContext, R.color.F56A00));
        mSubtitle.setVisibility(View.VISIBLE);
        workerId = getIntent().getStringExtra("workerId");
        isFirst = getIntent().getBooleanExtra("first", true);
        // authenticateBean is created here; OCR callbacks, switchSide and uploads all write into
        // this one instance.
        authenticateBean = new AuthenticateBean();
        // The phone from shared preferences fills both phone fields, and the source type is the
        // app name plus "_Android_2.5".
        String phone = (String) getSpValue("phone", "");
        authenticateBean.setPhone(phone);
        authenticateBean.setPhone2(phone);
        authenticateBean.setSourceType(getString(R.string.app_name) + "_Android_2.5");
    }
}
