package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.MessageResponse;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import c.d.a.c.a.f_2;
import d.a.i0;
import d.a.u0.c_2;

/**
 * 金币列表.
 */
public class GoldCoinFragment extends BaseRecyclerFragment<MessageResponse.DataBean.RecordsBean> {

    /**
     * The empty bundle still makes getArguments() return non-null, though nothing is read from it.
     */
    public static GoldCoinFragment newInstance() {
        Bundle args = new Bundle();
        GoldCoinFragment fragment = new GoldCoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The gold-coin list is filled from the paged message list, using currentPage and pageSize
        // from the base class.
        RequestManager.getMessageListPaged(currentPage, pageSize)
                .w0(RxSchedulers.applySchedulers())
                .f(new i0<MessageResponse>() {

                    @Override
                    public void c(c_2 d) {
                        addDisposable(d);
                    }

                    @Override
                    public void g(MessageResponse messageResponse) {
                        MessageResponse.DataBean responseData = messageResponse.getData();
                        // A null data block leaves the list and the activity result unchanged.
                        // Otherwise the records are shown and the host activity gets RESULT_OK.
                        if (responseData != null) {
                            setData(responseData.getRecords());
                            activity.setResult(Activity.RESULT_OK);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        onError2(e);
                    }

                    @Override
                    public void b() {
                        // Only this path hides the refresh indicator; failures go to onError2.
                        hideRefresh();
                    }
                });
    }

    @Override
    protected void convertItem(f_2 baseViewHolder, MessageResponse.DataBean.RecordsBean dataBean) {
        super.convertItem(baseViewHolder, dataBean);
        // The name goes through Html.fromHtml, so markup in it is rendered; time and description
        // are plain text.
        baseViewHolder.M(R.id.time, dataBean.getCreateTime())
                    .M(R.id.content, dataBean.getDescs())
                    .M(R.id.title, Html.fromHtml(dataBean.getName()));

    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_gold_coin_layout;
    }

}
