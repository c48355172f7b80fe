/*
 * Lists monthly wage settlements for one project, page by page, with the project id read from the
 * "projectId" argument in bindViews. Each row shows the month, signed days, agreed salary with its
 * unit, planned amount and, once paid, the real amount. Tapping the month cell opens
 * WageSettlementDetailsActivity for that row's salary id and month. Refresh is switched off.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.WageSettlementListResponse;
import com.solravio.jtg.mggz.ui.activity.WageSettlementDetailsActivity;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.mggz.utils.NumberFormatUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 月工资结算
 */
public class WageSettlementFragment extends BaseRecyclerFragment<WageSettlementListResponse.DataBean.RecordsBean> {
    
    private String projectId;

    public static WageSettlementFragment newInstanceWithProjectId(String projectId) {
        WageSettlementFragment fragment = new WageSettlementFragment();
        Bundle args = new Bundle();
        args.putString("projectId", projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // projectId is read when the request is built, so it is null if no arguments were given.
        RequestManager.getWageSettlementList(currentPage, pageSize, projectId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WageSettlementListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WageSettlementListResponse wageSettlementResponseResultBean) {
                        // Unlike the other lists, the response code is not checked here, and any
                        // non-null data block goes to setData.
                        if (wageSettlementResponseResultBean != null) {
                            WageSettlementListResponse.DataBean data = wageSettlementResponseResultBean.getData();
                            if (data != null){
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
                        hideLoading();
                    }
                });
    }


    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
        }
        // Fires only for child views registered with addOnClickListener in convertItem, which here
        // is the month cell. The final false is passed through as given.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            if (view.getId() == R.id.month) {
                WageSettlementDetailsActivity.start(activity,
                        getItem(position).getSalaryJid(),
                        projectId,
                        getItem(position).getSalaryMonth(),
                        false);
            }
        });
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, WageSettlementListResponse.DataBean.RecordsBean dataBean) {
        super.convertItem(baseViewHolder, dataBean);
        // The month keeps only the MM part of a yyyy-MM value. Signed days are cast to int, so
        // 21.5 shows as 21天.
        baseViewHolder.setText(R.id.month, DateUtils.convertDateFormat(dataBean.getSalaryMonth(), "yyyy-MM", "MM"))
                .setText(R.id.days, (int)(dataBean.getSignedDays()) + "天")
                .setText(R.id.daily_salary, NumberFormatUtils.formatTwoDecimals(dataBean.getProtocolSalary()) +
                        (dataBean.getProtocolSalaryType() == 1 ? "元/日" : "元/月"))
                .setText(R.id.should_pay, NumberFormatUtils.formatTwoDecimals(dataBean.getPlanSalaryAmount()))
                .addOnClickListener(R.id.month);
        // Only pay state 5 shows the real amount. Every other state shows --, so recycled rows
        // never keep an old amount.
        if (dataBean.getPayState() == 5) {
            baseViewHolder.setText(R.id.real_pay, NumberFormatUtils.formatTwoDecimals(dataBean.getSalaryAmount()));
        } else {
            baseViewHolder.setText(R.id.real_pay, "--");
        }
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_wage_settlement;
    }

}
