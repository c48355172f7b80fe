/*
 * Shows one blacklist record and the outcomes of appeals against it in a paged list. loadData
 * first fetches the record detail, fills a header view with the listing time, reason and photo
 * grid, and sets the host activity's appeal button from the record status. Only after that request
 * succeeds does it call loadAppealResults, which fetches a page of appeal outcomes, keeps the
 * decided ones and hands them to setData; convertItem then draws each row. Both requests share the
 * blackId read in bindViews, and the header views bound in initHeaderView must exist before the
 * detail response arrives. Tapping a header photo first requests storage permission, then opens a
 * full-screen preview.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.BlackAppealResultResponse;
import com.solravio.jtg.mggz.entity.BlackDetailResponse;
import com.solravio.jtg.mggz.ui.activity.BlackRecordDetailActivity;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BlackAppealResultFragment extends BaseRecyclerFragment<BlackAppealResultResponse.DataBean.RecordsBean>
        implements BGANinePhotoLayout.Delegate {

    /**
     * Record key sent with both the detail request and the appeal-result request; it is set only
     * from the "blackId" argument that newInstance writes.
     */
    private String blackId;

    /**
     * Header views filled by the detail response in loadData; initHeaderView binds them, and
     * bindViews calls it, so they exist before any request is made.
     */
    private TextView timeView;
    private TextView contentView;
    private BGANinePhotoLayout photoLayout;

    /**
     * Requests the current page of appeal outcomes for blackId. It is called only from the detail
     * success path in loadData, so results never appear for a record whose detail failed to load.
     */
    private void loadAppealResults() {
        showLoading();
        RequestManager.getBlackAppealResult(blackId, currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BlackAppealResultResponse>() {
                    @Override
                    public void onNext(BlackAppealResultResponse response) {
                        // A null response shows nothing, and a non-zero code shows the server
                        // message; neither case calls setData.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                BlackAppealResultResponse.DataBean data = response.getData();
                                if (data != null) {
                                    // Builds a fresh list so that only filtered rows reach the
                                    // adapter. A null records list still calls setData, with an
                                    // empty page.
                                    List<BlackAppealResultResponse.DataBean.RecordsBean> results =
                                            new ArrayList<>();
                                    if (data.getRecords() != null) {
                                        for (BlackAppealResultResponse.DataBean.RecordsBean bean :
                                                data.getRecords()) {
                                            // Keeps only audit results 2 and 3, the two values
                                            // convertItem draws; a page with results 1, 2 and 3
                                            // keeps only the last two rows.
                                            if (bean.getAuditResult() == 2
                                                    | bean.getAuditResult() == 3) {
                                                results.add(bean);
                                            }
                                        }
                                    }
                                    setData(results);
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The error path hands the throwable to onRequestFailed and does not call
                        // hideLoading itself.
                        onRequestFailed(throwable);
                    }

                    @Override
                    public void onComplete() {
                        // Pairs with the showLoading call at the top of loadAppealResults and runs
                        // only when the request completes.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the base class through addDisposable, in
                        // the same way every other request in this file does.
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        // The arguments are read before initHeaderView runs and before either request uses
        // blackId; if no arguments were set, blackId stays null.
        if (getArguments() != null) {
            blackId = getArguments().getString("blackId");
        }
        initHeaderView();
    }

    private void initHeaderView() {
        // Inflates with a null parent because the adapter attaches the header, not a container;
        // layout params on the XML root are therefore not applied.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.layout_black_title, null);
        timeView = headerView.findViewById(R.id.time);
        contentView = headerView.findViewById(R.id.content);
        photoLayout = headerView.findViewById(R.id.nine_photo);

        // The header sits above the appeal-result rows and is filled later by the detail response,
        // not by convertItem.
        adapter.setHeaderView(headerView);
    }

    /**
     * Stores blackId under the same "blackId" key that bindViews reads.
     */
    public static BlackAppealResultFragment newInstance(String blackId) {
        BlackAppealResultFragment fragment = new BlackAppealResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("blackId", blackId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_appeal_result;
    }

    @Override
    protected void convertItem(
            com.chad.library.adapter.base.BaseViewHolder helper, BlackAppealResultResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // An empty audit date leaves the row's time view as it was; any other date is reformatted
        // from the full pattern to minute precision, dropping the seconds.
        if (!TextUtils.isEmpty(item.getAuditCreateDate())) {
            helper.setText(
                    R.id.time,
                    DateUtils.convertDateFormat(
                            item.getAuditCreateDate(),
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm"));
        }

        // Result 2 shows the success icon and title, and result 3 shows the failure icon and
        // title; both put the audit reason in the subtitle. loadAppealResults filters out every
        // other value, so only these two branches are needed.
        if (item.getAuditResult() == 2) {
            helper.setImageDrawable(R.id.result_img, androidx.core.content.ContextCompat.getDrawable(activity, R.mipmap.c014_cg_normal))
                    .setText(R.id.result_title, "申诉成功，同意移出黑名单")
                    .setText(R.id.result_sub_title, item.getAuditReason());
        } else if (item.getAuditResult() == 3) {
            helper.setImageDrawable(R.id.result_img, androidx.core.content.ContextCompat.getDrawable(activity, R.mipmap.a012_js_normal))
                    .setText(R.id.result_title, "申诉失败，不同意移出黑名单")
                    .setText(R.id.result_sub_title, item.getAuditReason());
        }
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
        // Calls the base loadData first, then requests the record detail; the appeal results are
        // loaded only from this request's success path.
        super.loadData();

        RequestManager.getBlackDetail(blackId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        new Observer<BlackDetailResponse>() {
                            @Override
                            public void onNext(BlackDetailResponse response) {
                                if (response != null) {
                                    if (response.getCode() == 0) {
                                        BlackDetailResponse.DataBean data = response.getData();
                                        if (data != null) {
                                            // The listing time gets a label prefix and is cut to
                                            // minute precision; the reason goes into the content
                                            // view.
                                            timeView.setText(
                                                    "被加入黑名单时间："
                                                            + DateUtils.convertDateFormat(
                                                            data.getCreateDate(),
                                                            "yyyy-MM-dd HH:mm:ss",
                                                            "yyyy-MM-dd HH:mm"));
                                            contentView.setText(data.getReason());
                                            // Skips blank image paths and joins each remaining
                                            // path to the storage base address; the paths "a.jpg",
                                            // "" and "b.jpg" give two URLs.
                                            List<String> urls = new ArrayList<>();
                                            for (String url : data.getListImgs()) {
                                                if (!TextUtils.isEmpty(url)) {
                                                    urls.add("https://storage.example/" + url);
                                                }
                                            }
                                            photoLayout.setData((ArrayList<String>) urls);
                                            // Registers this fragment so photo taps reach
                                            // onClickNinePhotoItem.
                                            photoLayout.setDelegate(BlackAppealResultFragment.this);

                                            // Sets the host's appeal button from the record
                                            // status. Status 0 shows it enabled with the
                                            // first-appeal label, 1 shows it disabled with a
                                            // processing label, 2 hides it, and 3 shows it enabled
                                            // with a continue-appeal label. Any other status
                                            // leaves the button unchanged, and a host that is not
                                            // a BlackRecordDetailActivity is never touched.
                                            switch (data.getStatus()) {
                                                case 0:
                                                    if (activity
                                                            instanceof BlackRecordDetailActivity) {
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setVisibility(View.VISIBLE);
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setEnabled(true);
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setText("我要申诉");
                                                    }
                                                    break;
                                                case 1:
                                                    if (activity
                                                            instanceof BlackRecordDetailActivity) {
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setVisibility(View.VISIBLE);
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setEnabled(false);
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setText("处理中");
                                                    }
                                                    break;
                                                case 2:
                                                    if (activity
                                                            instanceof BlackRecordDetailActivity) {
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setVisibility(View.GONE);
                                                    }
                                                    break;
                                                case 3:
                                                    if (activity
                                                            instanceof BlackRecordDetailActivity) {
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setVisibility(View.VISIBLE);
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setEnabled(true);
                                                        ((BlackRecordDetailActivity) activity)
                                                                .getAppealView()
                                                                .setText("继续申诉");
                                                    }
                                                    break;
                                            }

                                            // Runs only after a successful detail response that
                                            // carries data, so the header is filled before the
                                            // results load.
                                            loadAppealResults();
                                        }
                                    } else {
                                        // A non-zero code shows the server message; the appeal
                                        // results are then not requested.
                                        showToast(response.getMsg());
                                    }
                                }
                            }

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
                        });
    }

    @Override
    public void onClickNinePhotoItem(
            BGANinePhotoLayout ninePhotoLayout,
            View view,
            int position,
            String model,
            List<String> models) {
        // A null layout ends the tap before any permission is requested.
        if (ninePhotoLayout == null) return;

        // The preview is opened only from onGranted, the only callback supplied here.
        PermissionUtils.requestPermissions(
                activity,
                PermissionUtils.getStoragePermissions(),
                new PermissionUtils.PermissionGrantedCallback() {
                    @Override
                    public void onGranted() {
                        // Images saved from the preview go to the Downloads folder on external
                        // storage, which is passed in through saveImgDir.
                        File downloadDir =
                                new File(
                                        Environment.getExternalStorageDirectory(),
                                        Environment.DIRECTORY_DOWNLOADS);
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder =
                                new BGAPhotoPreviewActivity.IntentBuilder(activity)
                                        .saveImgDir(downloadDir);
                        // With one photo, the tapped item opens alone; with several, the whole
                        // list opens at the tapped position. With zero items, neither branch runs
                        // and the preview starts with only the save directory set.
                        if (ninePhotoLayout.getItemCount() == 1) {
                            // 预览单张图片
                            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
                        } else if (ninePhotoLayout.getItemCount() > 1) {
                            // 预览多张图片
                            photoPreviewIntentBuilder
                                    .previewPhotos(ninePhotoLayout.getData())
                                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
                        }
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                });
    }
}
