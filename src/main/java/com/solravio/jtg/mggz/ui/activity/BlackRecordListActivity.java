/*
 * Shows a paged list of blacklist records, using the page number and page size held by the base
 * class to fetch each page. Each row shows the time the record was added, the reason, and a grid
 * of its images. Tapping a row opens the detail screen under REQUEST_CODE. If that screen reports
 * RESULT_OK, the list reloads from the start. Tapping an image first asks for storage permission
 * and, once granted, opens a full-screen preview that saves images to the Download folder.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerActivity;
import com.solravio.jtg.mggz.entity.BlackListResponse;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单记录
 */
public class BlackRecordListActivity extends BaseRecyclerActivity<BlackListResponse.DataBean.RecordsBean>
        implements BGANinePhotoLayout.Delegate {
    public static final int REQUEST_CODE = 0;

    /**
     * Refreshes only when the detail screen reports success for REQUEST_CODE. A cancelled or
     * unchanged detail screen leaves the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                refreshData();
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests the page given by the base class's currentPage and pageSize. The schedulers set
        // by applySchedulers decide the threads for the request and the callbacks.
        RequestManager.getBlackList(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BlackListResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        BlackRecordListActivity.this.handleError(t);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base class through addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BlackListResponse response) {
                        if (response != null) {
                            // A code of 0 means success, and the page's records go to setData. Any
                            // other code shows the server's message as a toast. A null response or
                            // null data changes nothing.
                            if (response.getCode() == 0) {
                                if (response.getData() != null) {
                                    setData(response.getData().getRecords());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        titleView.setText("黑名单记录");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped record's id to the detail screen, whose result comes back to
                // onActivityResult above.
                BlackListResponse.DataBean.RecordsBean item = getItem(position);
                BlackRecordDetailActivity.start(mActivity, item.getId(), REQUEST_CODE);
            }
        });
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_black_record_layout;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, BlackListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // Reformats the creation time without its seconds, so 14:05:30 shows as 14:05.
        helper.setText(R.id.time, "被加入黑名单时间：" + DateUtils.convertDateFormat(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"))
                .setText(R.id.content, item.getReason());
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.nine_photo);
        ArrayList<String> list = new ArrayList<>();
        for (String url : item.getListImgs()) {
            if (!TextUtils.isEmpty(url)) {
                // Skips empty paths, so no blank cell appears in the grid. Each remaining path
                // gets a fixed base address in front of it to form a full image URL.
                list.add("https://storage.example/" + url);
            }
        }
        ninePhotoLayout.setData(list);
        // Registers this activity as the delegate, so image taps arrive in onClickNinePhotoItem.
        ninePhotoLayout.setDelegate(this);
    }

    @Override
    public void onClickNinePhotoItem(final BGANinePhotoLayout photoLayout, View view, int position, String currentUrl, List<String> urlList) {
        if (photoLayout == null) {
            return;
        }
        // The preview opens only after storage permission is granted, because it saves images to
        // external storage.
        PermissionUtils.requestPermissions(mActivity, PermissionUtils.getStoragePermissions(),
                new PermissionUtils.PermissionGrantedCallback() {
                    @Override
                    public void onGranted() {
                        final File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mActivity).saveImgDir(downloadDir);
                        // With one image, only the tapped image is previewed. With more than one,
                        // the whole list is previewed, opening at the tapped position.
                        if (photoLayout.getItemCount() == 1) {
                            // 预览单张图片
                            photoPreviewIntentBuilder.previewPhoto(photoLayout.getCurrentClickItem());
                        } else if (photoLayout.getItemCount() > 1) {
                            // 预览多张图片
                            photoPreviewIntentBuilder.previewPhotos(photoLayout.getData())
                                    .currentPosition(photoLayout.getCurrentClickItemPosition());
                        }
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                });
    }
}
