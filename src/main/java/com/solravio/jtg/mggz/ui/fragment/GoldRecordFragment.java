/*
 * Shows a paged list of gold coin records, each with its time, message and a signed amount. A
 * direction of 0 shows "+num" in one color; any other direction shows "-num" in another.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.GoldRecordResponse;
import com.solravio.jtg.app.helper.TextColorHelper;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GoldRecordFragment extends BaseRecyclerFragment<GoldRecordResponse.RecordsBean> {
    /**
     * Attaches an empty argument bundle to the new fragment.
     */
    public static GoldRecordFragment newInstance() {
        Bundle args = new Bundle();
        GoldRecordFragment fragment = new GoldRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getGoldRecords(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<GoldRecordResponse>>() {
                    @Override
                    public void onNext(BaseResponse<GoldRecordResponse> response) {
                        // The response and its code are used without checks; only a null data
                        // object is skipped.
                        GoldRecordResponse data = response.getData();
                        if (data != null) {
                            setData(data.getRecords());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh indicator when the page stream completes.
                        hideRefresh();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, GoldRecordResponse.RecordsBean item) {
        super.convertItem(holder, item);
        Context context = holder.itemView.getContext();
        holder.setText(R.id.time, item.getCreateTime())
                .setText(R.id.content, item.getMsg());
        int num = item.getNum();
        String n;
        int color;
        // For num 5, direction 0 gives "+5" and direction 1 gives "-5".
        if (item.getDirection() == 0) {
            n = "+" + num;
            color = ContextCompat.getColor(context, R.color.FFF56B);
        } else {
            n = "-" + num;
            color = ContextCompat.getColor(context, R.color.FF6CBD);
        }
        // The color span runs from 0 to n.length(), so the sign and the digits share one color.
        holder.setText(R.id.num, TextColorHelper.createColoredText(n, color, 0, n.length()));
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_gold_coin_detail_layout;
    }
}
