/*
 * Shows a found project's name and contact and lets the user pick a team and a work type from two
 * option pickers filled from the server. It then submits a join request with those choices and a
 * remark. initData starts both loads, and each builds its picker only on a successful response;
 * tapping a row whose picker is still null retries the load instead of showing it. Choosing a team
 * also sets the work type to the team's own type. The join check therefore needs a team only when
 * active teams exist, and always needs a work type. On a successful join the screen sets RESULT_OK
 * and closes, which lets the code search screen close as well.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BooleanResponse;
import com.solravio.jtg.mggz.entity.DictTypeResponse;
import com.solravio.jtg.mggz.entity.JoinProjectBean;
import com.solravio.jtg.mggz.entity.ProjectCodeSearchResponse;
import com.solravio.jtg.mggz.entity.WorkTeamResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 项目查询->加入项目
 */
public class ProjectSearchDialogActivity extends BaseActivity {

    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_manager_name)
    TextView mTvManagerName;
    @BindView(R.id.tv_team)
    TextView mTvTeam;
    @BindView(R.id.tv_work_type)
    TextView mTvWorkType;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.title_team)
    TextView mTitleTeam;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_team)
    LinearLayout mLlTeam;
    @BindView(R.id.ll_work_type)
    LinearLayout mLlWorkType;
    @BindView(R.id.ll_title_team)
    LinearLayout mLlTitleTeam;

    /**
     * Read from the intent extra in initViews; supplies the name and contact shown and the jid
     * used for loading and joining.
     */
    private ProjectCodeSearchResponse.DataBean project;

    /**
     * Holds only teams whose isHasExit is false, in picker order, so a picker index maps directly
     * to an entry here.
     */
    private List<WorkTeamResponse.DataBean.RecordsBean> teamList;
    private OptionsPickerView<WorkTeamResponse.DataBean.RecordsBean> teamPicker;
    /**
     * Holds the work types in picker order, so options1 from the picker indexes this list.
     */
    private List<DictTypeResponse.DataBean> workTypeList;
    /**
     * Stays null until a work-type load succeeds; onViewClicked uses null to choose between
     * showing the picker and loading again.
     */
    private OptionsPickerView workTypePicker;

    /**
     * 默认未选择
     */
    private boolean workTypeChosen = false;

    /**
     * 为区别此项目是否有班组
     */
    private boolean hasTeams = false;

    /**
     * 项目工种
     */
    private String workType;

    /**
     * 工种字符串
     */
    private String workTypeStr;

    /**
     * 项目班组ID
     */
    private String teamJid;

    /**
     * 班组名
     */
    private String teamName;

    /**
     * 项目ID
     */
    private String projectJid;

    /**
     * Starts this screen for a result from an activity. The "project" key must match the one
     * initViews reads, and the caller's onActivityResult receives RESULT_OK after a successful
     * join.
     */
    public static void startFromActivity(Activity activity, ProjectCodeSearchResponse.DataBean project, int requestCode) {
        Intent intent = new Intent(activity, ProjectSearchDialogActivity.class);
        intent.putExtra("project", project);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Works like startFromActivity, but starts through the fragment, so the result is delivered to
     * the fragment's onActivityResult.
     */
    public static void startFromFragment(Fragment fragment, ProjectCodeSearchResponse.DataBean project, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ProjectSearchDialogActivity.class);
        intent.putExtra("project", project);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 加入项目
     */
    private void submitJoinRequest() {
        // teamJid and teamName stay null when the project has no active teams or none was picked.
        // workType and workTypeStr come from whichever picker set them last.
        JoinProjectBean bean = new JoinProjectBean();
        bean.setProjectJid(projectJid);
        bean.setTeamJid(teamJid);
        bean.setTeamName(teamName);
        bean.setWorkType(workType);
        bean.setWorkTypeStr(workTypeStr);
        bean.setRemark(mEtRemark.getText().toString());

        // The indicator is hidden in onComplete; failures go to handleError instead.
        showLoading();
        RequestManager.joinProject(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BooleanResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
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
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse != null) {
                            if (booleanResponse.getCode() == 0) {
                                showToast("申请成功，等待管理员审核！");
                                hideKeyboard();
                                // The result is set before onBackPressed finishes the screen, so
                                // the caller receives RESULT_OK.
                                setResult(RESULT_OK);
                                onBackPressed();
                            } else if (!TextUtils.isEmpty(booleanResponse.getMsg())) {
                                showToast(booleanResponse.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Called from initData, and again when the work-type row is tapped while the picker is still
     * null. Each successful response replaces workTypeList and builds a new picker over it.
     */
    public void loadWorkTypes() {
        RequestManager.getOccupyTypes()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<DictTypeResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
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
                    public void onNext(DictTypeResponse response) {
                        // All three conditions must hold. Otherwise workTypePicker stays null and
                        // the next tap on the row retries the load.
                        if (response != null && response.getCode() == 0 && response.getData() != null) {
                            workTypeList = new ArrayList<>();
                            workTypeList.addAll(response.getData());
                            workTypePicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    // Stores both the display text and the value. workType is what
                                    // the join request sends and what the preselection loop in
                                    // onViewClicked compares.
                                    DictTypeResponse.DataBean bean = workTypeList.get(options1);
                                    workTypeStr = bean.getPickerViewText();
                                    mTvWorkType.setText(workTypeStr);
                                    workType = bean.getValue();
                                    // Team selection sets workType without touching this flag, so
                                    // preselection only runs after the user has chosen in this
                                    // picker.
                                    workTypeChosen = true;
                                }
                            })
                                    .setTitleText("工种选择")
                                    .setContentTextSize(20)
                                    .isDialog(true)
                                    .setDividerColor(ContextCompat.getColor(mContext, R.color.window_background))
                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                                    .build();
                            // setPicker gets the same list that the listener indexes with
                            // options1.
                            workTypePicker.setPicker(workTypeList);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.ll_team, R.id.ll_work_type, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ll_team:
                // A null picker means teams have not loaded successfully or none were active, so
                // the tap starts another load.
                if (teamPicker != null) {
                    teamPicker.show();
                } else {
                    loadTeams();
                }
                break;
            case R.id.ll_work_type:
                if (workTypePicker != null) {
                    // Preselects the current work type. With values A, B, C and workType B, the
                    // loop stops at i = 1 and the picker opens on the second entry.
                    if (workTypeChosen) {
                        for (int i = 0; i < workTypeList.size(); i++) {
                            if (workTypeList.get(i).getValue().equals(workType)) {
                                workTypePicker.setSelectOptions(i);
                                break;
                            }
                        }
                    }
                    workTypePicker.show();
                } else {
                    loadWorkTypes();
                }
                break;
            case R.id.tv_join:
                // A team is required only when loadTeams found at least one active team. A work
                // type is always required, though picking a team fills it with the team's own
                // type.
                if (hasTeams && TextUtils.isEmpty(teamJid)) {
                    showToast("请选择班组");
                    return;
                }
                if (TextUtils.isEmpty(workType)) {
                    showToast("请选择工种");
                    return;
                }
                submitJoinRequest();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_search_dialog;
    }

    @Override
    protected ImmersionBar configImmersion(ImmersionBar immersionBar) {
        return immersionBar.keyboardEnable(true, 18);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("加入项目");
        // This is the extra put by startFromActivity or startFromFragment. Its jid is needed by
        // loadTeams, so initViews must run before initData.
        project = (ProjectCodeSearchResponse.DataBean) getIntent().getSerializableExtra("project");
        mTvProjectName.setText(project.getName());
        mTvManagerName.setText(project.getLinkMan());
        projectJid = project.getJid();
    }

    @Override
    protected void initData() {
        // Both loads start together, and their responses may arrive in either order.
        loadTeams();
        loadWorkTypes();
    }

    private void loadTeams() {
        showLoading();
        // showLoading here pairs with hideLoading in onComplete.
        RequestManager.getWorkTeams(projectJid, 1, 200)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<WorkTeamResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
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
                    public void onNext(WorkTeamResponse response) {
                        if (response != null && response.getCode() == 0) {
                            WorkTeamResponse.DataBean data = response.getData();
                            if (data != null) {
                                // A total of zero hides both team rows. hasTeams stays false, so
                                // joining needs no team.
                                if (data.getTotal() == 0) {
                                    mLlTitleTeam.setVisibility(View.GONE);
                                    mLlTeam.setVisibility(View.GONE);
                                } else {
                                    if (data.getRecords() != null) {
                                        teamList = new ArrayList<>();
                                        // Records flagged by isHasExit are dropped: of three
                                        // records with one flagged, the picker offers the other
                                        // two. If every record is flagged, nothing below runs, so
                                        // hasTeams stays false and teamPicker stays null.
                                        List<WorkTeamResponse.DataBean.RecordsBean> activeList = new ArrayList<>();
                                        for (WorkTeamResponse.DataBean.RecordsBean bean : data.getRecords()) {
                                            if (!bean.isHasExit()) {
                                                activeList.add(bean);
                                            }
                                        }

                                        //如果有数据才显示，否则还是不显示为好
                                        if (activeList.size() > 0) {
                                            // Setting this makes the join button demand a team.
                                            hasTeams = true;
                                            mLlTitleTeam.setVisibility(View.VISIBLE);
                                            mLlTeam.setVisibility(View.VISIBLE);
                                            teamList.addAll(activeList);
                                            teamPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                                                @Override
                                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                                    // options1 indexes teamList, which holds exactly the
                                                    // active teams passed to setPicker.
                                                    WorkTeamResponse.DataBean.RecordsBean bean = teamList.get(options1);
                                                    teamJid = bean.getJid();
                                                    teamName = bean.getTeamName();
                                                    mTvTeam.setText(bean.getTeamName());
                                                    // Picking a team overwrites any work type chosen
                                                    // earlier with the team's own type and shows it in
                                                    // the work-type row.
                                                    workType = bean.getTeamWorkerType();
                                                    workTypeStr = bean.getTeamWorkerTypeStr();
                                                    mTvWorkType.setText(workTypeStr);
                                                    // Referring to teamPicker inside its own listener
                                                    // works because the field is assigned before any
                                                    // selection can happen.
                                                    teamPicker.dismiss();
                                                }
                                            })
                                                    .setTitleText("班组选择")
                                                    .setContentTextSize(20)
                                                    .isDialog(true)
                                                    .setDividerColor(ContextCompat.getColor(mContext, R.color.window_background))
                                                    .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                                                    .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                                                    .build();
                                            teamPicker.setPicker(teamList);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
