/*
 * Lists projects matching a keyword and a state filter, and on a tap either applies for the
 * project or hands it back to the host ProjectActivity. setKeyword and setState each store their
 * value and trigger refreshData; loadData sends both to RequestManager.getNewProjectList and puts
 * the returned rows into the list. The needChange flag from the arguments picks the tap behaviour:
 * with it set, applyForProject sends the project to the server and closes with RESULT_OK once the
 * server confirms; without it, the row is copied into a ProjectBean and passed to
 * ProjectActivity.returnProject. Every subscription is registered through addDisposable.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.config.model.ProjectStatus;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.NewProjectListResponse;
import com.solravio.jtg.mggz.entity.ProjectBean;
import com.solravio.jtg.mggz.ui.activity.ProjectActivity;
import com.solravio.jtg.mggz.utils.DateUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 项目搜索
 */
public class ProjectSearchFragment extends BaseRecyclerFragment<NewProjectListResponse.DataBean> {

    /**
     * Set in onAttach by casting the host context; a host that is not a ProjectActivity throws
     * ClassCastException there.
     */
    private ProjectActivity activity;

    /**
     * Read from the fragment arguments in bindViews; false when no arguments were given.
     */
    private boolean needChange;

    /**
     * Starts empty rather than null and is sent to the server unchanged.
     */
    private String keyword = "";

    /**
     * State filter sent with each list request; it starts at -1 until setState is called.
     */
    private int state = -1;

    public static ProjectSearchFragment newInstance(boolean needChange) {
        ProjectSearchFragment fragment = new ProjectSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("needChange", needChange);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_project_search;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, NewProjectListResponse.DataBean item) {
        super.convertItem(holder, item);
        // In this adapter library setGone shows the view when its second argument is true and
        // hides it when false, so the "in work" label shows only for on-the-job rows and tv_apply
        // shows for every state except 1.
        holder.setText(R.id.tv_project, item.getProjectName())
                .setGone(R.id.tv_in_work, item.getState() == ProjectStatus.ON_THE_JOB.getValue())
                .setGone(R.id.iv_select, item.isHasSelect())
                .setGone(R.id.tv_apply, item.getState() != 1)
                .setGone(R.id.tag, item.getSourceType() == 4);
        // Sets the status text and colour for states 0, 2 and 10; other states leave tv_apply as
        // the layout or an earlier bind left it.
        switch (item.getState()) {
            case 0:
                holder.setText(R.id.tv_apply, "申请中")
                        .setTextColor(R.id.tv_apply, ContextCompat.getColor(hostActivity, R.color.F5A623));
                break;
            case 2:
                holder.setText(R.id.tv_apply, "已退场")
                        .setTextColor(R.id.tv_apply, ContextCompat.getColor(hostActivity, R.color.F66D61));
                break;
            case 10:
                holder.setText(R.id.tv_apply, "被拒绝")
                        .setTextColor(R.id.tv_apply, ContextCompat.getColor(hostActivity, R.color.FF6666));
                break;
            default:
                break;
        }
        // Both times must be present; they are passed with an "HH:mm:ss" input and "HH:mm" output
        // pattern and joined with "~", otherwise the "none" placeholder is shown.
        if ((item.getRuleInTime() != null) && (item.getRuleOutTime() != null)) {
            holder.setText(R.id.tv_work_time,
                    DateUtils.convertDateFormat(item.getRuleInTime(), "HH:mm:ss", "HH:mm") + "~" + DateUtils
                            .convertDateFormat(item.getRuleOutTime(), "HH:mm:ss", "HH:mm"));
        } else {
            holder.setText(R.id.tv_work_time, "暂无");
        }
        if (TextUtils.isEmpty(item.getCorpName())) {
            holder.setText(R.id.company, "暂无");
        } else {
            holder.setText(R.id.company, item.getCorpName());
        }
        if (TextUtils.isEmpty(item.getProjectAddress())) {
            holder.setText(R.id.address, "暂无");
        } else {
            holder.setText(R.id.address, item.getProjectAddress());
        }
        // A pay of 0 is treated as unknown; otherwise pay type 1 gives a per-workday suffix and
        // every other type a per-month one, so 300 with type 1 shows "300元/工" and 300 with type 2
        // shows "300元/月".
        if (item.getPayRoll() == 0) {
            holder.setText(R.id.tv_wage, "暂无");
        } else {
            if (item.getPayRollType() == 1) {
                holder.setText(R.id.tv_wage, item.getPayRoll() + "元/工");
            } else {
                holder.setText(R.id.tv_wage, item.getPayRoll() + "元/月");
            }
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // refreshData is the base class's reload; the new keyword is combined with the current
        // state.
        refreshData();
    }

    public void setState(int state) {
        this.state = state;
        refreshData();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Sends the current state and keyword; a null response is ignored, and a non-zero code
        // only shows the server message without changing the list.
        RequestManager.getNewProjectList(state, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<NewProjectListResponse>() {
                    @Override
                    public void onNext(NewProjectListResponse response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                if (response.getData() != null) {
                                    setData(response.getData());
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is cleared here only on completion; the error path goes through
                        // onRequestFailed instead.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered with the base class so the request can be disposed with the
                        // fragment.
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            needChange = getArguments().getBoolean("needChange");
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewProjectListResponse.DataBean bean = ProjectSearchFragment.this.adapter.getData().get(position);
                // This local state is the tapped row's project state and hides the filter field of
                // the same name.
                int state = ProjectSearchFragment.this.adapter.getData().get(position).getState();
                // Only rows in state 1 or 2 react to a tap; every other state is ignored.
                if (state == 1 || state == 2) {
                    if (needChange) {
                        applyForProject(bean.getProjectJid(), bean.getProjectName());
                    } else {
                        // Copies the fields ProjectActivity needs; the row's projectWorkerJid goes
                        // into the bean's workerJid.
                        ProjectBean projectBean = new ProjectBean();
                        projectBean.setProjectJid(bean.getProjectJid());
                        projectBean.setOnJob(bean.isOnJob());
                        projectBean.setProjectName(bean.getProjectName());
                        projectBean.setProjectAddress(bean.getProjectAddress());
                        projectBean.setPayRoll(bean.getPayRoll());
                        projectBean.setPayRollType(bean.getPayRollType());
                        projectBean.setWorkerJid(bean.getProjectWorkerJid());
                        projectBean.setCorpName(bean.getCorpName());
                        activity.returnProject(projectBean);
                    }
                }
            }
        });
    }

    /**
     * Sends the project id and name through RequestManager.updateProjectName; the screen closes
     * only when the code is 0 and the data flag is true.
     */
    private void applyForProject(String projectJid, String projectName) {
        RequestManager.updateProjectName(projectJid, projectName).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse != null && booleanResponse.getCode() == 0) {
                            if (booleanResponse.isData()) {
                                // The result carries no Intent, so the caller only sees RESULT_OK.
                                hostActivity.setResult(Activity.RESULT_OK);
                                finishActivity();
                            } else {
                                // A code of 0 with a false flag shows the server message; a
                                // non-zero code or a null response shows nothing.
                                showToast(booleanResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onErrorBase(e);
                    }

                    @Override
                    public void onComplete() {
                        // No loading indicator is shown before this request, so hideLoading here
                        // only clears one shown elsewhere.
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Done in onAttach so the field is set before any row can be tapped.
        activity = (ProjectActivity) context;
    }
}
