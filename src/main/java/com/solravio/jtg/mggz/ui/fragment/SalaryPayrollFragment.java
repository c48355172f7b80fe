/*
 * Shows a paged list of the worker's project payroll summaries. Each row shows the contractors,
 * the team leader, the entry and exit times, the on-site state and the paid and unpaid amounts.
 * Its detail button opens WageSettlementListActivity for that project and time range.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.text.TextUtils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.SalaryPayrollListResponse;
import com.solravio.jtg.mggz.ui.activity.WageSettlementListActivity;
import com.solravio.jtg.mggz.utils.NumberFormatUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SalaryPayrollFragment extends BaseRecyclerFragment<SalaryPayrollListResponse.DataBean.RecordsBean> {
    public static SalaryPayrollFragment newInstance() {
        return new SalaryPayrollFragment();
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getSalaryPayrollList(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<SalaryPayrollListResponse>() {
                    @Override
                    public void onNext(SalaryPayrollListResponse response) {
                        if (response != null && response.getCode() == 0) {
                            SalaryPayrollListResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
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

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // The record is taken from the base class by position, and its name, jid and entry and
            // exit times are passed on.
            SalaryPayrollListResponse.DataBean.RecordsBean bean = getItem(position);
            switch (view.getId()) {
                case R.id.detail:
                    WageSettlementListActivity.launch(activity,
                            bean.getProjectName(),
                            bean.getProjectJid(),
                            bean.getEntryTime(),
                            bean.getExitTime());
                    break;
            }
        });
    }

    @Override
    protected void convertItem(com.chad.library.adapter.base.BaseViewHolder holder, SalaryPayrollListResponse.DataBean.RecordsBean item) {
        super.convertItem(holder, item);
        // Null names show "暂无" and an empty exit time shows "--". onJob 0 reads "已退场" and any
        // other value reads "在场". The team leader shows as "name（phone）", and both amounts go
        // through formatTwoDecimals.
        holder.setText(R.id.project_name, item.getProjectName())
                .setText(R.id.general_contractor, item.getContractorCorpName() == null ? "暂无" : item.getContractorCorpName())
                .setText(R.id.subcontractor, item.getLaborSubcontract() == null ? "暂无" : item.getLaborSubcontract())
                .setText(R.id.team_leader, item.getTeamLeader() != null ? item.getTeamLeader() + "（" + item.getTeamLeaderPhone() + "）" : "暂无")
                .setText(R.id.in_time, item.getEntryTime())
                .setText(R.id.out_time, TextUtils.isEmpty(item.getExitTime()) ? "--" : item.getExitTime())
                .setText(R.id.state, item.getOnJob() == 0 ? "已退场" : "在场")
                .setText(R.id.pay, NumberFormatUtils.formatTwoDecimals(item.getSalaryAmountNum()))
                .setText(R.id.not_pay, NumberFormatUtils.formatTwoDecimals(item.getNotPayAmountNum()))
                .addOnClickListener(R.id.detail);
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_wage_pay_detail_list;
    }
}
