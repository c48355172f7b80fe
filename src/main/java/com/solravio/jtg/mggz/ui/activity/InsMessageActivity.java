/*
 * Lists unread likes and comments on the user's posts, using BaseRecyclerActivity for the list.
 * loadData requests the messages, filtered by the likeUserUid extra that start put on the intent,
 * and passes a successful reply to setData. convertItem fills each row, and a row click opens the
 * post's detail by its shot id. Load-more is off, so the whole list comes from a single request.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerActivity;
import com.solravio.jtg.mggz.entity.InsNotReadMessageResponse;
import com.solravio.jtg.mggz.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Post messages: the unread likes and comments on the user's posts (only those of one user when a push names
 * likeUserUid). A row opens the post.
 */
public class InsMessageActivity extends BaseRecyclerActivity<InsNotReadMessageResponse.DataBean> {

    public static void start(Context context, String likeUserUid) {
        Intent intent = new Intent(context, InsMessageActivity.class);
        intent.putExtra("likeUserUid", likeUserUid);
        // Starting an activity from a context that is not an Activity, such as the application or
        // a service, requires FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "随手拍消息";
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_ins_message;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // getItem(position) returns the row's message, and its shot sid identifies the post that
        // opens.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> InsDetailActivity.startDetail(mContext, getItem(position).getShotSid()));
    }

    @Override
    protected void convertItem(BaseViewHolder holder, InsNotReadMessageResponse.DataBean item) {
        // A message with a null comment is shown as a like with fixed text. Otherwise the comment
        // is shown after a fixed prefix, so an empty comment still counts as a comment.
        holder.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_content, item.getComment() == null ? "赞了你的随手拍" : "评论了你：" + item.getComment())
                .setText(R.id.tv_time, item.getCreateDate());
        ImageLoader.loadInsHead(mContext, item.getHead(), holder.getView(R.id.head), 10);
    }

    @Override
    protected void loadData() {
        // The base class's loadData runs before the request is sent.
        super.loadData();
        // The extra is read on every load and passed as it is, including null when start was given
        // null.
        RequestManager.getNoReadInsMessages(getIntent().getStringExtra("likeUserUid"))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<InsNotReadMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(InsNotReadMessageResponse response) {
                        // A null response or a non-zero code counts as a failure. onRequestFailed
                        // receives null in that case because no exception exists.
                        if (response != null && response.getCode() == 0) {
                            setData(response.getData());
                        } else {
                            onRequestFailed(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
