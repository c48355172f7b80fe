/*
 * Lets the user pick a project and return it to the caller. An embedded ProjectSearchFragment
 * lists projects, filtered by the keyword typed in the search box and by a status chosen from a
 * picker. returnProject sends the chosen ProjectBean back as the activity result and closes the
 * screen. The join-project subtitle opens a dialog that leads either to searching for a project by
 * code or to creating one, and a successful code search refreshes the list on return. The
 * needChange flag given at start goes straight to the fragment.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import app.config.model.ProjectStatus;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.ProjectBean;
import com.solravio.jtg.mggz.entity.ProjectStateBean;
import com.solravio.jtg.mggz.ui.dialog.JoinProjectDialog;
import com.solravio.jtg.mggz.ui.fragment.ProjectSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class ProjectActivity extends BaseActivity {
    /**
     * Tags the code-search screen started from the join dialog, so onActivityResult knows to
     * refresh the list.
     */
    private static final int REQUEST_CODE_SEARCH = 100;
    private static final int REQUEST_CODE_CREATE = 200;

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    /**
     * Created in initView. Search, filtering and refresh calls all go through it, so they rely on
     * initView having run.
     */
    private ProjectSearchFragment listFragment;
    /**
     * The last status picked; -1 stands for all statuses.
     */
    private int selectedState;
    private OptionsPickerView<String> stringPicker;
    /**
     * Built on the first filter tap and reused afterwards.
     */
    private OptionsPickerView<ProjectStateBean> statePicker;

    /**
     * 跳转
     *
     * @param activity    Activity
     * @param requestCode 请求code
     */
    public static void start(Activity activity, boolean needChange, int requestCode) {
        Intent intent = new Intent(activity, ProjectActivity.class);
        intent.putExtra("needChange", needChange);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as start, but the result is delivered to the fragment's onActivityResult instead of the
     * activity's.
     */
    public static void startFromFragment(Fragment fragment, boolean needChange, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ProjectActivity.class);
        intent.putExtra("needChange", needChange);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void returnProject(ProjectBean project) {
        Intent intent = new Intent();
        intent.putExtra("project", project);
        // The caller reads the chosen project from the "project" extra of an OK result.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SEARCH) {
            listFragment.refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @OnClick({R.id.back, R.id.more_action, R.id.iv_delete, R.id.subtitle, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                hideKeyboard();
                finish();
                break;
            case R.id.subtitle:
                hideKeyboard();
                JoinProjectDialog dialog = new JoinProjectDialog(mContext);
                dialog.show();
                dialog.setAddListener(v -> {
                    // Started for a result under REQUEST_CODE_SEARCH, so an OK return triggers
                    // refreshData.
                    startActivityForResult(new Intent(mContext, ProjectCodeSearchActivity.class), REQUEST_CODE_SEARCH);
                    dialog.dismiss();
                });
                dialog.setCreateListener(v -> {
                    FreeCreateProjectActivity.start(mContext);
                    dialog.dismiss();
                });
                break;
            case R.id.iv_delete:
                // Clearing the box also re-runs search with an empty keyword, so the list is
                // reloaded for that keyword.
                mEtSearch.setText("");
                mIvDelete.setVisibility(View.GONE);
                search();
                break;
            case R.id.tv_filter:
                // The first tap builds the picker, and building it also shows it. Later taps reuse
                // the same picker and its options.
                if (statePicker == null) {
                    showStatePicker();
                } else {
                    statePicker.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("选择项目");
        mSubtitle.setText("加入项目");
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setTextColor(ContextCompat.getColor(mContext, R.color.FF4A90E2));
        // needChange defaults to false when the caller did not set it.
        listFragment = ProjectSearchFragment.newInstance(getIntent().getBooleanExtra("needChange", false));
        // Committing with state loss allowed avoids the exception a plain commit throws once state
        // has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, listFragment)
                .commitAllowingStateLoss();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the delete icon exactly while the box holds text.
                mIvDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a query. Returning false for other
            // actions leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ImmersionBar configImmersion(ImmersionBar immersionBar) {
        // The window is not resized for the keyboard, and the keyboard starts hidden.
        return immersionBar.keyboardEnable(true,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * 显示项目状态选择器
     */
    private void showStatePicker() {
        // The options are index 0, "all" with state -1, followed by every ProjectStatus in
        // declaration order. Picker index i therefore maps to list.get(i); for example, index 2
        // yields the second status's value and label.
        ProjectStatus[] status = ProjectStatus.values();
        List<ProjectStateBean> list = new ArrayList<>();
        ProjectStateBean stateAll = new ProjectStateBean();
        stateAll.setState(-1);
        stateAll.setStateStr("全部");
        list.add(stateAll);
        for (ProjectStatus state : status) {
            ProjectStateBean stateBean = new ProjectStateBean();
            stateBean.setState(state.getValue());
            stateBean.setStateStr(state.getLabel());
            list.add(stateBean);
        }
        (statePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // options1 indexes the single column, so the label shown and the state sent to the
            // fragment come from the same entry.
            mTvFilter.setText(list.get(options1).getStateStr());
            selectedState = list.get(options1).getState();
            listFragment.setState(selectedState);
        }).setSubmitText("确定").setCancelText("取消").setTitleText("请选择项目类型").setSubCalSize(16).setTitleSize(18).setTitleColor(ContextCompat.getColor(this, R.color.FF6666)).setSubmitColor(ContextCompat.getColor(this, R.color.theme_color)).setCancelColor(ContextCompat.getColor(this, R.color.FF6666)).setTitleBgColor(ContextCompat.getColor(this, R.color.white)).setBgColor(ContextCompat.getColor(this, R.color.white)).setContentTextSize(16).isCenterLabel(false).setCyclic(false, false, false).setSelectOptions(0, 0, 0).setOutSideCancelable(true).isDialog(false).isAlphaGradient(true).build()).setPicker(list);
        statePicker.show();
    }


    private void search() {
        // Sends the box text as it is, including an empty string, to the fragment.
        listFragment.setKeyword(mEtSearch.getText().toString());
    }
}
