/*
 * Shows temporary salary standard records in three tabs and lets the user start adding one for the
 * current project. initData builds three TemporarySalaryFragment pages, created with arguments 1,
 * 2 and 3, and wires them to a ViewPager and a TabLayout. Each time a page is selected, that page
 * and the count label are refreshed. The add button first queries the cached current project. When
 * the add screen returns RESULT_OK under ADD_REQUEST_CODE, the visible page is refreshed.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.TemporarySalaryProjectResponse;
import com.solravio.jtg.mggz.ui.fragment.TemporarySalaryFragment;
import com.solravio.jtg.mggz.utils.ListUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TemporarySalaryActivity extends BaseActivity {

    /**
     * Request code passed when starting the add screen. onActivityResult refreshes only for this
     * code.
     */
    public static final int ADD_REQUEST_CODE = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    private TemporarySalaryFragment pendingApprovalFragment;
    private TemporarySalaryFragment approvedFragment;
    private TemporarySalaryFragment returnedFragment;
    /**
     * Order matches the tab titles and the ViewPager positions, which refreshCurrentFragment and
     * onPageSelected use as indexes.
     */
    private List<Fragment> fragments;

    /**
     * Any non-empty record list opens the add screen. The project id and name are passed only when
     * the first record's projectJid equals the cached id; otherwise both are passed as null. A
     * non-zero code, missing data or an empty list shows the not-enabled toast instead.
     */
    private void loadCurrentProject() {
        showLoading();
        String currentProjectId = (String) getCache("current_project_id", "");
        RequestManager.getTemporarySalaryProjects(currentProjectId, "", 1, 1)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<TemporarySalaryProjectResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(TemporarySalaryProjectResponse response) {
                        if (response != null && response.getCode() == 0) {
                            TemporarySalaryProjectResponse.DataBean data = response.getData();
                            if (data != null && ListUtil.isNotEmpty(data.getRecords())) {
                                TemporarySalaryProjectResponse.DataBean.RecordsBean recordsBean = data.getRecords().get(0);
                                String projectId = null;
                                String projectName = null;
                                if (currentProjectId.equals(recordsBean.getProjectJid())) {
                                    projectId = currentProjectId;
                                    projectName = recordsBean.getProjectName();
                                }
                                AddTemporarySalaryActivity.startWithProject(mContext, projectId, projectName, TemporarySalaryActivity.ADD_REQUEST_CODE);
                                // Returning skips the toast. onComplete still follows and hides
                                // the loading view.
                                return;
                            }
                        }
                        showToast("您在职的项目暂未开通该功能");
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TemporarySalaryActivity.class);
        context.startActivity(intent);
    }

    /**
     * Casts the page at the current position, which holds because initData fills the list only
     * with TemporarySalaryFragment instances.
     */
    public void refreshCurrentFragment() {
        ((TemporarySalaryFragment) fragments.get(mViewpager.getCurrentItem())).refreshData();
    }

    public void updateRecordCount(int count) {
        // For example, a count of 5 gives 共5条记录.
        mTvNumber.setText("共" + count + "条记录");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or from the add screen without RESULT_OK, leave the pages
        // as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_REQUEST_CODE) {
                refreshCurrentFragment();
            }
        }
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                loadCurrentProject();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("约定工资临时标准");
        mSubtitle.setText("新增");
        mSubtitle.setVisibility(View.VISIBLE);
        pendingApprovalFragment = TemporarySalaryFragment.newInstance(1);
        approvedFragment = TemporarySalaryFragment.newInstance(2);
        returnedFragment = TemporarySalaryFragment.newInstance(3);
        fragments = new ArrayList<>();
        fragments.add(pendingApprovalFragment);
        fragments.add(approvedFragment);
        fragments.add(returnedFragment);
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, new String[]{
                "待审批",
                "已同意",
                "已退回"
        });
        mViewpager.setAdapter(tabFragmentAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate fragments.
        mViewpager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewpager);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                ((TemporarySalaryFragment) fragments.get(i)).refreshData();
                mTvNumber.setText("共" + ((TemporarySalaryFragment) fragments.get(i)).getRecordCount() + "条记录");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temporary_salary;
    }
}
