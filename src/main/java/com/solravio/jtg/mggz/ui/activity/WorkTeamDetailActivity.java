/*
 * Shows a work team's details. launch passes the project name, project id and team id as extras.
 * initView stores the ids, fills the project label and attaches or reuses a
 * WorkerTeamMemberFragment. initData then requests the team detail by team id and fills the name,
 * remark and leader views from the response. Loading is hidden on completion, and errors go to
 * onRequestFailed.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.WorkTeamDetailResponse;
import com.solravio.jtg.mggz.ui.fragment.WorkerTeamMemberFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WorkTeamDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_ext_msg)
    TextView mTvExtMsg;
    @BindView(R.id.tv_leader_name)
    TextView mTvLeaderName;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    /**
     * Both ids are filled from intent extras in initView; projectId is only used to build the
     * member fragment.
     */
    private String projectId;
    private String teamId;


    private WorkerTeamMemberFragment teamDetailFragment;

    public static void launch(Context context, String projectName, String projectId, String teamId) {
        Intent intent = new Intent(context, WorkTeamDetailActivity.class);
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("teamId", teamId);
        context.startActivity(intent);
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        // teamId is read here, so initView must already have set it, or a null id is sent.
        RequestManager.getWorkTeamDetail(teamId).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamDetailResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The error path does not call hideLoading itself; any loading cleanup is
                        // left to onRequestFailed.
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading runs only on normal completion, not after onNext alone.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the base activity's addDisposable
                        // hands its disposal to BaseActivity.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(WorkTeamDetailResponse response) {
                        // Only a non-null response with code 0 updates the views; any other code
                        // is ignored silently.
                        if (response != null && response.getCode() == 0) {
                            WorkTeamDetailResponse.DataBean dataBean = response.getData();
                            if (dataBean != null) {
                                mTvName.setText(dataBean.getTeamName());
                                // An empty or null remark shows "暂无" instead of leaving the field
                                // blank.
                                if (TextUtils.isEmpty(dataBean.getRemark())) {
                                    mTvExtMsg.setText("暂无");
                                } else {
                                    mTvExtMsg.setText(dataBean.getRemark());
                                }

                                // A null leader name leaves the text view as it was, with no
                                // placeholder.
                                if (dataBean.getTeamLeaderName() != null) {
                                    mTvLeaderName.setText(dataBean.getTeamLeaderName());
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("班组详情");
        mTvProject.setText(getIntent().getStringExtra("project_name"));
        projectId = getIntent().getStringExtra("project_id");
        teamId = getIntent().getStringExtra("teamId");
        // If a WorkerTeamMemberFragment is already in the container, for example one restored
        // after recreation, it is reused instead of adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WorkerTeamMemberFragment) {
            teamDetailFragment = (WorkerTeamMemberFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
        } else {
            teamDetailFragment = WorkerTeamMemberFragment.newInstance(projectId, teamId);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, teamDetailFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_team_detail;
    }
}
