/*
 * Shows a paged list of projects and returns the tapped one to the host activity. A row that has a
 * project jid returns project_name and project_id as RESULT_OK and finishes the host; a row
 * without one is ignored. loadData treats anything other than code 0 with data as a failure.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.WorkerComplaintProjectResponse;
import com.solravio.jtg.app.helper.ItemDecorationHelper;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkerComplaintProjectFragment
        extends BaseRecyclerFragment<WorkerComplaintProjectResponse.DataBean.RecordsBean> {

    public static WorkerComplaintProjectFragment newInstance() {
        // No arguments are set; the list request depends only on paging.
        WorkerComplaintProjectFragment fragment = new WorkerComplaintProjectFragment();
        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_complaint_project_layout;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Adds a divider decoration each time bindViews runs.
        recyclerView.addItemDecoration(new ItemDecorationHelper(activity));
        adapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    WorkerComplaintProjectResponse.DataBean.RecordsBean item = getItem(position);
                    // A row with an empty project jid is ignored, with no message and no result.
                    if (!TextUtils.isEmpty(item.getProjectJid())) {
                        Intent intent = new Intent();
                        intent.putExtra("project_name", item.getProjectName());
                        intent.putExtra("project_id", item.getProjectJid());
                        activity.setResult(Activity.RESULT_OK, intent);
                        finishActivity();
                    }
                });
    }

    @Override
    protected void convertItem(
            com.chad.library.adapter.base.BaseViewHolder helper, WorkerComplaintProjectResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);

        helper.setText(R.id.project_name, item.getProjectName());
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getWorkerComplaintProjects(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        new Observer<WorkerComplaintProjectResponse>() {
                            @Override
                            public void onNext(WorkerComplaintProjectResponse response) {
                                // Success needs a non-null response, code 0 and non-null data;
                                // every other case calls onRequestFailed with a null throwable.
                                if (response != null && response.getCode() == 0) {
                                    WorkerComplaintProjectResponse.DataBean data =
                                            response.getData();
                                    if (data != null) {
                                        setData(data.getRecords());
                                        return;
                                    }
                                }
                                onRequestFailed(null);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                onRequestFailed(throwable);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                addDisposable(disposable);
                            }

                            @Override
                            public void onComplete() {}
                        });
    }
}
