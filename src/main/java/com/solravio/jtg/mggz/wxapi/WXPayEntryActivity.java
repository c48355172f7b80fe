/*
 * Shows the checkout for one GoodsBean passed in the start intent: the total, an optional gold
 * deduction checkbox and a choice between WeChat and Alipay. loadData asks the server for an order
 * code and writes it into mOrderCode. pay later reads it back from that view, so the text view is
 * the only place the code is kept, and an empty view blocks payment. A successful payment sets
 * RESULT_OK and finishes, which the caller receives for the request code given to start. Both
 * loadData and the click handler rely on goods, which initViews reads from the intent.
 */
package com.solravio.jtg.mggz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.entity.GoodsBean;
import com.solravio.jtg.mggz.entity.OrderBean;
import com.solravio.jtg.mggz.entity.OrderResponse;
import com.solravio.jtg.mggz.entity.PayBean;
import com.solravio.jtg.mggz.utils.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Pays one order: the server issues the order code, and the order is completed only when the
 * server has the payment (WeChat, payType 1, or Alipay, payType 2) for it; otherwise it stays unpaid.
 */
public class WXPayEntryActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.goods_money)
    TextView mGoodsMoney;
    @BindView(R.id.checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.order_code)
    TextView mOrderCode;
    @BindView(R.id.wx_check)
    ImageView mWxCheck;
    @BindView(R.id.ali_check)
    ImageView mAliCheck;

    private GoodsBean goods;
    /**
     * 1 means WeChat and 2 means Alipay; the value is sent as PayBean.payType.
     */
    private int payType = 1;

    public static void start(Activity activity, GoodsBean goods, int requestCode) {
        // The goods travel as a Serializable extra under the key "goods", which initViews reads
        // back.
        activity.startActivityForResult(new Intent(activity, WXPayEntryActivity.class).putExtra("goods", goods), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_pay_entry;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("订单支付");
        goods = (GoodsBean) getIntent().getSerializableExtra("goods");
        // Gold is offered only when goldExRmb is non-null and parses to a positive number. For
        // example, null or "0" hides the checkbox.
        boolean gold = goods.goldExRmb != null && Double.parseDouble(goods.goldExRmb) > 0;
        mCheckBox.setVisibility(gold ? View.VISIBLE : View.GONE);
        if (gold) {
            mCheckBox.setText(getString(R.string.gold_ex_rmb, CommonUtils.formatPrice(goods.goldExRmb)));
        }
        mCheckBox.setOnCheckedChangeListener((button, checked) -> showMoney());
        showMoney();
        selectPayType(1);
    }

    private void showMoney() {
        // Example: unitPrice 30, quantity 2 and gold 10 give 50 when checked and 60 when
        // unchecked. When unchecked, goldExRmb is not parsed at all. Math.max keeps the display at
        // 0 when the gold exceeds the price, for example 5 − 10.
        double money = goods.unitPrice * goods.quantity - (mCheckBox.isChecked() ? Double.parseDouble(goods.goldExRmb) : 0);
        mGoodsMoney.setText(getString(R.string.rmb, CommonUtils.formatPrice(String.valueOf(Math.max(money, 0)))));
    }

    private void selectPayType(int type) {
        // The two icons are selected so that exactly one shows as chosen.
        payType = type;
        mWxCheck.setSelected(type == 1);
        mAliCheck.setSelected(type == 2);
    }

    @Override
    protected void loadData() {
        OrderBean bean = new OrderBean();
        bean.productId = goods.productId;
        bean.quantity = goods.quantity;
        showLoading();
        // Only productId and quantity are sent. The server returns the order code as the response
        // data, which is stored as the view's text.
        RequestManager.generateOrderCode(bean).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<OrderResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(OrderResponse response) {
                // On a non-zero code the order code view stays empty, so a later pay refuses with
                // a toast.
                if (response.getCode() == 0) {
                    mOrderCode.setText(String.valueOf(response.getData()));
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    private void pay() {
        // The order code is read from the view, so a failed or still-running order request leaves
        // it empty and stops payment here.
        if (mOrderCode.getText().length() == 0) {
            showToast("订单生成失败");
            return;
        }
        PayBean bean = new PayBean();
        bean.orderCode = mOrderCode.getText().toString();
        bean.payType = payType;
        // useGold only tells the server whether to apply the deduction; the amount shown on screen
        // is never sent.
        bean.useGold = mCheckBox.isChecked();
        showLoading();
        RequestManager.addPayOrder(bean).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getCode() == 0) {
                    showToast(response.getData());
                    // RESULT_OK is set only on this path; back or a failed payment leaves the
                    // default result.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    public void onViewClicked(View view) {
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wx_container:
                selectPayType(1);
                break;
            case R.id.zfb_container:
                selectPayType(2);
                break;
            case R.id.confirm:
                pay();
                break;
        }
    }
}
