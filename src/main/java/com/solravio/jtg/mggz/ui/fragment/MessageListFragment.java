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

import d.a.i0;
import d.a.u0.c_2;

import java.util.List;

/**
 * Paged list of message records. Tapping a row opens its detail and, if the row is unread, also
 * sends the read request.
 */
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
        RequestManager.unbindProject(msgId)
                .w0(RxSchedulers.applySchedulers())
                .f(new MarkReadCallback(this, position));
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Only a first-page load asks the parent MessageFragment to refresh its drawer messages.
        // Later pages skip this, and so does any other parent.
        if (currentPage == 1 && getParentFragment() instanceof MessageFragment) {
            ((MessageFragment)getParentFragment()).refreshDrawerMsgs();
        }
        RequestManager.getMessageList(currentPage, pageSize)
                .w0(RxSchedulers.applySchedulers())
                .f(new i0<MessageResponse>() {
                    @Override
                    public void a(Throwable e) {
                        MessageListFragment.this.onError2(e);
                    }

                    @Override
                    public void b() {
                        MessageListFragment.this.hideLoading();
                    }

                    @Override
                    public void c(c_2 d2) {
                        MessageListFragment.this.addDisposable(d2);
                    }

                    @Override
                    public void g(MessageResponse response) {
                        // A non-zero code or missing records leave the list as it was, and no
                        // error is shown.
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
        adapter.F1((adapter, view, position) -> {
            MessageResponse.DataBean.RecordsBean recordsBean = getItem(position);
            // Any hasRead other than 1 counts as unread. The detail screen opens right away either
            // way, without waiting for the read request.
            if (recordsBean.getHasRead() != 1) {
                readMsg(recordsBean.getUmSid(), position);
            }
            MessageDetailActivity.start(getContext(), getItem(position));
        });
    }

    @Override
    protected void convertItem(c.d.a.c.a.f_2 helper, MessageResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        helper.M(R.id.time, item.getCreateTime())
                .M(R.id.content, item.getDescs())
                .M(R.id.title, Html.fromHtml(item.getName()))
                .s(R.id.status, item.getHasRead() == 2);
    }

    public List<MessageResponse.DataBean.RecordsBean> getRecordList() {
        return adapter.Q();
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
