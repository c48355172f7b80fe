/*
 * Shows the user's trade messages page by page; each row has a time, a type title rendered from
 * HTML, a picture and the message text. For messages whose dsType is "13", the last occurrence of
 * a fixed link phrase in the text becomes tappable and opens GoodsDetailActivity with the row's
 * apply jid. Every page that loads with data also marks the host activity RESULT_OK.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.MessageResponse;
import com.solravio.jtg.mggz.entity.TradeMsgResponse;
import com.solravio.jtg.mggz.ui.activity.GoodsDetailActivity;
import com.solravio.jtg.mggz.utils.ImageLoader;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TradeMessageFragment extends BaseRecyclerFragment<MessageResponse.DataBean.RecordsBean> {

    public static TradeMessageFragment newInstance() {
        // The arguments bundle is empty; the list request depends only on paging.
        Bundle args = new Bundle();
        TradeMessageFragment fragment = new TradeMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_trade_message_layout;
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getTradeMessages(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<TradeMsgResponse>>() {
                    @Override
                    public void onNext(BaseResponse<TradeMsgResponse> response) {
                        // Any non-null data counts as success; the page goes to setData and the
                        // host is marked RESULT_OK on every such page.
                        TradeMsgResponse data = response.getData();
                        if (data != null) {
                            setData(data.getRecords());
                            activity.setResult(Activity.RESULT_OK);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onRequestFailed(throwable);
                    }

                    @Override
                    public void onComplete() {
                        // Completion calls hideRefresh rather than hideLoading.
                        hideRefresh();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MessageResponse.DataBean.RecordsBean item) {
        super.convertItem(holder, item);
        final String descs = item.getDescs();
        final String dsType = item.getDsType();

        TextView message = holder.getView(R.id.content);
        // Only messages of type "13" get a clickable span; every other type shows plain text.
        if (TextUtils.equals(dsType, "13")) {
            SpannableString spannableString = new SpannableString(descs);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // The jid is read when the span is tapped, not when the row is bound, and an
                    // empty jid opens nothing.
                    String jid = item.getWorkerApplyToProjectJid();
                    if (!TextUtils.isEmpty(jid)) {
                        GoodsDetailActivity.launch(holder.itemView.getContext(), jid);
                    }
                }
            };
            // The span covers the four characters of the link phrase, starting at its last
            // occurrence; for a 20-character text that ends with the phrase, it runs from index 16
            // to 20.
            spannableString.setSpan(clickableSpan, descs.lastIndexOf("点击查看"), descs.lastIndexOf("点击查看") + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setText(spannableString);
            // LinkMovementMethod is needed for the TextView to pass taps on to the ClickableSpan.
            message.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            message.setText(descs);
        }

        holder.setText(R.id.time, item.getCreateTime())
                .setText(R.id.message_type, Html.fromHtml(item.getName()));
        ImageView imgView = holder.getView(R.id.goods_pic);
        // Joins the image path to the storage base address; the final -1 is passed to ImageLoader
        // as it is.
        ImageLoader.loadOssImage(holder.itemView.getContext(), "https://storage.example/" + item.getImgUrl(), imgView, -1);
    }
}
