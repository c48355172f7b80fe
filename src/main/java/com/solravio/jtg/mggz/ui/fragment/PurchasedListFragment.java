/*
 * Shows the user's purchased orders and handles the per-order actions: confirming receipt, asking
 * for a refund and copying the order code. loadData requests one page through
 * RequestManager.getOrderList with the base class's currentPage and pageSize and puts the records
 * into the list. convertItem draws each order and registers its child views as click targets; the
 * child-click listener in bindViews dispatches on the view id to a confirmation dialog, a refund
 * popup or the clipboard. confirmReceipt updates the tapped row in place after the server accepts
 * it, while refund only reports the outcome and leaves the list unchanged.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.base.aop.SingleClick;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.OrderListResponse;
import com.solravio.jtg.app.helper.ClipboardHelper;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonDialog;
import com.solravio.jtg.mggz.ui.popup.RefundPopup;
import com.solravio.jtg.mggz.utils.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PurchasedListFragment extends BaseRecyclerFragment<OrderListResponse.DataBean.RecordsBean> {

    public static PurchasedListFragment newInstance() {
        Bundle bundle = new Bundle();
        PurchasedListFragment fragment = new PurchasedListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, OrderListResponse.DataBean.RecordsBean item) {
        super.convertItem(holder, item);
        // The image path is appended to a fixed base address; -1 is passed unchanged as the last
        // loader argument.
        ImageLoader.loadImageWithResize(holder.itemView.getContext(), "https://files.example/" + item.getWindowUrl(),
                (ImageView) holder.getView(R.id.goods_pic), -1);
        holder.setText(R.id.title, item.getProductName())
                .setText(R.id.price, getString(R.string.rmb, item.getPayAmount()))
                .setText(R.id.time, item.getPayTime())
                .setText(R.id.order_code, item.getOrderCode())
                .addOnClickListener(R.id.confirm)
                .addOnClickListener(R.id.more_action)
                .addOnClickListener(R.id.copy);

        int deliveryStatus = item.getDeliveryStatus();
        TextView confirm = holder.getView(R.id.confirm);
        // Only status 1 leaves the button enabled, so confirming receipt can be started only from
        // that state; statuses outside 0 to 2 hide the button.
        if (deliveryStatus == 0) {
            //待发货
            confirm.setEnabled(false);
            confirm.setText("待发货");
            confirm.setVisibility(View.VISIBLE);
        } else if (deliveryStatus == 1) {
            //待签收
            confirm.setEnabled(true);
            confirm.setText("确认收货");
            confirm.setVisibility(View.VISIBLE);
        } else if (deliveryStatus == 2) {
            //已签收
            confirm.setEnabled(false);
            confirm.setText("已签收");
            confirm.setVisibility(View.VISIBLE);
        } else {
            confirm.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_purchased_layout;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The last argument is always 1 here; the page number and size come from the base class.
        RequestManager.getOrderList(currentPage, pageSize, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<OrderListResponse>() {
                    @Override
                    public void onNext(OrderListResponse response) {
                        // The response is read without a null check; a non-zero code or null data
                        // leaves the list as it was.
                        if (response.getCode() == 0) {
                            OrderListResponse.DataBean data = response.getData();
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
                        // Completion ends the pull-to-refresh indicator rather than a loading
                        // dialog.
                        hideRefresh();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.confirm) {
                new DoubleButtonDialog.Builder(hostActivity)
                        .setContentText("确认收到货了吗？")
                        .setCancelText("取消")
                        .setEnsureText("确定")
                        .setOnClickListener(R.id.tv_cancel, (dialog, dialogView) -> dialog.dismiss())
                        .setOnClickListener(R.id.tv_ensure, (dialog, dialogView) -> {
                            dialog.dismiss();
                            // position is the row index captured at tap time and is used again
                            // when the request succeeds.
                            confirmReceipt(getItem(position).getId(), position);
                        }).show();
            } else if (view.getId() == R.id.more_action) {
                // The refund entry is enabled only while paidTime is at most 7200 (2*60*60) and
                // the order is not yet signed; paidTime 3600 with status 1 enables it, and
                // paidTime 7201 or status 2 disables it.
                boolean refundBtnEnabled = getItem(position).getPaidTime() <= 2 * 60 * 60 && getItem(
                        position).getDeliveryStatus() != 2;
                // Refunding takes two steps: the popup entry closes the popup and then opens a
                // confirmation dialog, and only its ensure button sends the request.
                new RefundPopup.Builder(getContext())
                        .setOnClickListener(R.id.refund, (window, windowView) -> {
                            window.dismiss();
                            new DoubleButtonDialog.Builder(hostActivity)
                                    .setContentText("退款金额为你实际支付的金额，金币兑换的数额不予退还，金币不予退还，确定要退款吗？")
                                    .setCancelText("取消")
                                    .setEnsureText("确定")
                                    .setOnClickListener(R.id.tv_cancel, (dialog, dialogView) -> dialog.dismiss())
                                    .setOnClickListener(R.id.tv_ensure, (dialog, dialogView) -> {
                                        dialog.dismiss();
                                        refund(getItem(position).getId());
                                    }).show();
                        })
                        .setRefundEnabled(refundBtnEnabled)
                        .showAsDropDown(view);
            } else if (view.getId() == R.id.copy) {
                // Copies the order code under the clip label "orderCode" and confirms with a
                // toast.
                ClipboardHelper.copyText(hostActivity, "orderCode", getItem(position).getOrderCode());
                showToast("复制成功");
            }
        });
    }

    /**
     * Sends the order id through RequestManager.deleteRecord, with a loading dialog shown until
     * the request completes.
     */
    private void confirmReceipt(String orderId, int position) {
        showLoading();
        RequestManager.deleteRecord(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("签收成功");
                            // Marks the row as signed and redraws only that row, so the button
                            // turns into the disabled "已签收" state without reloading the page.
                            adapter.getData().get(position).setDeliveryStatus(2);
                            adapter.notifyItemChanged(position);
                        } else {
                            // A non-zero code shows a fixed failure message and leaves the row
                            // unchanged.
                            showToast("签收失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to onErrorBase, which is left to clear any loading state,
                        // since onComplete is not called after an error.
                        onErrorBase(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @SingleClick
    private void refund(String orderId) {
        showLoading();
        RequestManager.deleteDraftIns(orderId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            showToast("退款成功，48小时原路退款");
                        } else {
                            // A non-zero code shows the server message as it is.
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase(e);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the loading dialog shown at the start of refund.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
