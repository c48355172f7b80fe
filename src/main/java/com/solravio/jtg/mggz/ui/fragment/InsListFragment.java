/*
 * Shows a paged list of posts, each with text, a photo grid, tags and like and comment counts, and
 * handles the row actions: opening details, deleting, reporting, liking and sharing. The click
 * listeners in bindViews store the tapped row in position and selectedIns. The network callbacks
 * and onActivityResult later act on that same row, so those fields must be set before any request
 * or detail screen starts. loadData fetches the current page using showMine and filter, and
 * setQueryState sets filter and remainingCount. removeDeletedItem counts remainingCount down and,
 * once it is below one, refreshes the parent's tags and reloads with an empty filter.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.kproduce.roundcorners.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.InsDetailResponse;
import com.solravio.jtg.mggz.entity.InsListResponse;
import com.solravio.jtg.mggz.entity.InsReportResponse;
import com.solravio.jtg.app.helper.DoubleClickHelper;
import com.solravio.jtg.mggz.umeng.SharePlatform;
import com.solravio.jtg.mggz.umeng.UmengHelper;
import com.solravio.jtg.mggz.umeng.UmengShare;
import com.solravio.jtg.mggz.ui.activity.CreateInsNameDialogActivity;
import com.solravio.jtg.mggz.ui.activity.InsDetailActivity;
import com.solravio.jtg.mggz.ui.activity.PersonalInsActivity;
import com.solravio.jtg.mggz.ui.dialog.InsReportDialog;
import com.solravio.jtg.mggz.ui.dialog.ShareDialog;
import com.solravio.jtg.mggz.ui.popup.MenuPopup;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.NumberFormatUtils;
import com.solravio.jtg.mggz.utils.PermissionUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.config.model.OperationType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InsListFragment extends BaseRecyclerFragment<InsListResponse.DataBean.RecordsBean> implements BGANinePhotoLayout.Delegate {
    private static final String TAG = "InsListFragment";
    /**
     * Request code for the detail screen; onActivityResult only acts on results that carry this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0;
    /**
     * Read from the arguments in bindViews; createLayoutManager returns a horizontal
     * LinearLayoutManager when it is true.
     */
    private boolean horizontal;
    /**
     * Row last tapped through a child view; shareIns reads its content and shotSid, so a share
     * always uses the row whose forward button was tapped last.
     */
    private InsListResponse.DataBean.RecordsBean selectedIns;
    private MenuPopup.Builder menuBuilder;
    private ShareDialog.Builder shareDialogBuilder;
    private InsReportDialog.Builder reportDialogBuilder;
    /**
     * Filled on the first successful reasons request and kept for later report dialogs; each new
     * dialog clears the checked flags of these shared objects.
     */
    private List<InsReportResponse.DataBean> reportReasons;
    /**
     * Passed to getShotList and set only through setQueryState, so it stays null until that is
     * called.
     */
    private String filter;

    /**
     * Sent with every list request; setMineOnly changes it and reloads.
     */
    public boolean showMine = false;
    /**
     * Adapter index of the last tapped row, set by both click listeners; removeDeletedItem and
     * onActivityResult use it, so a result applies to the row opened or tapped last.
     */
    private int position;
    /**
     * Set by setQueryState and lowered by one per removed row. Example: after setQueryState("x",
     * 1), one delete brings it to 0, which triggers the tag refresh and an unfiltered reload that
     * sets it back to 2.
     */
    private int remainingCount = 0;


    /**
     * Shows the loading indicator, which onComplete hides, and asks the server to delete the post.
     * Only code 0 removes the row locally; any other code shows the server's message.
     */
    private void deleteIns(String shotSid) {
        showLoading();
        RequestManager.cancelOrder(shotSid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("删除成功");
                                // The row removed is the one at position, which the child click
                                // that opened the menu stored before this request.
                                removeDeletedItem();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment's disposable collection.
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase(e);
                    }
                });
    }

    /**
     * Removes the row at position, redraws the whole list and counts remainingCount down. Example:
     * with a count of 2, the first removal leaves 1 and nothing more happens; the second leaves 0,
     * which refreshes the parent's tags, resets the query to an empty filter with a count of 2 and
     * reloads.
     */
    private void removeDeletedItem() {
        adapter.remove(position);
        adapter.notifyDataSetChanged();
        remainingCount--;
        if (remainingCount < 1) {
            ((InsFragment) getParentFragment()).refreshTags();
            // Clearing the filter here means the refresh that follows fetches the unfiltered list.
            setQueryState("", 2);
            refreshData();
        }
        // When the last row is gone, setData receives null so the base fragment handles the list
        // as having no data.
        if (adapter.getData().isEmpty()) {
            setData(null);
        }
    }

    /**
     * Builds a new popup for every tap, so the listener captures this row's shotSid. It does not
     * show the popup; the caller sets offsets and shows it. A true isMine gives DELETE, false
     * gives REPORT.
     */
    private void showItemMenu(String shotSid, boolean isMine) {
        menuBuilder = new MenuPopup.Builder(activity)
                .setBackgroundDimAmount(0.6f);

        if (isMine) {
            menuBuilder.setType(OperationType.DELETE);
        } else {
            menuBuilder.setType(OperationType.REPORT);
        }

        // which is the OperationType picked in the popup; only DELETE and REPORT act, any other
        // value is ignored.
        menuBuilder.setListener((dialog, which) -> {
            switch (which) {
                case DELETE:
                    deleteIns(shotSid);
                    break;

                case REPORT:
                    // Reasons are fetched only on the first report. After that the dialog is built
                    // again with them, for this row's shotSid.
                    if (ListUtil.isNotEmpty(reportReasons)) {
                        showReportDialog(shotSid);
                    } else {
                        loadReportReasons(shotSid);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Builds a new dialog on each call so its listener captures this shotSid. The width is 80% of
     * the screen: on a 1080 px wide screen, (int)(1080 * 0.8) gives 864 px.
     */
    private void showReportDialog(String shotSid) {
        reportDialogBuilder = new InsReportDialog.Builder(activity)
                .setGravity(Gravity.CENTER)
                .setWidth((int) (app.insets.DensityUtils.getScreenWidth(activity) * 0.8));
        // With no cached reasons, setReports is skipped and the dialog gets none.
        if (ListUtil.isNotEmpty(reportReasons)) {
            // a new dialog has no choice yet, so none of the shared reasons shows ticked
            for (InsReportResponse.DataBean reason : reportReasons) {
                reason.setChecked(false);
            }
            reportDialogBuilder.setReports(reportReasons);
        }
        reportDialogBuilder
                .setReportListener(v -> {
                    // Sends whatever name the builder reports as selected, then closes the dialog
                    // at once without waiting for the server's answer.
                    reportIns(shotSid, reportDialogBuilder.getSelectedName());
                    reportDialogBuilder.dismiss();
                });
        reportDialogBuilder.show();
    }

    /**
     * Toggles the like on the server and mirrors it locally. On code 0 a liked post with 12 likes
     * becomes unliked with 11, and an unliked one with 12 becomes liked with 13; only the row at
     * index is then redrawn.
     */
    private void likeIns(String shotSid, InsListResponse.DataBean.RecordsBean bean, int index) {
        RequestManager.updateStatus(shotSid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // The flag is flipped first, so the count step that follows reads
                                // the new state: plus one when now liked, minus one when now
                                // unliked.
                                bean.setIsLike(!bean.isIsLike());
                                bean.setLikenum(bean.getLikenum() + (!bean.isIsLike() ? -1 : 1));
                                adapter.notifyItemChanged(index);
                            } else if (response.getCode() == 1) {
                                showToast(response.getMsg());
                                removeDeletedItem();
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase(e);
                    }
                });
    }

    /**
     * The flag is stored in the arguments under "horizontal" so that bindViews can read it back,
     * including after the system recreates the fragment.
     */
    public static InsListFragment newInstance(boolean horizontal) {
        InsListFragment fragment = new InsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("horizontal", horizontal);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Submits the report with the chosen reason. Only a toast follows; the list itself is not
     * changed.
     */
    private void reportIns(String shotSid, String reason) {
        RequestManager.submitComplaintReply(shotSid,
                reason)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                showToast("举报成功");
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase(e);
                    }
                });
    }

    /**
     * Fetches the reasons, copies them into a new list and then opens the dialog for shotSid. A
     * non-zero code or null data opens no dialog and leaves reportReasons as it was. An empty list
     * is stored but still counts as empty, so the next report fetches again.
     */
    private void loadReportReasons(String shotSid) {
        RequestManager.getInsReport()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsReportResponse>() {
                    @Override
                    public void onNext(InsReportResponse response) {
                        if (response != null && response.getCode() == 0) {
                            List<InsReportResponse.DataBean> data = response.getData();
                            if (data != null) {
                                reportReasons = new ArrayList<>();
                                reportReasons.addAll(data);
                                showReportDialog(shotSid);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here go to onRequestFailed, while the other row requests in
                        // this class use onErrorBase.
                        onRequestFailed(e);
                    }
                });
    }

    /**
     * Builds a web share from selectedIns: its content becomes the description and its shotSid
     * becomes the query value of the share page address, with a fixed title and the launcher icon
     * as thumbnail. Failures show the exception message; success is only logged.
     */
    private void shareIns(SharePlatform platform) {
        UmengShare.ShareWebData data = new UmengShare.ShareWebData(activity);
        data.setTitle("云考勤-工程领域移动考勤的领导者");
        data.setDescription(selectedIns.getContent());
        data.setThumb(R.mipmap.ic_launcher);
        data.setUrl("http://www.share.example/publicShare/gysnapshot.html?shotshareId=" + selectedIns.getShotSid());
        UmengHelper.share(activity, platform, data, new UmengShare.ShareCallback() {
            @Override
            public void onError(SharePlatform platform, Throwable e) {
                showToast(e.getMessage());
            }

            @Override
            public void onSucceed(SharePlatform platform) {
                Log.d(TAG, "onSucceed() called with: platform = [" + platform + "]");
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, InsListResponse.DataBean.RecordsBean item) {
        super.convertItem(holder, item);

        Context context = holder.itemView.getContext();

        // Child clicks registered here are delivered to the listener set in bindViews; both counts
        // pass through formatCount before they fill the string resources.
        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_comment, getString(R.string.comment_num, NumberFormatUtils.formatCount(item.getCommnum())))
                .setText(R.id.tv_like, getString(R.string.like_num, NumberFormatUtils.formatCount(item.getLikenum())))
                .setGone(R.id.iv_more, true)
                .addOnClickListener(R.id.head)
                .addOnClickListener(R.id.user)
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.ll_forward)
                .addOnClickListener(R.id.ll_like);

        // An empty head value falls back to the bundled default avatar instead of requesting an
        // image.
        if (TextUtils.isEmpty(item.getHead())) {
            holder.setImageDrawable(R.id.head, ContextCompat.getDrawable(activity, R.mipmap.ins_head));
        } else {
            ImageLoader.loadOssImage(context, item.getHead(), (ImageView) holder.getView(R.id.head), 10);
        }

        // The fairy image path is appended to a fixed media host before it is loaded.
        ImageLoader.loadOssImageSmall(context, "https://media.example/" + item.getFairyUrl(), (ImageView) holder.getView(R.id.fq_img), 10);

        TextView textView = holder.getView(R.id.tv_content);
        // Content is cut to five lines, with an ellipsis at the end.
        textView.setMaxLines(5);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // createDate is parsed with the pattern "yyyy-MM-dd HH:mm:ss" to get relative time text;
        // when that comes back empty, the raw date is reformatted to minutes instead.
        String date = DateUtils.getTimeAgo(DateUtils.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", item.getCreateDate()));
        if (TextUtils.isEmpty(date)) {
            holder.setText(R.id.tv_time, DateUtils.reformatDateTime(item.getCreateDate(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.setText(R.id.tv_time, date);
        }

        Drawable likeDrawable;
        // The icon is chosen from isLike on every bind, so the row follows the state that likeIns
        // and onActivityResult write into the bean.
        if (item.isIsLike()) {
            likeDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_ssp_dz_selected);
        } else {
            likeDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_ssp_dz_default);
        }
        ((ImageView) holder.getView(R.id.iv_like)).setImageDrawable(likeDrawable);

        BGANinePhotoLayout ninePhotoLayout = holder.getView(R.id.nine_photo);
        // Only media with a non-empty URL enter the grid, each prefixed with the same host; a row
        // whose URLs are all empty gets an empty grid.
        ArrayList<String> list = new ArrayList<>();
        for (InsListResponse.DataBean.RecordsBean.MediaListBean bean : item.getMediaList()) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                list.add("https://media.example/" + bean.getUrl());
            }
        }
        ninePhotoLayout.setData(list);
        // The same delegate serves all rows; onClickNinePhotoItem receives the clicked grid to tell
        // them apart.
        ninePhotoLayout.setDelegate(this);

        // add tips
        String[] tips = item.getTag().split(";");
        FlowLayout flowLayout = holder.getView(R.id.flow);
        // The flow layout is reused across rows, so the old chips are removed before the new ones
        // are added.
        flowLayout.removeAllViews();
        // One chip per piece of the tag split on ";": "a;b" gives two chips, while "" gives one
        // chip with empty text, because splitting an empty string yields one empty element.
        for (String tip : tips) {
            RoundTextView textView1 = (RoundTextView) activity.getLayoutInflater().inflate(R.layout.item_ins_detail_tip, null);
            // Each chip gets a 10 dp gap on its end side only, with wrap-content size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(app.insets.DensityUtils.dp2px(activity, 10));
            params.setMargins(0, 0, app.insets.DensityUtils.dp2px(activity, 10), 0);
            textView1.setLayoutParams(params);
            textView1.setText(tip);
            flowLayout.addView(textView1);
        }
    }

    /**
     * Switches between the user's own posts and all posts, then reloads through refreshData, which
     * also re-initialises an InsFragment parent.
     */
    public void setMineOnly(boolean showMine) {
        this.showMine = showMine;
        refreshData();
    }

    /**
     * Opens a preview once storage permission is granted, saving to the Download folder of
     * external storage. A grid with one item previews the clicked item; a larger grid passes all
     * its URLs and starts at the clicked index.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> photos) {
        // A null grid ends the handler at once and no permission is requested.
        if (ninePhotoLayout == null) {
            return;
        }
        PermissionUtils.requestPermissions(activity, PermissionUtils.getStoragePermissions(),
                new PermissionUtils.PermissionGrantedCallback() {
                    @Override
                    public void onGranted() {
                        File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                                .saveImgDir(downloadDir);
                        if (ninePhotoLayout.getItemCount() == 1) {
                            // 预览单张图片
                            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
                        } else if (ninePhotoLayout.getItemCount() > 1) {
                            // 预览多张图片
                            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData()) // 当前预览的图片路径集合
                                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
                        }
                        startActivity(photoPreviewIntentBuilder.build());
                    }
                });

    }

    /**
     * Only stores the values and does not reload; callers reload afterwards, as removeDeletedItem
     * does.
     */
    public void setQueryState(String filter, int remainingCount) {
        this.filter = filter;
        this.remainingCount = remainingCount;
    }

    /**
     * Any response without code 0 and non-null records goes to onRequestFailed with null. This includes a
     * null response.
     */
    @Override
    protected void loadData() {
        super.loadData();
        // currentPage and pageSize come from the base fragment; showMine and filter narrow the
        // result, and filter is null until setQueryState runs.
        RequestManager.getShotList(currentPage, pageSize, showMine, filter)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsListResponse>() {
                    @Override
                    public void onNext(InsListResponse response) {
                        if (response != null && response.getCode() == 0) {
                            InsListResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                setData(data.getRecords());
                                // The return keeps a successful page from also reaching
                                // onRequestFailed.
                                return;
                            }
                        }
                        onRequestFailed(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }
                });
    }

    @Override
    public void refreshData() {
        super.refreshData();
        if (getParentFragment() instanceof InsFragment) {
            ((InsFragment) getParentFragment()).initData();
        }
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_ins_detail_corner;
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        if (getArguments() != null) {
            horizontal = getArguments().getBoolean("horizontal");
        }

        // A zero change duration lets notifyItemChanged after a like redraw the row without an
        // animated change.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Taps within 800 ms of the previous one are ignored. The index is stored before the
            // detail screen opens, so onActivityResult updates the same row.
            if (!DoubleClickHelper.isFastClickWithin(800)) {
                this.position = position;
                InsDetailActivity.startDetailForResult(this, adapter.getData().get(position).getShotSid(), REQUEST_CODE);
            }
        });
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Every case below reads the row through selectedIns or position, so both are stored
            // first.
            this.position = position;
            selectedIns = adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_more:
                    // The popup is built first, then given offsets of -40 and -10 dp converted to
                    // pixels, and shown as a drop-down under the tapped view.
                    showItemMenu(selectedIns.getShotSid(), selectedIns.isIsMine());
                    menuBuilder.setXOffset(DensityUtils.dip2px(activity, -40));
                    menuBuilder.setYOffset(DensityUtils.dip2px(activity, -10));
                    menuBuilder.showAsDropDown(view);
                    break;
                case R.id.head:
                case R.id.user:
                    PersonalInsActivity.start(activity, selectedIns.getCreateId(), selectedIns.getNickName());
                    break;
                case R.id.ll_forward:
                    // Sharing waits for storage permission. The dialog is created once and reused,
                    // and each platform button calls shareIns, which reads selectedIns when the
                    // button is tapped, so it shares the row tapped last.
                    PermissionUtils.requestPermissions(activity, PermissionUtils.getStoragePermissions(), () -> {
                        if (shareDialogBuilder != null) {
                            if (!shareDialogBuilder.isShowing()) {
                                shareDialogBuilder.show();
                            }
                        } else {
                            shareDialogBuilder = new ShareDialog.Builder(activity)
                                    .setGravity(Gravity.BOTTOM);
                            shareDialogBuilder.setWeChatListener(v -> {
                                shareIns(SharePlatform.WECHAT);
                                shareDialogBuilder.dismiss();
                            });
                            shareDialogBuilder.setMomentListener(v -> {
                                shareIns(SharePlatform.CIRCLE);
                                shareDialogBuilder.dismiss();
                            });

                            shareDialogBuilder.setQqListener(v -> {
                                shareIns(SharePlatform.QQ);
                                shareDialogBuilder.dismiss();
                            });
                            shareDialogBuilder.show();
                        }
                    });
                    break;
                case R.id.ll_like:
                    // A like needs a non-empty cached "ins_id"; without one the name-creation
                    // screen opens and the handler returns before liking.
                    CharSequence insId = (CharSequence) getCache("ins_id", "");
                    if (TextUtils.isEmpty(insId)) {
                        CreateInsNameDialogActivity.start(activity);
                        return;
                    }
                    likeIns(selectedIns.getShotSid(), selectedIns, position);
                    break;
                default:
                    break;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d(TAG, "onScrollStateChanged() called with: recyclerView = [" + recyclerView + "], newState = [" + newState + "]");
                // Pause image loading while scrolling, resume when idle
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with((Activity) activity).resumeRequests();
                } else {
                    Glide.with((Activity) activity).pauseRequests();
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Uses the flag read in bindViews; otherwise the base class's manager is used.
        if (horizontal) {
            return new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        }
        return super.createLayoutManager();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the detail screen count. A true "delete" extra removes the row at
        // position; otherwise the like flag, like count and comment count of the "ins" extra are
        // copied into that row. A result with no intent reloads the whole list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                if (data.getBooleanExtra("delete", false)) {
                    removeDeletedItem();
                } else {
                    InsDetailResponse.DataBean bean = (InsDetailResponse.DataBean) data.getSerializableExtra("ins");
                    InsListResponse.DataBean.RecordsBean recordsBean = adapter.getData().get(position);
                    recordsBean.setIsLike(bean.isIsLike());
                    recordsBean.setLikenum(bean.getLikenum());
                    recordsBean.setCommnum(bean.getCommnum());
                    adapter.notifyDataSetChanged();
                }
            } else {
                refreshData();
            }
        }
    }
}
