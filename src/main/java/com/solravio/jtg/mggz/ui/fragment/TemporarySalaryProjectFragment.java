/*
 * Lets the user pick a project from a paged list that is scoped by the projectId argument and a
 * search keyword. setKeyword stores the search term and calls refreshData, so the next loadData
 * request sends it. Tapping a row returns the project's id and name to the host activity as
 * RESULT_OK and finishes that activity.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.TemporarySalaryProjectResponse;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TemporarySalaryProjectFragment
        extends BaseRecyclerFragment<TemporarySalaryProjectResponse.DataBean.RecordsBean> {

    private String projectId;
    /**
     * Starts empty, so the first request sends an empty keyword; only setKeyword replaces it.
     */
    private String keyword = "";

    public static TemporarySalaryProjectFragment newInstance(String projectId) {
        TemporarySalaryProjectFragment fragment = new TemporarySalaryProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_proejct;
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getTemporarySalaryProjects(projectId, keyword, currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        new Observer<TemporarySalaryProjectResponse>() {
                            @Override
                            public void onNext(TemporarySalaryProjectResponse response) {
                                // Only a success code with non-null data updates the list; every
                                // other response is dropped without a message.
                                if (response != null
                                        && response.getCode() == 0
                                        && response.getData() != null) {
                                    setData(response.getData().getRecords());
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
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
        }

        adapter.setOnItemClickListener(
                new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // Returns the result under the project_id and project_name keys, the same
                        // keys WorkerComplaintProjectFragment uses.
                        Intent intent = new Intent();
                        intent.putExtra("project_id", getItem(position).getProjectJid());
                        intent.putExtra("project_name", getItem(position).getProjectName());
                        activity.setResult(Activity.RESULT_OK, intent);
                        finishActivity();
                    }
                });
    }

    @Override
    protected void convertItem(
            com.chad.library.adapter.base.BaseViewHolder helper, TemporarySalaryProjectResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);

        helper.setText(R.id.tv_project_name, item.getProjectName());
    }

    /**
     * Each call triggers a reload, so calling it on every keystroke sends one request per change.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refreshData();
    }
}
