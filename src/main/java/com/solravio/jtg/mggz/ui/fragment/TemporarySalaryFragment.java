/*
 * Shows the user's temporary salary records of one type, page by page, and opens a record's detail
 * screen on tap. Each successful page goes to setData, and its server total goes to the host
 * TemporarySalaryActivity through updateRecordCount. A RESULT_OK from the detail screen calls
 * refreshData, which reloads only once the view exists.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.TemporarySalaryListResponse;
import com.solravio.jtg.mggz.ui.activity.TemporarySalaryActivity;
import com.solravio.jtg.mggz.ui.activity.TemporarySalaryDetailActivity;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class TemporarySalaryFragment
        extends BaseRecyclerFragment<TemporarySalaryListResponse.DataBean.RecordsBean> {

    public static final int REQUEST_CODE = 1;
    /**
     * Read from the "type" argument in bindViews; it stays 0 when no arguments are set, and every
     * list request sends it.
     */
    private int type;

    public static TemporarySalaryFragment newInstance(int type) {
        TemporarySalaryFragment fragment = new TemporarySalaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_temporary_salary;
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getTemporarySalaryList(type, currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        new Observer<TemporarySalaryListResponse>() {
                            @Override
                            public void onNext(TemporarySalaryListResponse response) {
                                // A failed code or null data skips both setData and the count
                                // update, and shows no message.
                                if (response != null && response.getCode() == 0) {
                                    TemporarySalaryListResponse.DataBean data = response.getData();
                                    if (data != null) {
                                        setData(data.getRecords());
                                        // The host receives the server total, which can be larger
                                        // than the rows loaded so far that getRecordCount reports.
                                        if (activity instanceof TemporarySalaryActivity) {
                                            ((TemporarySalaryActivity) activity)
                                                    .updateRecordCount(data.getTotal());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                onRequestFailed(throwable);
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
    public void refreshData() {
        // Calls that arrive before isViewCreated is set return without refreshing, including
        // refreshes triggered by onActivityResult.
        if (!isViewCreated) {
            return;
        }
        super.refreshData();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
        adapter.setOnItemClickListener(
                new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // Started from the fragment with REQUEST_CODE so that the detail result
                        // returns to onActivityResult here.
                        TemporarySalaryDetailActivity.startWithId(
                                TemporarySalaryFragment.this, getItem(position).getJid(), REQUEST_CODE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            refreshData();
        }
    }

    @Override
    protected void convertItem(
            com.chad.library.adapter.base.BaseViewHolder helper, TemporarySalaryListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);

        helper.setText(R.id.project_name, item.getProjectName())
                .setText(
                        R.id.money,
                        String.format(Locale.ENGLISH, "%.2f", item.getPayRoll())
                                + (item.getType() == 1 ? "元/日" : "元/小时"))
                .setText(R.id.time, item.getCreateDate());
    }

    /**
     * Counts the rows the adapter holds, not the server total; it returns 0 before the view exists
     * so that the adapter is not read.
     */
    public int getRecordCount() {
        if (!isViewCreated) {
            return 0;
        }
        return adapter.getData().size();
    }
}
