package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.SalaryNotConfirmListResponse;
import com.solravio.jtg.mggz.utils.NumberFormatUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import c.d.a.c.a.f_2;
import d.a.i0;
import d.a.u0.c_2;

/**
 * 未确认工资详情列表
 */
public class SalaryNotConfirmFragment extends BaseRecyclerFragment<SalaryNotConfirmListResponse.DataBean.RecordsBean> {

    private String projectId;
    private String month;

    /**
     * Both values are stored under "project_id" and "month" and read back with the same keys in
     * bindViews.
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
        // Project and month filter the request. Either is null if the arguments were missing.
        RequestManager.getSalaryNotConfirmList(currentPage, pageSize, projectId, month)
                .w0(RxSchedulers.applySchedulers())
                .f(new i0<SalaryNotConfirmListResponse>() {
                    @Override
                    public void c(c_2 d) {
                        addDisposable(d);
                    }

                    @Override
                    public void g(SalaryNotConfirmListResponse salaryNotConfirmListResponse) {
                        // A null response or any code other than 0 leaves the list unchanged.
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
                    public void a(Throwable e) {
                        onError2(e);
                    }

                    @Override
                    public void b() {
                        // Refresh is disabled for this list, and this path hides the loading
                        // indicator.
                        hideLoading();
                    }
                });
    }

    /**
     * With refresh off, the list is filled only by loadData.
     */
    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            projectId = getArguments().getString("project_id");
            month = getArguments().getString("month");
        }
    }

    @Override
    protected void convertItem(f_2 baseViewHolder, SalaryNotConfirmListResponse.DataBean.RecordsBean dataBean) {
        super.convertItem(baseViewHolder, dataBean);
        baseViewHolder.M(R.id.apply_date, dataBean.getApplyDate())
                .M(R.id.approved_date, dataBean.getApprovedDate())
                .M(R.id.approver, dataBean.getName())
                .M(R.id.money, NumberFormatUtils.formatTwoDecimals(dataBean.getPayRollDay()))
                .M(R.id.content, dataBean.getContent());

    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_wage_settlement_details;
    }

}
