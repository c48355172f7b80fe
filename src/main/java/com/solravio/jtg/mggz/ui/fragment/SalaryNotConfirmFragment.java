/*
 * Lists unconfirmed salary records page by page for one project and month. Both values are taken
 * from arguments in bindViews and read by loadData each time a request is built. Each row shows
 * the apply and approval dates, the record's name as approver, the pay-roll-day amount to two
 * decimals and the content text. Refresh is switched off, and onComplete hides the loading
 * indicator.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.SalaryNotConfirmListResponse;
import com.solravio.jtg.mggz.utils.NumberFormatUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import com.chad.library.adapter.base.BaseViewHolder;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 未确认工资详情列表
 */
public class SalaryNotConfirmFragment extends BaseRecyclerFragment<SalaryNotConfirmListResponse.DataBean.RecordsBean> {

    private String projectId;
    private String month;

    /**
     * The keys "project_id" and "month" must match the ones bindViews reads.
     */
    public static SalaryNotConfirmFragment createWithProjectAndMonth(String projectId, String month) {
        SalaryNotConfirmFragment fragment = new SalaryNotConfirmFragment();
        Bundle args = new Bundle();
        args.putString("project_id", projectId);
        args.putString("month", month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // projectId and month are null if no arguments were set, and they are sent as they are.
        RequestManager.getSalaryNotConfirmList(currentPage, pageSize, projectId, month)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SalaryNotConfirmListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SalaryNotConfirmListResponse salaryNotConfirmListResponse) {
                        // A null response or a non-zero code leaves the list unchanged with no
                        // error shown. Only code 0 with data reaches setData.
                        if (salaryNotConfirmListResponse != null &&
                                salaryNotConfirmListResponse.getCode() == 0) {
                            SalaryNotConfirmListResponse.DataBean data =
                                    salaryNotConfirmListResponse.getData();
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
        // Bundle.getString returns null for an absent key, so a missing month or project id
        // reaches the request as null.
        if (getArguments() != null) {
            projectId = getArguments().getString("project_id");
            month = getArguments().getString("month");
        }
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, SalaryNotConfirmListResponse.DataBean.RecordsBean dataBean) {
        super.convertItem(baseViewHolder, dataBean);
        // getPayRollDay is formatted to two decimals for the money column, and the other fields
        // are set as the server sent them.
        baseViewHolder.setText(R.id.apply_date, dataBean.getApplyDate())
                .setText(R.id.approved_date, dataBean.getApprovedDate())
                .setText(R.id.approver, dataBean.getName())
                .setText(R.id.money, NumberFormatUtils.formatTwoDecimals(dataBean.getPayRollDay()))
                .setText(R.id.content, dataBean.getContent());

    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_wage_settlement_details;
    }

}
