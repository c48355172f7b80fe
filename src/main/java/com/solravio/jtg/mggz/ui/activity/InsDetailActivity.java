/*
 * Shows one post with its images, tags, likers and threaded comments, and lets the user like,
 * comment, reply, delete, report and share it. Loading runs as a chain of requests. loadData
 * fetches the detail into ins and rebuilds the more menu. loadLikes then fetches the likers and
 * binds the whole header through bindIns, and only after that does loadComments fetch the current
 * page of comments. The ins field, the page counter and the reply fields are state shared by the
 * click handlers, the adapters and the network callbacks. Actions that change the post write a
 * result intent carrying either the updated ins or a delete flag, and several requests treat
 * response code 1 as the post being gone and close the screen.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RxSchedulers;
import app.net.api.RequestManager;
import app.ui.adapter.InsCommentAdapter;
import app.ui.adapter.InsLikeAdapter;
import app.config.model.AppLimits;
import app.config.model.OperationType;
import app.insets.DensityUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.kproduce.roundcorners.RoundTextView;
import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.InsCommentMultipleItem;
import com.solravio.jtg.mggz.entity.InsCommentResponse;
import com.solravio.jtg.mggz.entity.InsDetailResponse;
import com.solravio.jtg.mggz.entity.InsLikeListResponse;
import com.solravio.jtg.mggz.entity.InsReportResponse;
import com.solravio.jtg.mggz.entity.ReplyInsCommentBean;
import com.solravio.jtg.mggz.umeng.SharePlatform;
import com.solravio.jtg.mggz.umeng.ShareResultHandler;
import com.solravio.jtg.mggz.umeng.UmengHelper;
import com.solravio.jtg.mggz.umeng.UmengShare;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.dialog.InsReportDialog;
import com.solravio.jtg.mggz.ui.dialog.ShareDialog;
import com.solravio.jtg.mggz.ui.popup.BasePopupWindow;
import com.solravio.jtg.mggz.ui.popup.MenuPopup;
import com.solravio.jtg.mggz.utils.ImageLoader;
import com.solravio.jtg.mggz.utils.KeyboardUtil;
import com.solravio.jtg.mggz.utils.ListUtil;
import com.solravio.jtg.mggz.utils.NumberFormatUtils;
import com.solravio.jtg.mggz.utils.PermissionUtils;
import com.solravio.jtg.mggz.utils.DateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 工地随手拍详情
 */
public class InsDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    /**
     * Used only by the debug log in the comment row click handler.
     */
    private static final String TAG = "InsDetailActivity";

    /**
     * Grid of users who liked the post; bindIns gives it a fresh seven-column layout manager and a
     * new adapter every time it runs.
     */
    @BindView(R.id.like_list)
    RecyclerView mLikeList;
    @BindView(R.id.more_action)
    ImageView mMoreAction;
    @BindView(R.id.head)
    CircleImageView mHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.nine_photo)
    BGANinePhotoLayout mNinePhoto;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Holds the flattened comment rows built by loadComments, with top-level comments and their
     * replies in one list.
     */
    @BindView(R.id.comment)
    RecyclerView mComment;
    /**
     * Receives one inflated chip per tag from bindIns.
     */
    @BindView(R.id.flow)
    FlowLayout mFlow;
    /**
     * Shared by new comments and replies; the hint shows which mode is active and whom a reply
     * targets.
     */
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    /**
     * Pull-to-refresh restarts the whole load chain at comment page 1; stopRefreshing ends the
     * spinner on the success and failure paths.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_like)
    TextView mTvLike;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_forward)
    TextView mTvForward;
    /**
     * Send button whose label the handlers switch between the comment text and the reply send text
     * along with replyMode.
     */
    @BindView(R.id.tv_edit_comment)
    TextView mTvEditComment;
    /**
     * Hidden by bindIns when the post has no likers.
     */
    @BindView(R.id.like_title)
    TextView mLikeTitle;
    @BindView(R.id.user)
    LinearLayout mUser;

    /**
     * Latest post detail from loadData, replaced on each successful load; click handlers, count
     * updates, shareIns and the result intents all read this object, so they rely on a load having
     * finished.
     */
    private InsDetailResponse.DataBean ins;
    /**
     * Taken from the "insId" extra; every request here and the share link use it.
     */
    private String insId;
    /**
     * One-based comment page. Refresh and successful posts or deletes reset it to 1, load-more
     * raises it, and loadComments lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * loadComments compares the number of top-level records received against this value to decide
     * that the last page has been reached.
     */
    private int pageSize = AppLimits.PAGE_SIZE;

    /**
     * Rows wrap comment records in field t, so click handlers read the record through
     * getData().get(position).t.
     */
    private InsCommentAdapter commentAdapter;

    /**
     * 是否为回复的评论
     */
    private boolean replyMode = false;
    /**
     * 被回复的评论id
     */
    private String sourceCommentId;
    /**
     * 回复评论的id
     */
    private String parentCommentId;

    /**
     * 举报选项
     */
    private List<InsReportResponse.DataBean> reportItems;
    /**
     * Built by showReportDialog once report options have loaded, then reused by later report taps
     * while reportItems is non-empty.
     */
    private InsReportDialog.Builder reportDialogBuilder;
    /**
     * Rebuilt by setupMoreMenu after each successful detail load; the more_action click uses it
     * directly, so it must exist before that button is tapped.
     */
    private MenuPopup.Builder menuPopupBuilder;
    /**
     * Replaced with a new instance on every bindIns call.
     */
    private InsLikeAdapter likeAdapter;
    /**
     * Built on the first forward tap and reused afterwards, so its listeners are attached only
     * once.
     */
    private ShareDialog.Builder shareDialog;

    /**
     * Plain launch; the caller does not receive the result intent that the handlers below set.
     */
    public static void startDetail(Context context, String insId) {
        Intent intent = new Intent(context, InsDetailActivity.class);
        intent.putExtra("insId", insId);
        context.startActivity(intent);
    }

    /**
     * The fragment receives RESULT_OK with either the updated post under "ins" or "delete" set to
     * true, depending on which action ran.
     */
    public static void startDetailForResult(Fragment fragment, String insId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), InsDetailActivity.class);
        intent.putExtra("insId", insId);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read once here; every request and the share link use this value as it stands.
        insId = getIntent().getStringExtra("insId");
        mTitle.setText("工地随手拍");
        // The more button gets its icon here, but setupMoreMenu makes it visible only after a
        // detail load succeeds.
        mMoreAction.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_ssp_more_normal));
        commentAdapter = new InsCommentAdapter();
        mComment.setLayoutManager(new LinearLayoutManager(mContext));
        mComment.setAdapter(commentAdapter);

        // Child clicks: head and user open the commenter's profile, and delete asks for
        // confirmation before calling deleteComment.
        commentAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.head:
                    case R.id.user:
                        // Both top-level rows and reply rows wrap a record, so a tap on either
                        // opens that commenter's profile.
                        PersonalInsActivity.start(mContext, commentAdapter.getData().get(position).t.getCreateId(),
                                commentAdapter.getData().get(position).t.getNickName());
                        break;
                    case R.id.delete:
                        final DoubleButtonDialog.Builder builder = new DoubleButtonDialog.Builder(mContext);
                        builder.setContentText("确认删除该条评论吗？");
                        builder.setEnsureText("删除");
                        builder.setEnsureListener(view1 -> {
                            // The position was captured when the row was tapped, and the record is
                            // looked up again only when the user confirms.
                            deleteComment(commentAdapter.getData().get(position).t.getSnapCommentSid(), position);
                            builder.dismiss();
                        });
                        builder.setCancelText("取消");
                        builder.setCancelListener(view1 -> builder.dismiss());
                        builder.show();
                        break;
                }
            }
        });

        // A tap on any comment row switches the input into reply mode aimed at that row.
        commentAdapter.setOnItemClickListener((adapter, view, position) -> {
            Log.d(TAG, "setOnItemClickListener() called");
            replyMode = true;
            InsCommentResponse.DataBean.RecordsBean data = commentAdapter.getData().get(position).t;
            if (data == null) {
                return;
            }
            // sourceCommentId always names the thread root while parentCommentId names the tapped
            // row. Tapping top-level comment A, whose source is empty, gives source A and parent
            // A. Tapping reply B whose source is A gives source A and parent B.
            sourceCommentId = TextUtils.isEmpty(data.getSourceCommentId()) ? data.getSnapCommentSid() : data
                    .getSourceCommentId();
            parentCommentId = data.getSnapCommentSid();
            mTvEditComment.setText("发送");
            // The keyboard opens with a hint naming the person being replied to, so the user can
            // see the target.
            KeyboardUtil.showKeyboard(mEtComment);
            mEtComment.setHint("回复" + data.getNickName() + "：");
        });

        // Load-more raises the page and then runs loadData, so the detail and likers are fetched
        // and the header rebound before loadComments requests the new page.
        commentAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadData();
        }, mComment);

        // Resetting to page 1 makes loadComments replace the list instead of appending to it.
        mSwipeLayout.setOnRefreshListener(() -> {
            page = 1;
            loadData();
        });

        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.theme_color));
    }

    @OnClick({R.id.back, R.id.more_action, R.id.tv_edit_comment, R.id.ll_like, R.id.ll_forward, R.id.ll_comment, R.id
            .head, R.id.user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
            case R.id.user:
                // Opens the post author's profile using the ins from the last detail load.
                PersonalInsActivity.start(mContext, ins.getCreateId(), ins.getNickName());
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.more_action:
                // Shows whichever single action setupMoreMenu put in the popup for this post.
                menuPopupBuilder.showAt(view);
                break;
            case R.id.tv_edit_comment:
                // An empty cached "ins_id" sends the user to CreateInsNameDialogActivity and
                // nothing is sent; liking is guarded by the same check.
                if (TextUtils.isEmpty((String) getCache("ins_id", ""))) {
                    CreateInsNameDialogActivity.start(mContext);
                    return;
                }

                // Only a field of length zero is rejected; text made only of spaces still goes to
                // the server.
                if (TextUtils.isEmpty(mEtComment.getText().toString())) {
                    showToast("请输入评论的内容");
                    return;
                }

                // replyMode was set by a comment row tap and cleared by the comment button or by a
                // successful reply, and it selects which request is sent.
                if (replyMode) {
                    sendReply();
                } else {
                    sendComment();
                }
                break;
            case R.id.ll_like:
                if (TextUtils.isEmpty((String) getCache("ins_id", ""))) {
                    CreateInsNameDialogActivity.start(mContext);
                    return;
                }

                toggleLike();
                break;
            case R.id.ll_forward:
                // Forwarding first asks for storage permission; after that it reshows the existing
                // dialog if it is hidden, or builds it the first time.
                PermissionUtils.requestPermissions(mContext, PermissionUtils.getStoragePermissions(), () -> {
                    if (shareDialog != null) {
                        if (!shareDialog.isShowing()) {
                            shareDialog.show();
                        }
                    } else {
                        showShareDialog();
                    }
                });
                break;
            case R.id.ll_comment:
                // Returns the input to new-comment mode, clearing any text and the reply target
                // hint, before opening the keyboard.
                mEtComment.setFocusable(true);
                mEtComment.setText(null);
                mEtComment.setHint("写评论");
                mTvEditComment.setText("评论");
                replyMode = false;
                KeyboardUtil.showKeyboard(mEtComment);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the normal back handling so it does not stay open over the
        // previous screen.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    protected ImmersionBar configImmersion(@NonNull ImmersionBar bar) {
        // Enables the bar helper's keyboard handling so the bottom comment input is not left under
        // the soft keyboard.
        return bar.keyboardEnable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ins_detail_new;
    }

    /**
     * The server toggles the like; the local flag and count change only after a code 0 reply.
     */
    private void toggleLike() {
        showLoading();
        RequestManager.updateStatus(insId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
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
                    public void onNext(BaseResponse<Object> r) {
                        if (r == null) {
                            return;
                        }

                        if (r.getCode() == 0) {
                            // The flag is flipped first so the count moves the right way: with 5
                            // likes and not liked, the flag becomes true and the count becomes 6;
                            // unliking from 6 gives 5.
                            ins.setIsLike(!ins.isIsLike());
                            ins.setLikenum(ins.getLikenum() + (ins.isIsLike() ? 1 : -1));
                            mTvLike.setText(getString(R.string.like_num, NumberFormatUtils.formatCount(ins
                                    .getLikenum())));
                            updateLikeIcon();

                            // The caller receives the post with its new like state and count.
                            Intent intent = new Intent();
                            intent.putExtra("ins", ins);
                            mContext.setResult(Activity.RESULT_OK, intent);
                            // Passing false refreshes the likers and rebinds the header without
                            // reloading comments.
                            loadLikes(false);
                        } else if (r.getCode() == 1) {
                            hideKeyboard();
                            Intent intent = new Intent();
                            intent.putExtra("delete", true);
                            mContext.setResult(RESULT_OK, intent);
                            finish();
                            showToast(r.getMsg());
                        } else {
                            showToast(r.getMsg());
                        }
                    }
                });
    }

    /**
     * Chooses the selected or default like icon from the current isIsLike flag.
     */
    private void updateLikeIcon() {
        Drawable iconDrawable = ins.isIsLike() ? ContextCompat.getDrawable(mContext,
                R.mipmap.icon_ssp_dz_selected) : ContextCompat.getDrawable(mContext,
                R.mipmap.icon_ssp_dz_default);
        mIvLike.setImageDrawable(iconDrawable);
    }

    /**
     * Sends the reply using the thread root and parent ids stored by the last comment row tap.
     */
    private void sendReply() {
        ReplyInsCommentBean commentBean = new ReplyInsCommentBean();
        commentBean.setComment(mEtComment.getText().toString());
        commentBean.setShotSid(insId);
        commentBean.setSourceCommentId(sourceCommentId);
        commentBean.setParentCommentId(parentCommentId);
        RequestManager.replyInsComment(commentBean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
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
                    public void onNext(BaseResponse<Object> r) {
                        if (r == null) {
                            return;
                        }

                        if (r.getCode() == 0) {
                            showToast("评论成功");
                            // The count is raised locally and written into the result intent
                            // before loadData replaces ins with the server's copy.
                            increaseCommentCount();
                            Intent intent = new Intent();
                            intent.putExtra("ins", ins);
                            setResult(Activity.RESULT_OK, intent);
                            // A full reload from page 1 is done so the new reply appears inside
                            // its thread.
                            page = 1;
                            loadData();

                            // Clears the input and returns the controls to new-comment mode, so
                            // the next send is a top-level comment.
                            mEtComment.setText(null);
                            mEtComment.setHint("写评论");
                            mTvEditComment.setText("评论");
                            replyMode = false;
                            hideKeyboard();
                        } else if (r.getCode() == 1) {
                            hideKeyboard();
                            Intent intent = new Intent();
                            intent.putExtra("delete", true);
                            setResult(RESULT_OK, intent);
                            finish();
                            showToast(r.getMsg());
                        } else {
                            showToast(r.getMsg());
                        }
                    }
                });
    }

    /**
     * The content sent is the name of the reason picked in the report dialog.
     */
    private void reportIns(String content) {
        RequestManager.submitComplaintReply(insId, content)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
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
                    public void onNext(BaseResponse<Object> r) {
                        if (r == null) {
                            return;
                        }
                        if (r.getCode() == 0) {
                            showToast("举报成功");
                        } else {
                            showToast(r.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs only when reportItems is empty. The options are copied into a new list and the dialog
     * is built right away; if the server returns an empty list, the dialog opens with no reasons
     * and the next report tap fetches again.
     */
    private void loadReportOptions() {
        RequestManager.getInsReport().compose(RxSchedulers.applySchedulers()).subscribe(new Observer<InsReportResponse>() {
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
            public void onNext(InsReportResponse r) {
                if (r == null) {
                    return;
                }
                if (r.getCode() == 0) {
                    List<InsReportResponse.DataBean> data = r.getData();
                    if (data != null) {
                        reportItems = new ArrayList<>();
                        reportItems.addAll(data);
                        showReportDialog();
                    }
                }
            }
        });
    }

    /**
     * Turns the spinner off only while it is running, so every completion path can call it.
     */
    private void stopRefreshing() {
        if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the web share content from the post and sends it to the chosen platform.
     */
    private void shareIns(SharePlatform platform) {
        UmengShare.ShareWebData shareData = new UmengShare.ShareWebData(mContext);

        shareData.setTitle("青禾通-工程领域移动考勤的领导者");
        // Descriptions are cut to the first 40 characters, so 120 characters of content give
        // characters 0 to 39, and 40 or fewer are used unchanged.
        if (ins.getContent().length() > 40) {
            shareData.setDescription(ins.getContent().substring(0, 40));
        } else {
            shareData.setDescription(ins.getContent());
        }

        shareData.setThumb(R.mipmap.ic_launcher);
        // The share link is a fixed public page with the post id appended as its query value.
        shareData.setUrl("http://www.share-host.example/publicShare/gysnapshot.html?shotshareId=" + insId);
        UmengHelper.share(mContext, platform, shareData,
                new UmengShare.ShareCallback() {
                    @Override
                    public void onSucceed(SharePlatform platform) {
                        // Here this refers to the callback object itself, not the activity.
                        ShareResultHandler.handleResult(this, platform);
                    }

                    @Override
                    public void onError(SharePlatform platform, Throwable error) {
                        InsDetailActivity.this.showToast(error.getMessage());
                    }

                    // A cancelled share is ignored.
                    @Override
                    public void onCancel(SharePlatform platform) {

                    }
                });
    }

    /**
     * First link of the load chain; on success it hands off to loadLikes and loadComments.
     */
    @Override
    protected void loadData() {
        showLoading();
        RequestManager.getInsDetail(insId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsDetailResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // After an error the chain stops, so likes and comments are not fetched
                        // and the spinner is ended here.
                        handleError(e);
                        stopRefreshing();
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
                    public void onNext(InsDetailResponse r) {
                        if (r == null) {
                            return;
                        }

                        if (r.getCode() == 0) {
                            InsDetailResponse.DataBean data = r.getData();
                            if (data != null) {
                                // ins is replaced only when data is present, but loadLikes runs on
                                // every code 0 reply.
                                ins = data;
                                // The menu is rebuilt on every load because its entries depend on
                                // isIsUser.
                                setupMoreMenu();
                            }
                            // Passing true continues the chain into loadComments once the likers
                            // are bound.
                            loadLikes(true);
                        } else if (r.getCode() == 1) {
                            showToast("该随手拍已经被删除");
                            Intent intent = new Intent();
                            intent.putExtra("delete", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            showToast(r.getMsg());
                            stopRefreshing();
                        }
                    }
                });
    }

    /**
     * Lowers the local count by one and reformats the label, so a count of 3 shows 2;
     * deleteComment calls it after a successful delete.
     */
    public void decreaseCommentCount() {
        ins.setCommnum(ins.getCommnum() - 1);
        mTvComment.setText(getString(R.string.comment_num, NumberFormatUtils.formatCount(ins
                .getCommnum())));
    }

    /**
     * Raises the local count by one and reformats the label after a successful comment or reply.
     */
    private void increaseCommentCount() {
        ins.setCommnum(ins.getCommnum() + 1);
        mTvComment.setText(getString(R.string.comment_num, NumberFormatUtils.formatCount(ins
                .getCommnum())));
    }

    /**
     * Sends the input text as a new top-level comment. On success it does a full reload like
     * sendReply, but it leaves the hint and button label as they were.
     */
    private void sendComment() {
        showLoading();
        RequestManager.updateRecordStatus(insId, mEtComment.getText().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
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
                    public void onNext(BaseResponse<Object> r) {
                        if (r == null) {
                            return;
                        }

                        if (r.getCode() == 0) {
                            showToast("评论成功");
                            increaseCommentCount();
                            Intent intent = new Intent();
                            intent.putExtra("ins", ins);
                            setResult(Activity.RESULT_OK, intent);
                            page = 1;
                            loadData();

                            mEtComment.setText(null);
                            hideKeyboard();
                        } else if (r.getCode() == 1) {
                            hideKeyboard();
                            Intent intent = new Intent();
                            intent.putExtra("delete", true);
                            setResult(RESULT_OK, intent);
                            finish();
                            showToast(r.getMsg());
                        } else {
                            showToast(r.getMsg());
                        }
                    }
                });
    }

    /**
     * Reached only from the DELETE item, which setupMoreMenu adds only for the user's own post. On
     * success the caller gets the delete flag and the screen closes.
     */
    private void deleteIns() {
        showLoading();
        RequestManager.cancelOrder(insId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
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
                    public void onNext(BaseResponse<Object> r) {
                        if (r == null) {
                            return;
                        }
                        if (r.getCode() == 0) {
                            showToast("删除成功");
                            hideKeyboard();
                            Intent intent = new Intent();
                            intent.putExtra("delete", true);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            showToast(r.getMsg());
                        }
                    }
                });
    }

    /**
     * On success the comment count drops by one, the comment list for the current page is
     * reloaded, and the result intent is updated. The server message is shown whatever the code.
     */
    private void deleteComment(String id, int position) {
        showLoading();
        // The request carries only the comment id; the position argument is not used in the
        // request or the callback.
        RequestManager.getStringInfo(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<String>>() {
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
                    public void onNext(BaseResponse<String> r) {
                        if (r == null) {
                            return;
                        }
                        if (r.getCode() == 0) {
                            decreaseCommentCount();
                            page = 1;
                            // Only the comments are reloaded, so the count shown comes from
                            // decreaseCommentCount and not from the server.
                            loadComments();
                            Intent intent = new Intent();
                            intent.putExtra("ins", ins);
                            setResult(Activity.RESULT_OK, intent);
                        }
                        showToast(r.getMsg());
                    }
                });
    }

    /**
     * Last link of the load chain. Page 1 replaces the adapter data and later pages append to it.
     */
    private void loadComments() {
        showLoading();
        RequestManager.getInsComments(insId, page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsCommentResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // Lowering the page lets the next scroll retry the same page: if page 3
                        // fails, page returns to 2 and the next load-more asks for 3 again.
                        if (page > 1) page--;
                        commentAdapter.loadMoreFail();
                        stopRefreshing();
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
                    public void onNext(InsCommentResponse r) {
                        if (r == null) {
                            if (page > 1) page--;
                            commentAdapter.loadMoreFail();
                            return;
                        }
                        if (r.getCode() == 0) {
                            InsCommentResponse.DataBean data = r.getData();
                            if (data != null) {
                                if (data.getRecords() != null) {
                                    List<InsCommentMultipleItem> multipleItems = new ArrayList<>();
                                    // An empty first page gets a single placeholder header row; an
                                    // empty later page adds nothing.
                                    if (data.getRecords().isEmpty()) {
                                        if (page == 1) {
                                            multipleItems.add(new InsCommentMultipleItem(true, "暂无评论"));
                                        }
                                    } else {
                                        for (InsCommentResponse.DataBean.RecordsBean comment : data
                                                .getRecords()) {
                                            // Top-level records become type 1 rows and each reply
                                            // follows its parent as a type 2 row, so threads
                                            // appear as one flat list.
                                            multipleItems.add(new InsCommentMultipleItem(1, comment));
                                            if (ListUtil.isNotEmpty(comment.getChildCommentList())) {
                                                for (InsCommentResponse.DataBean.RecordsBean child : comment
                                                        .getChildCommentList()) {
                                                    multipleItems.add(new InsCommentMultipleItem(2, child));
                                                }
                                            }
                                        }
                                        // Load-more is marked complete only when records arrived;
                                        // an empty page reaches the loadMoreEnd call below
                                        // instead.
                                        commentAdapter.loadMoreComplete();
                                    }

                                    if (page == 1) {
                                        commentAdapter.setNewData(multipleItems);
                                    } else {
                                        commentAdapter.addData(multipleItems);
                                    }
                                    // Only top-level records are counted here, not reply rows. A
                                    // page of 25 records with 40 replies shows 65 rows but still
                                    // counts as a full page; 24 records triggers the loadMoreEnd call.
                                    if (data.getRecords().size() < pageSize) {
                                        commentAdapter.loadMoreEnd();
                                    }
                                    stopRefreshing();
                                    return;
                                }
                            }
                        } else {
                            showToast(r.getMsg());
                        }
                        // Every path that did not return above ends here: null data, null records
                        // or a non-zero code. It makes the same loadMoreFail call as the error
                        // handler.
                        if (page > 1) page--;
                        commentAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * loadComment is true only from loadData; like toggles pass false so the comment list keeps
     * its place.
     */
    private void loadLikes(boolean loadComment) {
        showLoading();
        RequestManager.getInsLikeList(insId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsLikeListResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        stopRefreshing();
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
                    public void onNext(InsLikeListResponse r) {
                        if (r == null) {
                            return;
                        }
                        if (r.getCode() == 0) {
                            // Each successful likers reply rebinds the whole header from the
                            // current ins.
                            bindIns(ins, r.getData());
                            if (loadComment) {
                                loadComments();
                            }
                        } else {
                            showToast(r.getMsg());
                            stopRefreshing();
                        }
                    }
                });
    }

    /**
     * Fills the header from the given post and likers list; it runs again on every detail and like
     * refresh, so it rebuilds the tags and like grid each time.
     */
    private void bindIns(InsDetailResponse.DataBean ins, List<InsLikeListResponse.DataBean> likes) {
        // Posts without a head path show the bundled default avatar.
        if (TextUtils.isEmpty(ins.getHead())) {
            mHead.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ins_head));
        } else {
            ImageLoader.loadOssImage(mContext, ins.getHead(), mHead, 10);
        }

        mTvName.setText(ins.getNickName());
        mTvContent.setText(ins.getContent());
        mTvComment.setText(getString(R.string.comment_num, NumberFormatUtils.formatCount(ins.getCommnum())));
        mTvLike.setText(getString(R.string.like_num, NumberFormatUtils.formatCount(ins.getLikenum())));

        Drawable iconDrawable = ins.isIsLike() ? ContextCompat.getDrawable(mContext,
                R.mipmap.icon_ssp_dz_selected) : ContextCompat.getDrawable(mContext, R.mipmap.icon_ssp_dz_default);
        mIvLike.setImageDrawable(iconDrawable);

        // mIvMore is always hidden here; the menu uses mMoreAction instead.
        mIvMore.setVisibility(View.GONE);
        // createDate is parsed with the given pattern and turned into relative text; when that
        // text is empty, the date is shown in the shorter absolute form instead.
        String timeAgo = DateUtils.getTimeAgo(DateUtils.parseDateWithPattern("yyyy-MM-dd HH:mm:ss", ins
                .getCreateDate()));
        if (TextUtils.isEmpty(timeAgo)) {
            mTvTime.setText(DateUtils.reformatDateTime(ins.getCreateDate(), "yyyy-MM-dd HH:mm"));
        } else {
            mTvTime.setText(timeAgo);
        }

        updateLikeIcon();

        ArrayList<String> images = new ArrayList<>();
        // Empty media names are skipped and each remaining name is prefixed with the fixed media
        // base address to form a full URL.
        for (String pic : ins.getMediaList()) {
            if (!TextUtils.isEmpty(pic)) {
                images.add("https://media-bucket.example/" + pic);
            }
        }
        mNinePhoto.setData(images);
        // Makes this activity receive the image taps handled in onClickNinePhotoItem.
        mNinePhoto.setDelegate(this);

        String tag = ins.getTag();
        if (!TextUtils.isEmpty(tag)) {
            // Tags are split on semicolons, so "a;b;c" yields three chips. Old chips are cleared
            // only when the tag string is non-empty.
            String[] tips = tag.split(";");
            mFlow.removeAllViews();
            for (String tip : tips) {
                RoundTextView textView = (RoundTextView) mContext.getLayoutInflater().inflate(R.layout
                        .item_ins_detail_tip, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each chip gets a 10 dp right margin so neighbouring chips do not touch.
                lp.setMarginEnd(DensityUtils.dp2px(mContext, 10));
                lp.setMargins(0, 0, DensityUtils.dp2px(mContext, 10), 0);
                textView.setLayoutParams(lp);

                textView.setText(tip);
                mFlow.addView(textView);
            }
        }

        // Seven avatars per row; a new adapter is bound each time, which drops the previous
        // likers.
        mLikeList.setLayoutManager(new GridLayoutManager(mContext, 7));
        likeAdapter = new InsLikeAdapter();
        likeAdapter.bindToRecyclerView(mLikeList);
        // With no likers both the title and the grid are hidden; with likers only the grid is made
        // visible.
        if (ListUtil.isNotEmpty(likes)) {
            mLikeList.setVisibility(View.VISIBLE);
            likeAdapter.setNewData(likes);
        } else {
            mLikeTitle.setVisibility(View.GONE);
            mLikeList.setVisibility(View.GONE);
        }
    }

    /**
     * The more button is shown on every post; isIsUser decides which single action the menu holds:
     * DELETE on one's own post, REPORT on another's.
     */
    private void setupMoreMenu() {
        // Shown only once a detail load has succeeded, which also guarantees that menuPopupBuilder
        // exists before it can be tapped.
        mMoreAction.setVisibility(View.VISIBLE);
        menuPopupBuilder = new MenuPopup.Builder(mContext)
                .setBackgroundAlpha(0.6f);

        if (ins.isIsUser()) {
            menuPopupBuilder.addItem(OperationType.DELETE);
        } else {
            menuPopupBuilder.addItem(OperationType.REPORT);
        }

        menuPopupBuilder.setListener(new MenuPopup.MenuItemListener() {
            @Override
            public void onItemClick(BasePopupWindow window, OperationType type) {
                switch (type) {
                    case DELETE:
                        deleteIns();
                        break;
                    case REPORT:
                        // Cached options reuse the dialog built earlier; otherwise
                        // loadReportOptions fetches them and opens a new dialog.
                        if (ListUtil.isNotEmpty(reportItems)) {
                            reportDialogBuilder.show();
                        } else {
                            loadReportOptions();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the report dialog from reportItems at 80% of the screen width, so a 1080-pixel-wide
     * screen gives an 864-pixel dialog.
     */
    private void showReportDialog() {
        reportDialogBuilder = new InsReportDialog.Builder(mContext)
                .setGravity(Gravity.CENTER)
                .setWidth((int) (0.8 * DensityUtils.getScreenWidth(mContext)));

        if (ListUtil.isNotEmpty(reportItems)) {
            reportDialogBuilder.setReports(reportItems);
        }

        reportDialogBuilder.setReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the name of the selected reason as the report content, then closes the
                // dialog.
                reportIns(reportDialogBuilder.getSelectedName());
                reportDialogBuilder.dismiss();
            }
        });
        reportDialogBuilder.show();
    }

    /**
     * Builds the bottom share dialog with three platform buttons; each shares to its platform and
     * then dismisses the dialog.
     */
    private void showShareDialog() {
        shareDialog = new ShareDialog.Builder(mContext)
                .setGravity(Gravity.BOTTOM);
        shareDialog.setWeChatListener(view -> {
            shareIns(SharePlatform.WECHAT);
            shareDialog.dismiss();
        });

        shareDialog.setMomentListener(view -> {
            shareIns(SharePlatform.CIRCLE);
            shareDialog.dismiss();
        });

        shareDialog.setQqListener(view -> {
            shareIns(SharePlatform.QQ);
            shareDialog.dismiss();
        });

        shareDialog.show();
    }

    /**
     * Opens the full-screen image preview for the tapped image after storage permission is
     * granted.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model,
                                     List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        PermissionUtils.requestPermissions(mContext, PermissionUtils.getStoragePermissions(), new PermissionUtils
                .PermissionGrantedCallback() {
            @Override
            public void onGranted() {
                // Images saved from the preview go into the Download folder of external storage.
                File downloadDir = new File(Environment.getExternalStorageDirectory(), "Download");
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity
                        .IntentBuilder(mContext).saveImgDir(downloadDir);
                // One image is previewed alone. With several images the whole list is passed along
                // with the tapped index, so tapping the third of five opens the preview at index
                // 2.
                if (ninePhotoLayout.getItemCount() == 1) {
                    photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
                } else if (ninePhotoLayout.getItemCount() > 1) {
                    photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData()) // 当前预览的图片路径集合
                            .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
                }
                startActivity(photoPreviewIntentBuilder.build());
            }
        });
    }
}
