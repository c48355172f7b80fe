/*
 * Lets the user replace a comparison photo: it shows the current image named by the "headUrl"
 * extra, offers a dialog to take or pick a new one, and sends the chosen crop's Base64 bytes to a
 * server check before accepting it. Only a check that returns code 0 stores the file in photoFile
 * and previews it. That field is the state the methods share: uploadLocalPhoto sets it,
 * onViewClicked refuses to submit while it is null, and syncAvatar uploads it. Submitting chains
 * the upload into a second request that carries the returned URL and the cached "user_uid". On
 * success the screen finishes with RESULT_OK and "change_state" = true.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.insets.DensityUtils;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.baidu.idl.face.platform.utils.Base64Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.FtpUploadResponse;
import com.solravio.jtg.app.helper.BitmapFiles;
import com.solravio.jtg.app.helper.ImageUrlHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PictureSelectDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

/**
 * @describe 修改照片
 */
public class ChangePhotoActivity extends BaseActivity {

    /**
     * Log tag used by initData.
     */
    private static final String TAG = "ChangePhotoActivity";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_first)
    ImageView mIvFirst;

    /**
     * Image path taken from the launching intent in initData. syncAvatar also uses it as the URL
     * when there is no new file.
     */
    private String headUrl;
    /**
     * Stays null until a picked image passes the server check in uploadLocalPhoto.
     */
    private File photoFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("更换对比照");
    }


    /**
     * Runs two requests in sequence. The first yields a FtpUploadResponse, either from a real
     * upload or built locally. The flatMap then turns that response's URL into a submitWorkerImage
     * call, so the second request starts only after the first emits.
     */
    private void syncAvatar() {

        showLoading();
        Observable<FtpUploadResponse> observable;

        // 用户未做任何修改时，传递用户当前的照片
        if (photoFile != null) {
            // Uploads the new file, passing the string "avatar" along with it.
            observable = RequestManager.uploadHeadImageWithPath(photoFile, "avatar");
        } else {
            // Builds a response with code 0 and headUrl as its URL, so the flatMap below treats
            // the unchanged photo exactly like a successful upload.
            FtpUploadResponse response = new FtpUploadResponse();
            response.setCode(0);
            FtpUploadResponse.DataBean dataBean = new FtpUploadResponse.DataBean();
            dataBean.setUrl(headUrl);
            response.setData(dataBean);
            observable = Observable.just(response);
        }

        observable
                .flatMap(new Function<FtpUploadResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(FtpUploadResponse ftpUploadResponse) throws Exception {
                        String avatarUrl;
                        // A null response, a non-zero code or missing data all fall back to an
                        // empty URL. The second request is still sent, with "" in place of the
                        // URL.
                        if (ftpUploadResponse != null && ftpUploadResponse.getCode() == 0 && ftpUploadResponse.getData() != null) {
                            avatarUrl = ftpUploadResponse.getData().getUrl();
                        } else {
                            avatarUrl = "";
                        }
                        // The user id comes from the cache and defaults to "" when nothing is
                        // stored.
                        return RequestManager.submitWorkerImage(avatarUrl, (String) getCache("user_uid", ""));
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden only in this callback. The error callback only calls
                        // onRequestFailed.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // A null response is ignored. Code 0 returns RESULT_OK with "change_state"
                        // = true and closes the screen. Any other code shows the server message
                        // and leaves the user on this screen to retry.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("同步成功");
                                Intent intent = new Intent();
                                intent.putExtra("change_state", true);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // May be null when the caller passes none; the image is then left as the layout shows it.
        headUrl = getIntent().getStringExtra("headUrl");

        if (null != headUrl) {
            // Resolves the stored path to a full URL through ImageUrlHelper, then center-crops it
            // with 16 dp corners, converted to pixels for this screen's density.
            Glide.with(this)
                    .asBitmap()
                    .apply(new RequestOptions().centerCrop().transform(new RoundedCorners(DensityUtils.dp2px(this, 16))))
                    .load(ImageUrlHelper.getImageUrl(headUrl))
                    .into(mIvFirst);
        }
        Log.d(TAG, "initData() called" + "https://storage.example/" + headUrl);

    }

    /**
     * All three clickable views share this handler and are told apart by id.
     */
    @OnClick({R.id.iv_first, R.id.back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_first:
                checkPhoto();
                break;
            case R.id.back:
                onBackPressed();
                break;

            case R.id.btn_submit:
                // Submitting needs a photo that passed the check in uploadLocalPhoto; otherwise
                // only a toast asking for a photo is shown.
                if (photoFile == null) {
                    showToast("请选择或拍摄照片");
                    return;
                }
                syncAvatar();
                break;
        }
    }


    /**
     * Back also reports RESULT_OK, but without the "change_state" extra. Callers can tell a real
     * change from a plain exit only by that extra.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_CODE_SELECT_IMAGE is handled. The first item's crop path
        // (getCutPath) is sent for checking, and an empty list does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE:

                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        uploadLocalPhoto(result.get(0).getCutPath());
                    }

                    break;
            }
        }
    }

    /**
     * Shows a chooser dialog. take_photo opens the avatar picker and select_photo opens the
     * gallery, each after dismissing the dialog.
     */
    @Permissions({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void checkPhoto() {

        new PictureSelectDialog.Builder(this)
                .setOnClickListener(R.id.take_photo, (dialog, view) -> {
                    dialog.dismiss();
                    PictureSelectorHelper.openAvatarPicker(mContext);
                })
                .setOnClickListener(R.id.select_photo, (dialog, view) -> {
                    dialog.dismiss();
                    PictureSelectorHelper.openGallery(mContext);
                })
                .show();
    }

    //上传图片预览请求
    private void uploadLocalPhoto(String path) {
        // Reads the whole file, Base64-encodes it with NO_WRAP so the text has no line breaks, and
        // sends it for checking. photoFile changes only on code 0. A rejected image keeps the
        // previous choice, or null, and shows the server message.
        showLoading();

        RequestManager.submitTextContent(Base64Utils.encodeToString(BitmapFiles.readFileBytes(new File(path)), Base64.NO_WRAP))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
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
                    public void onNext(BaseResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                photoFile = new File(path);
                                //展示
                                Glide.with(mContext).asBitmap().load(path).into(mIvFirst);
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Launches this screen from an activity with the current image path. The caller later reads
     * the result through requestCode.
     */
    public static void startForResult(Activity activity, String headUrl, int requestCode) {
        Intent intent = new Intent(activity, ChangePhotoActivity.class);
        intent.putExtra("headUrl", headUrl);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Fragment variant, so the result is delivered to the fragment's onActivityResult rather than
     * the activity's.
     */
    public static void startFromFragment(Fragment fragment, String headUrl, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ChangePhotoActivity.class);
        intent.putExtra("headUrl", headUrl);
        fragment.startActivityForResult(intent, requestCode);
    }
}
