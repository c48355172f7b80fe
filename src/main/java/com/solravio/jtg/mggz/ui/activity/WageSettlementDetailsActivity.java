/*
 * Shows one month's salary settlement for a record: signed days, agreed rate, planned pay and
 * actual pay, with that month's payout records listed below. start passes the record id, project
 * id, month and showReal flag. initView reads them, sets the month header and puts a
 * SalaryNotConfirmFragment for the project and month into the container. loadData fetches the
 * detail by record id and fills the text views.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.SalaryNotConfirmDetailResponse;
import com.solravio.jtg.mggz.ui.fragment.SalaryNotConfirmFragment;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.NumberFormatUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WageSettlementDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.days)
    TextView mDays;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.should_pay)
    TextView mShouldPay;
    @BindView(R.id.real_pay)
    TextView mRealPay;
    @BindView(R.id.pay_date)
    TextView mPayDate;

    /**
     * Sent to the detail request; read from the "id" extra.
     */
    private String recordId;
    /**
     * Passed with month to the fragment that lists payouts.
     */
    private String projectId;
    /**
     * Month in yyyy-MM form, used both for the header and for the fragment.
     */
    private String month;
    /**
     * When true, actual pay is shown whatever the pay state; it defaults to false if the extra is
     * absent.
     */
    private boolean showReal;

    /**
     * Extra keys must match those read in initView.
     */
    public static void start(Context context, String id, String projectId, String month, boolean showReal) {
        Intent intent = new Intent(context, WageSettlementDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("projectId", projectId);
        intent.putExtra("month", month);
        intent.putExtra("showReal", showReal);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected void loadData() {
        // Needs recordId, which initView reads from the intent.
        RequestManager.getSalaryNotConfirmDetail(recordId).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<SalaryNotConfirmDetailResponse>() {
            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(SalaryNotConfirmDetailResponse response) {
                if (response != null && response.getCode() == 0) {
                    SalaryNotConfirmDetailResponse.DataBean data = response.getData();
                    if (data != null) {
                        mDays.setText(String.valueOf(data.getSignedDays()));
                        // The rate gets two decimals and a per-day unit when protocolSalaryType is
                        // 1, and a per-month unit for any other value.
                        mMoney.setText(NumberFormatUtils.formatTwoDecimals(data.getProtocolSalary()) + (data.getProtocolSalaryType() == 1 ? "元/日" : "元/月"));
                        mShouldPay.setText(NumberFormatUtils.formatTwoDecimals(data.getPlanSalaryAmount()));
                        // For example, payState 5 shows the actual amount; payState 3 with
                        // showReal false shows "--"; payState 3 with showReal true shows the
                        // amount.
                        if (data.getPayState() == 5 || showReal) {
                            mRealPay.setText(NumberFormatUtils.formatTwoDecimals(data.getSalaryAmount()));
                        } else {
                            mRealPay.setText("--");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        mTitle.setText("每月工资结算明细");

        recordId = getIntent().getStringExtra("id");
        projectId = getIntent().getStringExtra("projectId");
        month = getIntent().getStringExtra("month");
        showReal = getIntent().getBooleanExtra("showReal", false);
        // month must be in yyyy-MM form, because it is converted from that pattern into the
        // year-month header pattern.
        mPayDate.setText(DateUtils.convertDateFormat(month, "yyyy-MM", "yyyy年MM月") + "发放记录：");

        replaceFragment(R.id.fragment_container, SalaryNotConfirmFragment.createWithProjectAndMonth(projectId, month));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_settlement_details;
    }
}
