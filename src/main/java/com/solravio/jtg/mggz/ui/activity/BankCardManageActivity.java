/*
 * Summarizes the user's salary bank cards as three counts: total cards, bound and unbound.
 * loadData fetches the counts and drives the swipe-refresh indicator, and it reruns on a pull, on
 * RESULT_OK from the add or bind screens, and on an EventBus event with code 4. The activity
 * registers with EventBus in initView and unregisters in onDestroy, so events reach it only
 * between those two calls. onViewClicked routes taps to the card list, the bind or unbind project
 * screens, or the add-card screen.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.BindStatus;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BankCardCountResponse;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.app.helper.EventBusHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class BankCardManageActivity extends BaseActivity {

    /**
     * Both request codes lead to the same reload in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD = 0;
    private static final int REQUEST_CODE_BIND = 1;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.bank_card_num)
    TextView mBankCardNum;
    @BindView(R.id.bind_num)
    TextView mBindNum;
    @BindView(R.id.unbind_num)
    TextView mUnbindNum;
    @BindView(R.id.bind)
    RoundTextView mBind;

    public static void start(Context context) {
        Intent intent = new Intent(context, BankCardManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_manage;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBusHelper.register(this);
        mTitle.setText("工资银行卡管理");
        mSwipeLayout.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(mContext, R.color.theme_color));
        // A pull calls loadData directly, and loadData then manages the indicator itself.
        mSwipeLayout.setOnRefreshListener(this::loadData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the counts as shown.
        if (resultCode == Activity.RESULT_OK && (requestCode == REQUEST_CODE_ADD || requestCode == REQUEST_CODE_BIND)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Override
    protected void loadData() {
        // Set on every load, not only on pulls, so reloads from results and events also show the
        // spinner.
        mSwipeLayout.setRefreshing(true);
        RequestManager.getBankCardCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BankCardCountResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                        // Cleared here as well as in onComplete(), so a failed load also stops the
                        // refresh indicator.
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                        mSwipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BankCardCountResponse bankCardCountResponse) {
                        if (bankCardCountResponse != null) {
                            if (bankCardCountResponse.getCode() == 0) {
                                BankCardCountResponse.DataBean list = bankCardCountResponse.getData();
                                // The counts are turned into text by concatenating them with an
                                // empty string.
                                mBankCardNum.setText("" + list.getCardCount());
                                mBindNum.setText("" + list.getBindCount());
                                mUnbindNum.setText("" + list.getUnbindCount());
                                // The bind button takes white text and stroke while at least one
                                // card is unbound, and the FFFFF80 color otherwise. For example,
                                // an unbind count of 0 selects FFFFF80.
                                if(list.getUnbindCount() > 0) {
                                    mBind.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
                                    mBind.setStrokeColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.white));
                                }
                                else{
                                    mBind.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.FFFFF80));
                                    mBind.setStrokeColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.FFFFF80));
                                }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.ll_bank_card, R.id.ll_bind, R.id.ll_unbind, R.id.add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_bank_card:
                BankCardListActivity.start(mContext);
                break;
            case R.id.ll_bind:
                // The bind and unbind entries open the same screen with a different BindStatus and
                // share REQUEST_CODE_BIND, so either one can trigger the reload.
                BankCardBindProjectActivity.start(mContext, BindStatus.BIND, REQUEST_CODE_BIND);
                break;
            case R.id.ll_unbind:
                BankCardBindProjectActivity.start(mContext, BindStatus.UNBIND, REQUEST_CODE_BIND);
                break;
            case R.id.add:
                AddBankCardActivity.start(mContext, REQUEST_CODE_ADD);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event event) {
        // Only event code 4 causes a reload, and every other event code is ignored.
        if (event.getEventCode() == 4) {
            loadData();
        }
    }

}
