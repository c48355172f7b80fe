/*
 * Shows the user's work teams as a paged list built on BaseRecyclerActivity, which supplies
 * adapter, currentPage, pageSize and the loading and error helpers. loadData() fetches one page of
 * teams and passes its records to setData. convertItem fills each row. onItemClick opens
 * WorkTeamDetailActivity with the team's project name, project id and team id, but only for teams
 * that have not exited. An exited team shows a fixed label in place of its head count and has its
 * arrow hidden, which matches the tap being ignored.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerActivity;
import com.solravio.jtg.mggz.entity.MyTeamResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyWorkTeamActivity extends BaseRecyclerActivity<MyTeamResponse.DataBean.RecordsBean> implements BaseQuickAdapter.OnItemClickListener {

    public static void start(Context context) {
        Intent starter = new Intent(context, MyWorkTeamActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected String getTitleText() {
        return "我的班组";
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The row comes from the adapter's current data, which is the same list that loadData
        // fills through setData.
        MyTeamResponse.DataBean.RecordsBean bean = adapter.getData().get(position);
        // Teams that have left the site cannot be opened
        if (!bean.isTeamHasExit()) {
            WorkTeamDetailActivity.launch(MyWorkTeamActivity.this, bean.getProjectName(), bean.getProjectJid(), bean.getTeamJid());
        }
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_my_team;
    }

    @Override
    protected void convertItem(BaseViewHolder helper, MyTeamResponse.DataBean.RecordsBean item) {
        super.convertItem(helper, item);
        // setGone(id, flag) makes the view visible when the flag is true and gone otherwise, so
        // the leader label appears only for teams that have a leader.
        helper
                .setText(R.id.tv_team_name, item.getTeamName())
                .setText(R.id.tv_project_name, item.getProjectName())
                .setGone(R.id.tv_leader, item.isHasTeamLeader());
        // An exited team shows the fixed label and its arrow is hidden. Any other team shows its
        // worker count followed by a unit suffix, for example a count of 12 becomes "12" plus that
        // suffix.
        if (item.isTeamHasExit()) {
            helper.setText(R.id.tv_number, "已退场").setGone(R.id.iv_right, false);
        } else {
            helper.setText(R.id.tv_number, item.getWorkerNumber() + "人");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This runs after super.initViews(), which must have created the adapter because it is
        // used here.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected String getEmptyText() {
        return "暂无班组";
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Fetches page currentPage with pageSize rows. applySchedulers sets which threads run the
        // request and the callbacks.
        RequestManager.getMyTeam(currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MyTeamResponse>() {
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
                        // The subscription is handed to the base activity through addDisposable so
                        // it can cancel it.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(MyTeamResponse response) {
                        // Only code 0 counts as success. Any other code, null data or null records
                        // leave the list unchanged, and onComplete still hides the loading state.
                        if (response.getCode() == 0) {
                            MyTeamResponse.DataBean data = response.getData();
                            if (data != null && data.getRecords() != null) {
                                setData(data.getRecords());
                            }
                        }
                    }
                });
    }
}
