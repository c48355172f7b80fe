/*
 * Lists the user's complaints of one type, page by page, and opens a complaint's detail screen on
 * tap. newInstance passes the type and title as arguments; bindViews reads them, every list
 * request sends the type, and both are passed on to the detail screen. When the detail screen
 * returns RESULT_OK, the host MyComplaintListActivity is told to refresh its fragments and is
 * itself marked RESULT_OK.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.ComplaintListResponse;
import com.solravio.jtg.mggz.ui.activity.ComplainDetailActivity;
import com.solravio.jtg.mggz.ui.activity.MyComplaintListActivity;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ComplaintListFragment
        extends BaseRecyclerFragment<ComplaintListResponse.DataBean.RecordsBean> {

    /**
     * Request code for the detail screen; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Stays 1 when no arguments are set; otherwise bindViews replaces it with the "type" argument.
     */
    private int type = 1;
    private String title;

    public static ComplaintListFragment newInstance(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        ComplaintListFragment complaintListFragment = new ComplaintListFragment();
        complaintListFragment.setArguments(bundle);
        return complaintListFragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_complain_layout;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            title = bundle.getString("title");
        }
        adapter.setOnItemClickListener(
                (adapter, view, position) -> {
                    ComplaintListResponse.DataBean.RecordsBean item = getItem(position);
                    // A row without a project jid shows a toast and does not open the detail; the
                    // detail screen is opened with the complaint jid, not the project jid.
                    if (TextUtils.isEmpty(item.getProjectJid())) {
                        showToast("项目jid为空");
                        return;
                    }

                    // Started from the fragment with REQUEST_CODE so that the result returns to
                    // this fragment's onActivityResult.
                    ComplainDetailActivity.start(
                            this, type, title, item.getWorkerComplaintJid(), REQUEST_CODE);
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // If the host is any other activity, both the refresh and the result are skipped.
            if (activity instanceof MyComplaintListActivity) {
                ((MyComplaintListActivity) activity).refreshFragments();
                activity.setResult(Activity.RESULT_OK);
            }
        }
    }

    @Override
    protected void convertItem(
            com.chad.library.adapter.base.BaseViewHolder helper, ComplaintListResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);

        helper.setText(R.id.project_name, item.getProjectName())
                .setText(R.id.content, "投诉内容：" + item.getComplaintContent())
                .setText(R.id.time, "投诉时间：" + item.getCreateDate())
                .setText(R.id.person, "投诉人：" + item.getCreateName());
    }

    @Override
    protected void loadData() {
        super.loadData();
        RequestManager.getComplaintList(currentPage, pageSize, type)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        new Observer<ComplaintListResponse>() {
                            @Override
                            public void onNext(ComplaintListResponse response) {
                                // Success needs a non-null response, code 0 and non-null data;
                                // every other case calls onRequestFailed with a null throwable.
                                if (response != null && response.getCode() == 0) {
                                    ComplaintListResponse.DataBean data = response.getData();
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

    @Override
    public void refreshData() {
        // Calls that arrive before isViewCreated is set return without refreshing.
        if (!isViewCreated) {
            return;
        }
        super.refreshData();
        // For type 2, each refresh also asks the host to reload its unread count.
        if (type == 2 && activity instanceof MyComplaintListActivity) {
            ((MyComplaintListActivity) activity).loadUnreadCount();
        }
    }
}
