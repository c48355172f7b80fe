/*
 * Shows one user's paged list of snapshot entries, each with text, an address, a photo grid and a
 * row of tag chips, and opens an entry's detail screen for a result. The user id comes from the
 * fragment arguments, is read in bindViews and is sent with each page request. The first record of
 * the response supplies both the list items and the head URL handed to a hosting
 * PersonalInsActivity. A deletion reported by the detail screen removes the tapped row locally,
 * while a result with no data reloads the list.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.solravio.jtg.mggz.entity.PersonalInsResponse;
import com.solravio.jtg.mggz.ui.activity.InsDetailActivity;
import com.solravio.jtg.mggz.ui.activity.PersonalInsActivity;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalInsFragment extends BaseRecyclerFragment<PersonalInsResponse.DataBean.RecordsBean.SnapShotVosListBean> implements BGANinePhotoLayout.Delegate {

    /**
     * Request code matched in onActivityResult to recognise replies from the detail screen.
     */
    private static final int REQUEST_CODE_DETAIL = 0;

    public static PersonalInsFragment newInstance(String userId) {
        PersonalInsFragment fragment = new PersonalInsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * userId stays null unless newInstance put it in the arguments; clickedPosition holds the
     * index of the last tapped row until the detail screen returns.
     */
    private String userId;
    private int clickedPosition;

    /**
     * Removes the row recorded in clickedPosition instead of reloading; when that was the last
     * row, null is passed to setData so the base fragment handles the now empty list.
     */
    private void refreshAfterDelete() {
        adapter.remove(clickedPosition);
        adapter.notifyDataSetChanged();
        if (adapter.getData().isEmpty()) {
            setData(null);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View pressedIv, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }

        PermissionUtils.requestPermissions(activity, PermissionUtils.getStoragePermissions(), new PermissionUtils.PermissionGrantedCallback() {
            @Override
            public void onGranted() {
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                        .saveImgDir(new File(Environment.getExternalStorageDirectory(), "Download")); // 保存图片的目录
                // A single photo is previewed on its own; with more than one, the whole grid is
                // handed over and the preview starts at the tapped index. With zero items neither
                // branch runs, and the preview starts with no photos set.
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
        RequestManager.getPersonalIns(userId, currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<PersonalInsResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        PersonalInsFragment.this.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        PersonalInsFragment.this.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        PersonalInsFragment.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(PersonalInsResponse response) {
                        // A null body or nonzero code is reported as a failure, while a null data
                        // block is treated as an empty result instead.
                        if (response == null || response.getCode() != 0) {
                            onRequestFailed(null);
                            return;
                        }
                        PersonalInsResponse.DataBean data = response.getData();
                        if (data == null) {
                            setData(null);
                            return;
                        }
                        List<PersonalInsResponse.DataBean.RecordsBean> records = data.getRecords();
                        // Only records.get(0) is used; if records is empty or its snapshot list is
                        // null, the page ends without setData and the current list stays as it is.
                        if (!ListUtil.isNotEmpty(records) || records.get(0).getSnapShotVosList() == null) {
                            return;
                        }
                        if (activity instanceof PersonalInsActivity) {
                            ((PersonalInsActivity)activity).setHeadUrl(records.get(0).getHead());
                        }
                        setData(records.get(0).getSnapShotVosList());
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        adapter.setOnItemClickListener((adapter1, view, index) -> {
            // The tapped index is saved so refreshAfterDelete can remove the same row if the
            // detail screen reports a delete.
            clickedPosition = index;
            InsDetailActivity.startDetailForResult(PersonalInsFragment.this, adapter.getData().get(index).getShotSid(), REQUEST_CODE_DETAIL);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled detail screen.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_DETAIL) {
            // Returned data with delete set to true removes the row in place, and returned data
            // without that flag changes nothing. A missing Intent reloads the list through
            // refreshData.
            if (data != null) {
                if (data.getBooleanExtra("delete", false)) {
                    refreshAfterDelete();
                }
            } else {
                refreshData();
            }
        }
    }

    @Override
    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder helper, PersonalInsResponse.DataBean.RecordsBean.SnapShotVosListBean item) {
        super.convertItem(helper, item);
        // Month and day are formatted from createDate with fixed suffixes, but the same chain then
        // hides both views with setGone(..., true).
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.month, DateUtils.reformatDateTime(item.getCreateDate(), "MM") + "月")
                .setText(R.id.day, DateUtils.reformatDateTime(item.getCreateDate(), "dd") + "日")
                .setText(R.id.address, item.getAddress())
                .setGone(R.id.month, true)
                .setGone(R.id.day, true);
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.nine_photo);
        ArrayList<String> urlList = new ArrayList<>();
        // Empty media entries are skipped; each remaining entry is appended to a fixed media base
        // URL to form the image address.
        for (String v : item.getMediaList()) {
            if (TextUtils.isEmpty(v)) {
                continue;
            }
            urlList.add("https://media.example/" + v);
        }
        ninePhotoLayout.setData(urlList);
        // The fragment itself is the grid delegate, so photo taps reach onClickNinePhotoItem.
        ninePhotoLayout.setDelegate(this);

        // The tag string is split on semicolons into one chip per part, so "a;b" yields two chips.
        // The flow layout is cleared first because a recycled row still holds the chips from its
        // previous binding.
        String[] tags = item.getTag().split(";");
        FlowLayout flowLayout = helper.getView(R.id.flow);
        flowLayout.removeAllViews();
        for (String tag : tags) {
            RoundTextView textView = (RoundTextView) activity.getLayoutInflater().inflate(R.layout.item_ins_detail_tip, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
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
        return R.layout.item_personal_ins;
    }
}
