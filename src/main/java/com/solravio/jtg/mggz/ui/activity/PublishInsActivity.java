/*
 * Composes and posts a short entry made of text, photos, a location string and tags. The first
 * location fix from the base location activity fills the address view, and the user can replace it
 * by picking a place in another screen. Photos come from a picker dialog and are held in the grid
 * plus the parallel list selectedPhotos. Tags load from the server on the first tap and are chosen
 * in a dialog. Tapping the subtitle checks the text and address, uploads any photos to object
 * storage, builds media paths from bucket and file names, and publishes; success sets RESULT_OK
 * and leaves the screen.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.insets.DensityUtils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.baidu.location.BDLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.kproduce.roundcorners.RoundTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.LocationBaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.InsTagsResponse;
import com.solravio.jtg.mggz.entity.OssUploadBean;
import com.solravio.jtg.mggz.entity.PublishInsBean;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.app.helper.GpsHelper;
import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;
import com.solravio.jtg.mggz.ui.dialog.InsTagsDialog;
import com.solravio.jtg.mggz.utils.KeyboardUtil;
import com.solravio.jtg.mggz.utils.OssUtil;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PublishInsActivity extends LocationBaseActivity
        implements BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "PublishInsActivity";
    /**
     * Request code for the place picker result.
     */
    private static final int ADDRESS_REQUEST = 0;
    /**
     * Request code for returning from the GPS settings screen.
     */
    private static final int LOCATION_REQUEST = 1;

    /**
     * Kept in the same order as the grid by the delete and exchange callbacks; publishing itself
     * reads the grid's data.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Tag names sent with the post, while the chips in mFlow show the tag values. initViews seeds
     * one default entry.
     */
    private List<String> selectedTags;
    /**
     * Built on first use and then reused.
     */
    private DoubleButtonDialog.Builder gpsDialog;
    /**
     * Only the first location fix fills the address, so later fixes cannot overwrite a place the
     * user picked.
     */
    private boolean locationReceived;
    /**
     * Stays null until tags first load successfully. After that the tips click reopens the same
     * dialog, keeping earlier selections, instead of reloading.
     */
    private InsTagsDialog.Builder tagDialog;

    @BindView(R.id.title)TextView mTitle;
    @BindView(R.id.subtitle)TextView mSubtitle;
    @BindView(R.id.et_content)EditText mEtContent;
    @BindView(R.id.nine_photo)BGASortableNinePhotoLayout mNinePhoto;
    @BindView(R.id.tv_tip_title)TextView mTvTipTitle;
    @BindView(R.id.tv_address)TextView mTvAddress;
    @BindView(R.id.flow)FlowLayout mFlow;

    private void choosePhoto() {
        // The dialog opens only after camera permissions are granted; its listener gets this
        // activity and the dialog to handle the chosen photos.
        PermissionUtils.requestPermissions(mActivity, PermissionUtils.getCameraPermissions(), () -> {
            PhotoSelectDialog dialog = new PhotoSelectDialog(mActivity);
            dialog.setListener(new PublishInsPhotoListener(this, dialog));
            dialog.show();
        });
    }

    /**
     * Fetches the tag list. Only code 0 with non-null data builds, fills and shows the dialog;
     * otherwise tagDialog stays null, so the next tap fetches again.
     */
    private void loadTags() {
        RequestManager.getInsTags()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsTagsResponse>() {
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
                    public void onNext(InsTagsResponse result) {
                        // A null response is ignored with no message.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                List<InsTagsResponse.DataBean> data = result.getData();
                                if (data != null) {
                                    showTagDialog();
                                    tagDialog.setTags(data);
                                    tagDialog.show();
                                }
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Only builds the dialog and its confirm handler; callers fill and show it. On confirm, an
     * empty selection shows a toast and keeps the dialog open. Otherwise each selected tag's name
     * goes into selectedTags and its value becomes a chip, so picking two tags gives two names and
     * two chips.
     */
    private void showTagDialog() {
        tagDialog = new InsTagsDialog.Builder(mActivity);
        tagDialog.setEnsureListener(view1 -> {
            if (tagDialog.getSelectedTags().isEmpty()) {
                showToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6807\u7b7e");
            } else {
                // Clearing first makes the selection replace the previous tags, including the
                // default one, rather than add to them.
                selectedTags.clear();
                mFlow.removeAllViews();
                for (InsTagsResponse.DataBean tag : tagDialog.getSelectedTags()) {
                    selectedTags.add(tag.getName());
                    addTagView(tag.getValue());
                    tagDialog.dismiss();
                }
            }
        });
    }

    /**
     * The address is sent only when it is non-empty and differs from the literal that
     * onActivityResult writes when the place picker returns no address. A null media list leaves
     * media unset, which is how text-only posts are sent.
     */
    private void publish(List<PublishInsBean.MediaBean> mediaBeanList) {
        showLoading();
        PublishInsBean bean = new PublishInsBean();
        bean.setContent(mEtContent.getText().toString());
        bean.setTag(selectedTags);
        String address = mTvAddress.getText().toString();
        if (!TextUtils.isEmpty(address) && !"\u4e0d\u663e\u793a\u4f4d\u7f6e".equals(address)) {
            bean.setAddress(mTvAddress.getText().toString());
        }
        if (mediaBeanList != null) {
            bean.setMedia(mediaBeanList);
        }
        RequestManager.publishIns(bean)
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
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                showToast("\u53d1\u5e03\u6210\u529f");
                                // The OK result tells the starting fragment the post went through;
                                // onBackPressed then hides the keyboard and closes the screen.
                                setResult(Activity.RESULT_OK);
                                onBackPressed();
                            } else {
                                showToast(result.getMsg());
                            }
                        }
                    }
                });
    }

    private void addTagView(String tag) {
        // Inflated without a parent, so the layout's own params are not applied and wrap-content
        // params with a 10dp end gap are set here instead.
        RoundTextView tvTag = (RoundTextView) mActivity.getLayoutInflater()
                .inflate(R.layout.item_ins_detail_tip, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginEnd(DensityUtils.dp2px(mActivity, 10));
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(mActivity, 10), 0);
        tvTag.setLayoutParams(layoutParams);
        tvTag.setText(tag);
        mFlow.addView(tvTag);
    }

    /**
     * Starts the screen for a result; RESULT_OK comes back only after a successful publish.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), PublishInsActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Uploads the given file paths under "chat". On success each upload result becomes a media
     * path "/" + bucket + "/" + file, for example bucket "b" and file "x.jpg" give "/b/x.jpg", in
     * the order the uploader returns them, and these go to publish. On failure the error is shown
     * and nothing is posted.
     */
    private void uploadImages(List<String> images) {
        showLoading();
        OssUtil.getInstance()
                .uploadFilesAsync("chat", images, new OssUtil.MultiUploadCallback() {
                    @Override
                    public void onFailure(String error) {
                        showToast(error);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(List<OssUploadBean> ossUploadBeanList) {
                        List<PublishInsBean.MediaBean> images = new ArrayList<>(ossUploadBeanList.size());
                        for (OssUploadBean bean : ossUploadBeanList) {
                            PublishInsBean.MediaBean mediaBean = new PublishInsBean.MediaBean();
                            mediaBean.setUrl("/" + bean.getBucketName() + "/" + bean.getFileName());
                            images.add(mediaBean);
                        }
                        publish(images);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                  View view, int position, ArrayList<String> models) {
        // Hides the keyboard first so the picker dialog is not covered.
        hideKeyboard();
        choosePhoto();
    }

    @Override
    protected void showGpsDialog() {
        if (gpsDialog == null) {
            gpsDialog = new DoubleButtonDialog.Builder(mActivity);
            gpsDialog.setTitleText("GPS\u5b9a\u4f4d\u672a\u5f00\u542f");
            gpsDialog.setContentText("\u5f53\u524d\u60a8\u624b\u673a\u7684GPS\u5b9a\u4f4d\u6ca1\u6709\u5f00\u542f\uff0c\u65e0\u6cd5\u83b7\u53d6\u5230\u5f53\u524d\u4f4d\u7f6e\uff01");
            gpsDialog.setEnsureText("\u524d\u5f80");
            gpsDialog.setEnsureListener(view1 -> {
                GpsHelper.openGpsSettings(mActivity, LOCATION_REQUEST);
                gpsDialog.dismiss();
            });
            gpsDialog.setCancelText("\u53d6\u6d88");
            gpsDialog.setCancelListener(view1 -> onBackPressed());
        }
        gpsDialog.show();
    }

    @Override
    protected void onLocationReceived(BDLocation location) {
        // A null location is skipped without setting the flag, so the next fix can still fill the
        // address.
        if (!locationReceived && location != null) {
            locationReceived = true;
            mTvAddress.setText(location.getAddrStr());
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                  View view, int position, String model, ArrayList<String> models) {
        // Removes the photo at the same index from the grid and the list, keeping them aligned.
        mNinePhoto.removeItem(position);
        selectedPhotos.remove(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // GPS is rechecked after returning from settings, whatever the result code.
        if (requestCode == LOCATION_REQUEST) {
            checkGps();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADDRESS_REQUEST:
                    if (data != null) {
                        String address = data.getStringExtra("select");
                        // A missing or empty selection becomes the fixed literal. The address then
                        // passes the non-empty check before publishing, but publish leaves it out
                        // of the post.
                        if (TextUtils.isEmpty(address)) {
                            address = "\u4e0d\u663e\u793a\u4f4d\u7f6e";
                        }
                        mTvAddress.setText(address);
                    }
                    break;

                case PictureSelectorHelper.REQUEST_CODE_SELECT_IMAGE:
                    // Compressed paths are added to both the list and the grid, in the picker's
                    // order, after any photos already chosen.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

                    ArrayList<String> resultPhotos = new ArrayList<>();
                    for (LocalMedia media : localMedia) {
                        resultPhotos.add(media.getCompressPath());
                    }
                    selectedPhotos.addAll(resultPhotos);
                    mNinePhoto.addMoreData(resultPhotos);

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the activity closes.
        KeyboardUtil.hideKeyboard(mEtContent);
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.subtitle, R.id.tv_address, R.id.ll_tips})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            case R.id.subtitle:
                // The fast-click guard keeps a double tap from publishing twice.
                if (!DoubleClickHelper.isFastClick()) {
                    String content = mEtContent.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        showToast("\u8bf7\u8f93\u5165\u60a8\u60f3\u8981\u53d1\u5e03\u7684\u6587\u5b57");
                    } else if (TextUtils.isEmpty(mTvAddress.getText().toString())) {
                        showToast("\u8bf7\u6253\u5f00\u5b9a\u4f4d\u6216\u5f00\u542f\u5b9a\u4f4d\u6743\u9650\uff0c\u6ca1\u6709\u4f4d\u7f6e\u65e0\u6cd5\u53d1\u5e03");
                    } else {
                        // With no photos the post goes out directly; otherwise it waits for the
                        // upload to finish.
                        if (mNinePhoto.getData().isEmpty()) {
                            publish(null);
                        } else {
                            uploadImages(mNinePhoto.getData());
                        }
                    }

                }
                break;

            case R.id.tv_address:
                PeripheralPOIActivity.start(mActivity, ADDRESS_REQUEST);
                break;

            case R.id.ll_tips:
                if (tagDialog == null) {
                    // The first tap loads tags from the server; later taps reuse the dialog built
                    // then.
                    loadTags();
                } else {
                    tagDialog.show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // The base initViews runs first; then the views and lists are set up.
        super.initViews();
        mSubtitle.setText("\u53d1\u5e03");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(mActivity, R.color.theme_color));
        // Routes the grid's add, delete, click and exchange events to this activity.
        mNinePhoto.setDelegate(this);
        selectedPhotos = new ArrayList<>();
        selectedTags = new ArrayList<>();
        mFlow.removeAllViews();
        // Seeds a default tag name with its own chip label, so a post carries a tag even if the
        // tag dialog is never opened.
        selectedTags.add("FUNNY");
        addTagView("\u5de5\u5730\u8da3\u4e8b");
        mTitle.setText("\u53d1\u5e03\u968f\u624b\u62cd");
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                  View view, int position, String model, ArrayList<String> models) {

    }

    /**
     * Moves the path in selectedPhotos the same way the grid moved it. For example, [a,b,c] with a
     * move from 0 to 2 becomes [b,c] after the removal and [b,c,a] after the insertion.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                  int fromPosition, int toPosition, ArrayList<String> models) {
        String select = selectedPhotos.get(fromPosition);
        selectedPhotos.remove(fromPosition);
        selectedPhotos.add(toPosition, select);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_ins;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected ImmersionBar configImmersion(ImmersionBar immersionBar) {
        // Lets the immersion bar adjust for the soft keyboard, using the given soft input mode
        // value, so the text field stays reachable while typing.
        return immersionBar.keyboardEnable(true, 21);
    }
}
