/*
 * Shows a paged list of sales attendance records fetched through RequestManager. Each row is drawn
 * with its text, address, a photo grid and a single fixed tag chip. Pages are loaded in loadData
 * and passed straight to setData. Tapping a photo asks for storage permission and then opens a
 * full-screen preview of that row's grid. No item click handling is set up here.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.kproduce.roundcorners.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import app.insets.DensityUtils;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.SalesAttendanceListResponse;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SalesAttendanceFragment extends BaseRecyclerFragment<SalesAttendanceListResponse.DataBean.RecordsBean> implements BGANinePhotoLayout.Delegate {

    /**
     * Needs no arguments, because each request uses only the base class paging fields.
     */
    public static SalesAttendanceFragment newInstance() {
        return new SalesAttendanceFragment();
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View pressedIv, int position, String model, List<String> models) {
        // A null grid is ignored; otherwise the preview opens only once the permission callback
        // reports a grant.
        if (ninePhotoLayout == null) {
            return;
        }

        PermissionUtils.requestPermissions(activity, PermissionUtils.getStoragePermissions(), new PermissionUtils.PermissionGrantedCallback() {
            @Override
            public void onGranted() {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                        .saveImgDir(new File(Environment.getExternalStorageDirectory(), "Download")); // 保存图片的目录
                // One photo is previewed on its own, and more than one opens the whole list at the
                // tapped index. With zero items the preview starts without photos.
                if (ninePhotoLayout.getItemCount() == 1) {
                    photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
                } else if (ninePhotoLayout.getItemCount() > 1) {
                    photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                            .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
                }
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getSalesAttendanceList(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SalesAttendanceListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        SalesAttendanceFragment.this.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        SalesAttendanceFragment.this.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        SalesAttendanceFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(SalesAttendanceListResponse response) {
                        // A null body, a nonzero code or a missing data block ends the page
                        // without setData or onRequestFailed, and hiding the loading state is left
                        // to onComplete. A null records list is passed to setData as it is.
                        if (response == null || response.getCode() != 0 || response.getData() == null) {
                            return;
                        }
                        SalesAttendanceFragment.this.setData(response.getData().getRecords());
                    }
                });
    }

    @Override
    protected void bindViews() {
        // Only the base setup runs; unlike the other list fragments here, no item click listener
        // is registered.
        super.bindViews();
    }

    @Override
    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder helper, SalesAttendanceListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // Month and day are built from createDate with fixed suffixes, then hidden with
        // setGone(..., true) in the same chain.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.month, DateUtils.reformatDateTime(item.getCreateDate(), "MM") + "月")
                .setText(R.id.day, DateUtils.reformatDateTime(item.getCreateDate(), "dd") + "日")
                .setText(R.id.address, item.getAddress())
                .setGone(R.id.month, true)
                .setGone(R.id.day, true);
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.nine_photo);
        ArrayList<String> urlList = new ArrayList<>();

        // A null media list gives an empty grid. Entries with empty URLs are skipped, and the rest
        // are prefixed with a fixed media base URL.
        if (item.getMedias() != null) {
            for (SalesAttendanceListResponse.DataBean.RecordsBean.MediasBean media : item.getMedias()) {
                if (!TextUtils.isEmpty(media.getUrl())) {
                    urlList.add("https://media.example/" + media.getUrl());
                }
            }
        }
        ninePhotoLayout.setData(urlList);
        // The fragment is the grid delegate, so photo taps land in onClickNinePhotoItem.
        ninePhotoLayout.setDelegate(this);

        // Every row gets the same single tag chip, built from this constant array.
        String[] tags = new String[]{
                "拜访足迹"
        };
        FlowLayout flowLayout = helper.getView(R.id.flow);
        // Clearing the flow layout first keeps recycled rows from piling up chips from earlier
        // bindings.
        flowLayout.removeAllViews();
        for (String tag : tags) {
            RoundTextView textView = (RoundTextView) activity.getLayoutInflater().inflate(R.layout.item_ins_detail_tip, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The 10 dp margin is converted to pixels for the current screen density before it is
            // applied.
            layoutParams.setMarginEnd(DensityUtils.dp2px(activity, 10));
            layoutParams.setMargins(
                    0, 0, DensityUtils.dp2px(activity, 10), 0
            );
            textView.setLayoutParams(layoutParams);
            textView.setText(tag);
            textView.setTextColor(ContextCompat.getColor(activity, R.color.B3B3B3));
            textView.setBackgroundColor(ContextCompat.getColor(activity, R.color.EBEBEB));
            textView.setTextSize(12);
            flowLayout.addView(textView);
        }
    }

    @Override
    protected int getAdapterLayoutId() {
        // Reuses the personal snapshot row layout, which provides the tv_content, month, day,
        // address, nine_photo and flow views bound above.
        return R.layout.item_personal_ins;
    }
}
