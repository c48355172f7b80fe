/*
 * Collects a temporary wage standard for one project (amount, unit, start and end date, and a
 * reason) and submits it, either as a new entry or as a resubmission of an existing one. initData
 * picks the mode from the intent: a serialized detail bean prefills every field and locks the
 * project, while otherwise only a project id and name arrive. Taps open lazily built date pickers,
 * the unit dialog or project selection, whose result comes back through onActivityResult; each of
 * these writes into the shared projectId, startDate, endDate and salaryType fields. Pressing
 * ensure runs validateInput and, only if it passes, addTemporarySalary, whose response goes to
 * SubmitObserver.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.aop.SingleClick;
import com.solravio.jtg.mggz.entity.AddTemporarySalaryBean;
import com.solravio.jtg.mggz.entity.DoubleButtonListBean;
import com.solravio.jtg.mggz.entity.TemporarySalaryDetailResponse;
import com.solravio.jtg.mggz.ui.dialog.DoubleButtonListDialog;
import com.solravio.jtg.mggz.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddTemporarySalaryActivity extends BaseActivity {

    private static final String TAG = "AddTemporarySalaryActiv";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.money)
    EditText mMoney;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.content_number)
    TextView mContentNumber;
    @BindView(R.id.money_unit)
    TextView mMoneyUnit;
    @BindView(R.id.change_project)
    TextView mChangeProject;

    /**
     * Request code for project selection; onActivityResult reads the project id and name back only
     * for this code.
     */
    public static final int REQUEST_PROJECT = 1;

    /**
     * Both pickers and the unit dialog are built on first tap and then kept and reshown, so a
     * later opening starts from the picker's last state rather than from the field.
     */
    private com.bigkoo.pickerview.view.TimePickerView startTimePicker;
    private com.bigkoo.pickerview.view.TimePickerView endTimePicker;
    private DoubleButtonListDialog.DoubleButtonListBuilder moneyUnitDialog;

    /**
     * Chosen values that validation and submission read; startDate and endDate stay null until
     * picked, unless they are prefilled for a resubmission.
     */
    private String projectId;
    private String startDate;
    private String endDate;
    /**
     * initData shows the first unit label for 1 and the second for any other value; the unit
     * dialog sets it to the chosen item's index plus one.
     */
    private int salaryType = 1;

    /**
     * Non-null only in resubmit mode; its presence later selects source 2 and supplies the jid
     * that is sent back.
     */
    private TemporarySalaryDetailResponse.DataBean salaryDetail;

    /**
     * Opens the screen prefilled from an existing entry; the bean travels as a Serializable extra
     * under the key initData reads.
     */
    public static void startForResubmit(Activity activity, TemporarySalaryDetailResponse.DataBean dataBean, int requestCode) {
        Intent intent = new Intent(activity, AddTemporarySalaryActivity.class);
        intent.putExtra("dataBean", dataBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen for a new entry in the given project; the caller receives the outcome under
     * requestCode.
     */
    public static void startWithProject(Activity activity, String projectId, String projectName, int requestCode) {
        Intent intent = new Intent(activity, AddTemporarySalaryActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("project_name", projectName);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_temporary_salary;
    }

    @Override
    protected ImmersionBar configImmersion(ImmersionBar immersionBar) {
        // Lets the immersion bar react to the soft keyboard, so the input fields are not left
        // under it.
        return immersionBar.keyboardEnable(true);
    }

    @Override
    protected void initData() {
        super.initData();

        // A present detail bean means resubmission: every field is copied from it and the project
        // switch is hidden, so the project cannot be changed.
        salaryDetail = (TemporarySalaryDetailResponse.DataBean) getIntent().getSerializableExtra("dataBean");
        if (salaryDetail != null) {
            mTitle.setText("重新发起");
            projectId = salaryDetail.getProjectJid();
            mChangeProject.setVisibility(View.GONE);
            mProjectName.setText(salaryDetail.getProjectName());
            mMoney.setText(salaryDetail.getPayRoll() + "");
            salaryType = salaryDetail.getType();
            mMoneyUnit.setText(salaryType == 1 ? "元/日" : "元/小时");
            startDate = salaryDetail.getStartDate();
            mStartTime.setText(startDate);
            endDate = salaryDetail.getEndDate();
            mEndTime.setText(endDate);
            mContent.setText(salaryDetail.getContent());
            // Places the cursor after the prefilled reason.
            mContent.setSelection(salaryDetail.getContent().length());
        } else {
            mTitle.setText("新增工资临时标准");
            projectId = getIntent().getStringExtra("project_id");
            mProjectName.setText(getIntent().getStringExtra("project_name"));
        }

        // Updates the counter after every edit; for example, a 12-character reason shows 12/500.
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContentNumber.setText(s.length() + "/500");
            }
        });
    }

    protected void initEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed project pick replaces projectId and the shown name; a cancelled pick
        // keeps the previous project.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PROJECT:
                    if (data != null) {
                        projectId = data.getStringExtra("project_id");
                        mProjectName.setText(data.getStringExtra("project_name"));
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before leaving; SubmitObserver also leaves through here after a
        // successful submit.
        hideKeyboard();
        super.onBackPressed();
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast: project,
     * amount present and numeric, amount at most 100000, both dates, date order, then the reason.
     * For example, 100000 passes the limit and 100000.5 fails it. A true result means
     * addTemporarySalary can parse the amount and that both dates are non-empty.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(mProjectName.getText())) {
            showToast("请选择项目");
            return false;
        }

        if (TextUtils.isEmpty(mMoney.getText())) {
            showToast("请输入临时工资标准");
            return false;
        }
        double money;
        try {
            // Text such as a lone '.' passes the empty check but fails here, and shows the same
            // prompt as an empty field.
            money = Double.parseDouble(mMoney.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入临时工资标准");
            return false;
        }
        if (money > 100000d) {
            showToast("工资临时标准不得大于100000");
            return false;
        }

        if (TextUtils.isEmpty(startDate)) {
            showToast("请选择起始时间");
            return false;
        } if (TextUtils.isEmpty(endDate)) {
            showToast("请选择终止时间");
            return false;
        }

        // Separators are unified to '-' first, so plain string comparison follows date order for
        // zero-padded dates such as yyyy-MM-dd or yyyy.MM.dd.
        if (startDate.replace(".", "-").compareTo(endDate.replace(".", "-")) > 0) {
            showToast("终止时间不得早于起始时间");
            return false;
        }

        if (TextUtils.isEmpty(mContent.getText())) {
            showToast("请输入申请理由");
            return false;
        }

        return true;
    }

    /**
     * Builds the request from the fields and the mode, then sends it. It parses the amount and
     * dereferences both dates without checks, so it must run only after validateInput has returned
     * true.
     */
    @SingleClick
    public void addTemporarySalary() {
        AddTemporarySalaryBean bean = new AddTemporarySalaryBean();
        bean.setContent(mContent.getText().toString());
        // Dates are submitted with '-' separators
        if (startDate.contains(".")) {
            // The field itself is rewritten, so later validation and the picker also see the
            // hyphenated form.
            startDate = startDate.replace(".", "-");
        }
        bean.setStartDate(startDate);
        if (endDate.contains(".")) {
            endDate = endDate.replace(".", "-");
        }
        bean.setEndDate(endDate);
        bean.setPayRoll(Double.parseDouble(mMoney.getText().toString()));
        bean.setProjectJid(projectId);
        bean.setType(salaryType);

        // Source 2 resubmits an existing entry, source 1 creates a new one
        if (salaryDetail != null) {
            bean.setJid(salaryDetail.getJid());
            bean.setSource(2);
        } else {
            bean.setSource(1);
        }

        // Success, failure and the subscription handle are all handled by SubmitObserver on behalf
        // of this activity.
        RequestManager.addTemporarySalary(bean)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new SubmitObserver(AddTemporarySalaryActivity.this));
    }

    @OnClick({R.id.back, R.id.start_time, R.id.end_time, R.id.money_unit, R.id.change_project, R.id.cancel, R.id.ensure})
    public void onViewClicked(View v) {
        // back and cancel both leave without setting a result; every other button first hides the
        // keyboard so that the picker, dialog or next screen is not covered.
        switch (v.getId()) {
            case R.id.back:
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.start_time:
                hideKeyboard();
                // Created and shown on the first tap, then only reshown.
                if (startTimePicker == null) {
                    showStartTimePicker();
                } else {
                    startTimePicker.show();
                }
                break;
            case R.id.end_time:
                hideKeyboard();
                if (endTimePicker == null) {
                    showEndTimePicker();
                } else {
                    endTimePicker.show();
                }
                break;
            case R.id.money_unit:
                hideKeyboard();
                if (moneyUnitDialog == null) {
                    showMoneyUnitDialog();
                } else {
                    moneyUnitDialog.show();
                }
                break;
            case R.id.change_project:
                hideKeyboard();
                // The chosen project returns through onActivityResult under REQUEST_PROJECT.
                TemporarySalaryProjectActivity.startForResult(mContext, projectId,
                        REQUEST_PROJECT);
                break;
            case R.id.ensure:
                hideKeyboard();
                // Submits only when every check passes.
                if (validateInput()) {
                    addTemporarySalary();
                }
                break;
        }
    }

    /**
     * Builds one checkable item per money_unit string, typed 1, 2 and so on by position, with the
     * first item checked at the start. Confirming copies the checked item's text to the unit label
     * and its type to salaryType.
     */
    private void showMoneyUnitDialog() {
        String[] units = getResources().getStringArray(R.array.money_unit);

        List<DoubleButtonListBean> beans = new ArrayList<>();
        for (int i = 0; i < units.length; i++) {
            DoubleButtonListBean bean = new DoubleButtonListBean();
            bean.setText(units[i]);
            bean.setChecked(false);
            bean.setType(i + 1);
            beans.add(bean);
        }

        beans.get(0).setChecked(true);

        moneyUnitDialog = new DoubleButtonListDialog.DoubleButtonListBuilder(mContext);
        moneyUnitDialog.setEnsureText("确定");
        moneyUnitDialog.setEnsureClickListener(v -> {
            String text = moneyUnitDialog.getCheckedItem().getText();
            salaryType = moneyUnitDialog.getCheckedItem().getType();
            mMoneyUnit.setText(text);
            moneyUnitDialog.dismiss();
        });
        moneyUnitDialog.setCancelClickListener(v -> moneyUnitDialog.dismiss());
        moneyUnitDialog.setItems(beans);
        moneyUnitDialog.show();
    }

    /**
     * Opens at the current startDate, or at today when none is chosen, and shows only the year,
     * month and day columns. Confirming stores the date as yyyy-MM-dd in both the field and the
     * label.
     */
    private void showStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        if (TextUtils.isEmpty(startDate)) {
            selectedDate.setTime(new Date());
        } else {
            selectedDate.setTime(DateUtils.parseDateOnly(startDate));
        }

        startTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, (date, v) -> {
            startDate = DateUtils.formatDateLocal("yyyy-MM-dd", date);
            mStartTime.setText(startDate);
        }).setTitleText("选择起始日期")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .build();
        startTimePicker.show();
    }

    /**
     * Same as showStartTimePicker, but reads and writes endDate and its label.
     */
    private void showEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        if (TextUtils.isEmpty(endDate)) {
            selectedDate.setTime(new Date());
        } else {
            selectedDate.setTime(DateUtils.parseDateOnly(endDate));
        }

        endTimePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(mContext, (date, v) -> {
            endDate = DateUtils.formatDateLocal("yyyy-MM-dd", date);
            mEndTime.setText(endDate);
        }).setTitleText("选择终止日期")
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(true)
                .setDividerColor(ContextCompat.getColor(mContext, R.color.window_background))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.FF6666))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .build();
        endTimePicker.show();
    }
}
