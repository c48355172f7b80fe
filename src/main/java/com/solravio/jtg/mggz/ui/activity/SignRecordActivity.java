/*
 * Shows monthly attendance statistics for one project on a personal page, and for team leaders
 * also on a team page reached through a spinner. initData reads the project from the intent,
 * creates both fragments for the view pager and sets the current month. loadData then fetches the
 * user's role in the project and refreshes the header and the spinner. A change of month, project
 * or spinner page pushes yearMonth, projectJid and the team id into the fragments. The flags
 * needRefreshPersonal and projectChanged decide whether the team page must reload.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.insets.DensityUtils;
import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.TabFragmentAdapter;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.ProjectBean;
import com.solravio.jtg.mggz.entity.ProjectWorkerResponse;
import com.solravio.jtg.mggz.ui.fragment.GroupStatisticsFragment;
import com.solravio.jtg.mggz.ui.fragment.PersonalStatisticsFragment;
import com.solravio.jtg.mggz.ui.widget.NoScrollViewPager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SignRecordActivity extends BaseActivity {

    private static final String TAG = "SignRecordActivity";

    /**
     * Result from the project picker; a RESULT_OK carries the newly chosen project.
     */
    private static final int REQUEST_CODE_PROJECT = 0;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tv_project)
    TextView mTvProject;
    @BindView(R.id.company)
    TextView mCompany;
    @BindView(R.id.salary_hour)
    TextView mSalaryHour;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.time_select)
    TextView mTimeSelect;

    private ProjectBean project;
    private String projectJid;
    /**
     * Spinner labels: index 0 is the personal page and index 1 the team page, matching the
     * fragment order in initData.
     */
    private String[] tabTitles;
    private PersonalStatisticsFragment personalFragment;
    private GroupStatisticsFragment groupFragment;
    /**
     * Whether the warning line shows: on for the personal page, off for the team page.
     */
    private boolean showWarning = true;
    private boolean isTeamLeader;
    /**
     * year and month hold the selected month as numbers, with month counted from 1; yearMonth
     * holds the same month as yyyy-MM text for the fragments.
     */
    private int year;
    private int month;
    private String yearMonth;
    /**
     * Stays true until the team page has been opened once; while it is true, month changes refresh
     * only the personal page.
     */
    private boolean needRefreshPersonal = true;
    /**
     * Set once the picker returns a project, so that loadData and the spinner reload the fragments
     * for it.
     */
    private boolean projectChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    private void updateProjectInfo() {
        mTvProject.setText(project.getProjectName());
        mCompany.setText(project.getCorpName());
        mAddress.setText(project.getProjectAddress());
        // Zero pay shows "none". Pay type 1 formats the amount with the wage string resource, and
        // any other type shows a monthly amount; for example, 300 with type 2 gives 工资：300元/月.
        if (project.getPayRoll() != 0) {
            if (project.getPayRollType() == 1) {
                mSalaryHour.setText(getString(R.string.wage, String.valueOf(project.getPayRoll())));
            } else {
                mSalaryHour.setText("工资：" + project.getPayRoll() + "元/月");
            }
        } else {
            mSalaryHour.setText("工资：暂无");
        }
        mSubtitle.setVisibility(View.VISIBLE);
    }

    private void setupSpinner() {
        // Runs after each successful loadData, so the adapter and listener are rebuilt with the
        // latest team-leader flag.
        isTeamLeader = project.isTeamLeader();
        mTvWarning.setVisibility(showWarning ? View.VISIBLE : View.INVISIBLE);
        if (isTeamLeader) {
            mSpinner.setVisibility(View.VISIBLE);
        } else {
            // Non-leaders lose the spinner and are sent back to the personal page.
            mSpinner.setVisibility(View.GONE);
            showWarning = true;
            mViewPager.setCurrentItem(0);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_spinner, tabTitles);
        adapter.setDropDownViewResource(R.layout.item_spinner_pop);
        mSpinner.setAdapter(adapter);
        mSpinner.setDropDownVerticalOffset(DensityUtils.dpToPx(28));
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
                // Selecting the page already shown does nothing, so no fragment reloads.
                if (position == mViewPager.getCurrentItem()) {
                    return;
                }
                mViewPager.setCurrentItem(position);
                if (position == 0) {
                    showWarning = true;
                    personalFragment.setYearMonth(yearMonth, year, month);
                    mTvWarning.setVisibility(View.VISIBLE);
                } else {
                    // The team page reloads only on its first opening or after a project change;
                    // at other times the month picker has already kept it current.
                    if (needRefreshPersonal || projectChanged) {
                        groupFragment.setTime(yearMonth, projectJid, project.getTeamJid());
                    }
                    showWarning = false;
                    needRefreshPersonal = false;
                    mTvWarning.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public static void start(Context context, ProjectBean project) {
        Intent intent = new Intent(context, SignRecordActivity.class);
        intent.putExtra("project", project);
        context.startActivity(intent);
    }

    private String getCurrentMonthText(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        return simpleDateFormat.format(new Date());
    }

    private String formatDate(String format, Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        return simpleDateFormat.format(date);
    }

    private void showMonthPicker(){
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the stored month is reduced by one; for example,
        // month 3 becomes index 2.
        selectedDate.set(year, month - 1, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2016, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 1, 1);
        // The picker shows only the year and month columns, limited by startDate and endDate. The
        // callback runs on confirm, and picking the month already shown changes nothing.
        new TimePickerBuilder(context, (date, v) -> {
            String currentMonth = formatDate("yyyy年MM月", date);
            if(!mTimeSelect.getText().toString().equals(currentMonth)){
                mTimeSelect.setText(currentMonth);
                year = Integer.parseInt(formatDate("yyyy", date));
                month = Integer.parseInt(formatDate("MM",date));
                yearMonth = formatDate("yyyy-MM", date);
                // Before the team page has been opened, only the personal page follows the new
                // month; after that, both pages are refreshed.
                if (needRefreshPersonal) {
                    personalFragment.setYearMonth(yearMonth, year, month);
                } else {
                    personalFragment.setYearMonth(yearMonth, year, month);
                    groupFragment.setTime(yearMonth, projectJid, project.getTeamJid());
                }
            }
        }).setContentTextSize(20)
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setType( new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .build()
                .show();
    }

    @OnClick({R.id.back, R.id.time_select, R.id.rl_company, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_company:
                // The chosen project comes back through onActivityResult under
                // REQUEST_CODE_PROJECT.
                ProjectActivity.start(context, false, REQUEST_CODE_PROJECT);
                break;
            case R.id.subtitle: {
                // Uses the worker id as last filled in by loadData, together with the current
                // project name and id.
                MakeUpTimeRecordActivity.start(context, project.getProjectName(), projectJid, project.getWorkerJid());
                break;
            }
            case R.id.time_select:
                showMonthPicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // Needs project and projectJid, which initData or onActivityResult set. The response fills
        // in the team and worker ids that the fragments and the make-up screen use.
        RequestManager.getProjectWorkers(projectJid)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<ProjectWorkerResponse>() {
                    @Override
                    public void onError(Throwable t) {
                        handleError(t);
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
                    public void onNext(ProjectWorkerResponse response) {
                        if (response != null) {
                            // Code 0 means success; any other code shows the server message and
                            // leaves the project unchanged, and a null response or null data is
                            // ignored.
                            if (response.getCode() == 0) {
                                ProjectWorkerResponse.DataBean data = response.getData();
                                if (data != null) {
                                    project.setTeamLeader(data.isTeamLeader());
                                    project.setHasReplaceTeamLeader(data.getHasReplaceTeamLeader());
                                    project.setHasOutAttend(data.isHasOutAttend());
                                    project.setHasPhoneAttend(data.isHasPhoneAttend());
                                    project.setProjectName(data.getProjectName());
                                    project.setTeamJid(data.getTeamJid());
                                    project.setWorkerJid(data.getWorkerJid());
                                    project.setProjectJid(data.getProjectJid());
                                    // setupSpinner runs here, so the team-leader flag just
                                    // received decides whether the spinner is visible.
                                    setupSpinner();
                                    updateProjectInfo();
                                    // After a project switch, the personal page always takes the
                                    // new id; the team page reloads only for leaders, since only
                                    // they can open it.
                                    if (projectChanged) {
                                        if (!project.isTeamLeader()) {
                                            personalFragment.setProjectId(projectJid);
                                        } else {
                                            personalFragment.setProjectId(projectJid);
                                            groupFragment.setTime(yearMonth, projectJid, project.getTeamJid());
                                        }
                                    }
                                }
                            } else {
                                showToast(response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PROJECT && resultCode == RESULT_OK) {
            if (data != null) {
                // A result without data is ignored; otherwise the cast assumes the extra holds a
                // ProjectBean.
                Serializable serializable = data.getSerializableExtra("project");
                project = (ProjectBean) serializable;
                projectJid = project.getProjectJid();
                // Marks the switch, so the reload in loadData passes the new project on to the
                // fragments.
                projectChanged = true;
                loadData();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("统计");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setText("补工记录");
        mSubtitle.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        // yearMonth must be set before the fragments are built, because the team fragment receives
        // it when it is created.
        yearMonth = formatDate("yyyy-MM", new Date());
        Serializable serializableExtra = getIntent().getSerializableExtra("project");
        project = (ProjectBean) serializableExtra;
        // The project extra is required; without it, getProjectJid throws.
        projectJid = project.getProjectJid();
        String teamJid = project.getTeamJid();
        // Spinner positions index the pager directly, so personal must stay at index 0 and team at
        // index 1, in step with tabTitles.
        List<Fragment> fragmentList = new ArrayList<>(2);
        personalFragment = PersonalStatisticsFragment.newInstance(projectJid);
        groupFragment = GroupStatisticsFragment.newInstance(yearMonth, projectJid, teamJid);
        fragmentList.add(personalFragment);
        fragmentList.add(groupFragment);
        tabTitles = new String[]{"个人", "班组"};
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles));
        mTimeSelect.setText(getCurrentMonthText());
        // year and month are read from the current date like the label, so the picker opens on
        // this month.
        year = Integer.parseInt(formatDate("yyyy", new Date()));
        month = Integer.parseInt(formatDate("MM",new Date()));
    }
}
