/*
 * Lists orders page by page, showing each one's refund and order times, and lets the user copy an
 * order number. loadData requests the order list with the fixed third argument 2 and hands the
 * records to the base list. convertItem fills each row and registers its copy button, and
 * bindViews turns taps on that button into a clipboard copy.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.OrderListResponse;
import com.solravio.jtg.app.helper.ClipboardHelper;
import com.solravio.jtg.mggz.utils.ImageLoader;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RefundedOrderFragment extends
        BaseRecyclerFragment<OrderListResponse.DataBean.RecordsBean> {

    /**
     * The arguments bundle is empty, and nothing is read back from it.
     */
    public static RefundedOrderFragment newInstance() {
        Bundle args = new Bundle();
        RefundedOrderFragment fragment = new RefundedOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getOrderList(currentPage, pageSize, 2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OrderListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OrderListResponse orderCheckResponse) {
                        // Only a zero code updates the list; other codes leave it as it is and
                        // show no message.
                        if (orderCheckResponse.getCode() == 0) {
                            OrderListResponse.DataBean data = orderCheckResponse.getData();
                            if (data != null) {
                                setData(data.getRecords());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the pull-to-refresh state, unlike the sibling fragments, which hide
                        // a loading view here.
                        hideRefresh();
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            final int resId = view.getId();
            // Only the copy button is handled. The position comes from the adapter, so the copied
            // code belongs to the tapped row.
            if (resId == R.id.copy) {
                OrderListResponse.DataBean.RecordsBean item = getItem(position);
                ClipboardHelper.copy(activity, "orderCode", item.getOrderCode());
                showToast("复制成功");
            }
        });
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_refunded_layout;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, OrderListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // The image address is a fixed base plus the record's window path, and -1 is passed to the
        // loader unchanged.
        ImageLoader.loadOssImageSmall(
                helper.itemView.getContext(),
                "https://images.example/" + item.getWindowUrl(),
                (ImageView) helper.getView(R.id.goods_pic),
                -1);
        helper.setText(R.id.title, item.getProductName())
                .setText(R.id.price, getString(R.string.rmb, item.getPayAmount()))
                .setText(R.id.refunded_time, item.getRefundTime())
                .setText(R.id.order_time, item.getPayTime())
                .setText(R.id.order_code, item.getOrderCode())
                .addOnClickListener(R.id.copy);
    }
}
