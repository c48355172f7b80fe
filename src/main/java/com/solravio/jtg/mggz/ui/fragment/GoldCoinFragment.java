/*
 * Shows a paged list of message records fetched from the message-list request, binding each
 * record's time, description and HTML-rendered name into a row. loadData sends the request with
 * the inherited page counters and hands the records to setData. When a response carries data, the
 * host activity's result is set to RESULT_OK.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.MessageResponse;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 金币列表.
 */
public class GoldCoinFragment extends BaseRecyclerFragment<MessageResponse.DataBean.RecordsBean> {

    /**
     * Attaches an empty Bundle, so getArguments returns non-null even though no keys are read from
     * it.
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
        // super.loadData runs first, and the inherited currentPage and pageSize are read when the
        // request is built.
        RequestManager.getMessageListPaged(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MessageResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MessageResponse messageResponse) {
                        MessageResponse.DataBean responseData = messageResponse.getData();
                        // A null data block skips both setData and the result, so RESULT_OK is set
                        // only after a response with data, even one whose records list is empty.
                        if (responseData != null) {
                            setData(responseData.getRecords());
                            activity.setResult(Activity.RESULT_OK);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // Only this path hides the refresh indicator; failures go to onRequestFailed.
                        hideRefresh();
                    }
                });
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, MessageResponse.DataBean.RecordsBean dataBean) {
        super.convertItem(baseViewHolder, dataBean);
        // The name passes through Html.fromHtml so any markup in it shows as styled text, while
        // time and description are set as plain strings.
        baseViewHolder.setText(R.id.time, dataBean.getCreateTime())
                    .setText(R.id.content, dataBean.getDescs())
                    .setText(R.id.title, Html.fromHtml(dataBean.getName()));

    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_gold_coin_layout;
    }

}
