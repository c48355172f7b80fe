/*
 * Shows the paged message list, loading each page from the server through RequestManager and
 * passing the records to the base recycler fragment via setData. Tapping a row opens the message
 * detail screen. When the row's hasRead flag is not 1, the tap first fires a mark-read request
 * whose reply goes to MarkReadCallback, which sets the flag and rebinds the row. Loading page 1
 * also asks an enclosing MessageFragment to refresh its drawer messages.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.text.Html;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.base.aop.SingleClick;
import com.solravio.jtg.mggz.entity.MessageResponse;
import com.solravio.jtg.mggz.ui.activity.MessageDetailActivity;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MessageListFragment extends BaseRecyclerFragment<MessageResponse.DataBean.RecordsBean> {


    public static MessageListFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Marks the message as read on the server; repeated quick clicks are ignored
    @SingleClick
    private void readMsg(String msgId, int position) {
        // The request is keyed by the message id; the callback keeps this fragment and the clicked
        // adapter position so it can update that row when the reply arrives.
        RequestManager.unbindProject(msgId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new MarkReadCallback(this, position));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only the first page triggers the drawer refresh, so loading further pages does not
        // repeat it; the call is skipped when the parent is not a MessageFragment.
        if (currentPage == 1 && getParentFragment() instanceof MessageFragment) {
            ((MessageFragment)getParentFragment()).refreshDrawerMsgs();
        }
        RequestManager.getMessageList(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MessageResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        MessageListFragment.this.onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        MessageListFragment.this.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d2) {
                        MessageListFragment.this.addDisposable(d2);
                    }

                    @Override
                    public void onNext(MessageResponse response) {
                        // A null body, a nonzero code or missing records end the page quietly:
                        // neither setData nor onRequestFailed is called, and hiding the loading
                        // state is left to onComplete.
                        if (response == null || response.getCode() != 0) {
                            return;
                        }
                        MessageResponse.DataBean data = response.getData();
                        if (data == null || data.getRecords() == null) {
                            return;
                        }
                        MessageListFragment.this.setData(data.getRecords());
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MessageResponse.DataBean.RecordsBean recordsBean = getItem(position);
            // The detail screen opens right away whether or not the mark-read request succeeds;
            // that request runs asynchronously and is not awaited.
            if (recordsBean.getHasRead() != 1) {
                readMsg(recordsBean.getUmSid(), position);
            }
            MessageDetailActivity.start(getContext(), getItem(position));
        });
    }

    @Override
    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder helper, MessageResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // The title is parsed as HTML, so markup in the name is rendered rather than shown as raw
        // text.
        helper.setText(R.id.time, item.getCreateTime())
                .setText(R.id.content, item.getDescs())
                .setText(R.id.title, Html.fromHtml(item.getName()))
                .setGone(R.id.status, item.getHasRead() == 2);
    }

    public List<MessageResponse.DataBean.RecordsBean> getRecordList() {
        return adapter.getData();
    }

    @Override
    protected String getEmptyText() {
        return "暂无消息";
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_message_layout;
    }
}
