/*
 * Collects an appeal reason and evidence photos, uploads the photos, then submits the reason
 * together with the upload results and returns RESULT_OK to the caller once the user dismisses the
 * success dialog. The caller starts it through launch, which stores the id that submitAppeal later
 * reads back from the intent. Photos enter mPhoto from the picture selector result in
 * onActivityResult and leave it through the delete callback. Commit runs validateInput, then
 * uploadFilesAsync over mPhoto's current paths, then submitAppeal with the successful uploads,
 * then shows the dialog whose button sets the result and finishes.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.OssUploadBean;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.dialog.SingleButtonDialog;
import com.solravio.jtg.mggz.utils.OssUtil;
import com.solravio.jtg.mggz.utils.PermissionUtils;
import com.solravio.jtg.app.helper.PictureSelectorHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AppealWriteActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.content)
    EditText mContent;

    @BindView(R.id.letter_num)
    TextView mLetterNum;

    @BindView(R.id.photo)
    BGASortableNinePhotoLayout mPhoto;

    @BindView(R.id.commit)
    TextView mCommit;

    private OssUtil uploader;

    /**
     * The id is stored under the key "blackId", which submitAppeal reads with the same key. The
     * caller gets RESULT_OK for requestCode only after the user taps the success dialog's button.
     */
    public static void launch(Activity activity, String blackId, int requestCode) {
        Intent intent = new Intent(activity, AppealWriteActivity.class);
        intent.putExtra("blackId", blackId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_write;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("填写申诉理由");
        uploader = OssUtil.getInstance();
        // Upload results are not taken from this listener; the commit path gets them through the
        // MultiUploadCallback passed to uploadFilesAsync.
        uploader.setUploadListener(new OssUtil.UploadListener() {
            @Override
            public void onUploaded(OssUploadBean bean) {

            }
        });

        mPhoto.setDelegate(this);
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the raw, untrimmed length over 500, so typing 37 characters shows
                // "37/500". Nothing here stops longer text, and validateInput measures the trimmed
                // text instead.
                mLetterNum.setText(s.length() + "/" + 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the picture selector request are handled; every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                ArrayList<String> strings = new ArrayList<>();
                for (LocalMedia localMedia : selectList) {
                    // The compressed path is collected, not the original, so the compressed files
                    // are the ones later uploaded.
                    strings.add(localMedia.getCompressPath());
                }
                // addMoreData appends, so repeated picks add to the photos already in the layout.
                mPhoto.addMoreData(strings);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    @OnClick({R.id.back, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.commit:
                // A failed check returns before loading is shown, so nothing is uploaded and the
                // user can correct the input and press again.
                if (!validateInput()) {
                    return;
                }
                showLoading();
                // Uploads every path currently in mPhoto. On failure the loading indicator is
                // hidden and nothing else happens, so the user can press commit again.
                uploader.uploadFilesAsync("black", mPhoto.getData(), new OssUtil.MultiUploadCallback() {
                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(List<OssUploadBean> successList) {
                        // Only the successfully uploaded items are passed on and sent with the
                        // appeal.
                        submitAppeal(successList);
                        hideLoading();
                    }
                });
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing the item here changes the same list that validateInput checks and commit
        // uploads.
        mPhoto.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // choosePhoto asks for camera permissions before it shows the source dialog.
        choosePhoto();
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Sends the launch id, the untrimmed content and the uploaded files. Loading is hidden in
     * onComplete, and errors go to onRequestFailed.
     */
    private void submitAppeal(List<OssUploadBean> successList) {
        showLoading();
        RequestManager.submitBlackAppeal(
                getIntent().getStringExtra("blackId"),
                mContent.getText().toString(),
                successList
        ).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Boolean>>() {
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
                        // The subscription is handed to the base activity so it can be tracked
                        // along with the activity's other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Boolean> result) {
                        // A null response is ignored. Code 0 counts as success; any other code
                        // shows the server's message as a toast and keeps the user on this screen.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                final SingleButtonDialog.Builder builder = new SingleButtonDialog.Builder(context);
                                builder.setContentLegacy("提交成功，平台客服人员将在2个工作日内给出处理结果，如需加急处理，可拨打平台客服热线：400-000-0000");
                                builder.setEnsureTextLegacy("我知道了");
                                builder.setEnsureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.dismiss();
                                        // The result is set only from the dialog button, so
                                        // leaving the dialog any other way does not report success
                                        // to the caller.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                                builder.show();
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * The checks run in order and only the first failure is toasted. The content is trimmed before
     * measuring, so "   short   " counts as 5 characters and fails the 20-character minimum. The
     * last check requires at least one photo in mPhoto.
     */
    private boolean validateInput() {
        final String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请填写理由说明");
            return false;
        }
        if (content.length() < 20) {
            showToast("理由不能少于20个字");
            return false;
        }

        final List<String> data = mPhoto.getData();
        if (data.isEmpty()) {
            showToast("请至少上传一张申诉证据");
            return false;
        }
        return true;
    }

    private void choosePhoto() {
        // The photo source dialog is built and shown only inside the permission-granted callback.
        // The listener receives both this activity and the dialog.
        PermissionUtils.requestPermissions(context, PermissionUtils.getCameraPermissions(), () -> {
            PhotoSelectDialog dialog = new PhotoSelectDialog(context);
            dialog.setListener(new AppealWritePhotoListener(AppealWriteActivity.this, dialog));
            dialog.show();
        });
    }
}
