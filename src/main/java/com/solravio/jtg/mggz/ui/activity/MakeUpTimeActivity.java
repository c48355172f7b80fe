/*
 * Shows one worker's check-in records for a date. It either lets the worker ask for corrected in
 * and out times, or shows an existing request and its approval state. start passes the project id,
 * worker id and date as extras; initView reads them and creates the presenter. initData asks the
 * presenter for the records and any existing request, and the presenter answers through
 * showCheckInRecords, showMakeUpMessage and onMakeUpSuccess. After a successful submit initData
 * runs again, so the submitted request comes back and the form turns read-only.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.attendance.presenter.MakeUpContract;
import app.attendance.presenter.MakeUpTimePresenter;

import app.ui.adapter.AttendanceDetailAdapter;

import com.gyf.immersionbar.ImmersionBar;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.CheckInRecordingResponse;
import com.solravio.jtg.mggz.entity.MakeUpMessageResponse;
import com.solravio.jtg.mggz.ui.dialog.DateTimePickerDialog;
import com.solravio.jtg.mggz.ui.widget.MyLinearLayout;
import com.solravio.jtg.mggz.utils.DateUtils;
import com.solravio.jtg.app.helper.DoubleClickHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class MakeUpTimeActivity extends BaseActivity implements MakeUpContract.MakeUpView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_title)
    TextView mTvTimeTitle;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_reason_title)
    TextView mTvReasonTitle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_no_recording)
    TextView mTvNoRecording;
    @BindView(R.id.ll_main)
    MyLinearLayout mLlMain;
    @BindView(R.id.ll_state)
    LinearLayout mLlState;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.tv_manager_opinion)
    TextView mTvManagerOpinion;
    @BindView(R.id.tv_manager_reason)
    TextView mTvManagerReason;
    @BindView(R.id.tv_state_time)
    TextView mTvStateTime;
    @BindView(R.id.et_reason)
    EditText mEtReason;

    private AttendanceDetailAdapter adapter;

    /**
     * Created in initView; every presenter call takes the three values below, which are read from
     * the launch intent.
     */
    private MakeUpTimePresenter presenter;
    private String projectId;
    private String workerId;
    private String date;

    /**
     * The extra keys written here must match the keys initView reads.
     */
    public static void start(Context from, String projectId, String workerId, String date) {
        Intent intent = new Intent(from, MakeUpTimeActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workerId", workerId);
        intent.putExtra("date", date);
        from.startActivity(intent);
    }

    private String formatTime(String dt, String format) {
        // Parses dt as HH:mm and reformats it with the given pattern, so "08:30" gives "08" for HH
        // and "30" for mm. Text that is not in HH:mm form gives null.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat recodeFormat = new SimpleDateFormat(format, Locale.getDefault());
        try {
            return recodeFormat.format(sdf.parse(dt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onMakeUpSuccess() {
        // Hides the submit bar and keyboard, then reloads through initData so showMakeUpMessage
        // draws the new request.
        mLlBottom.setVisibility(View.GONE);
        hideKeyboard();
        showToast("提交成功");
        initData();
    }

    @Override
    public void showCheckInRecords(List<CheckInRecordingResponse.DataBean> records) {
        // An empty list hides the recycler and shows the no-record text instead.
        if (records.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mTvNoRecording.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            // Clears every flag, then sets it on the final item only. With three records, indexes
            // 0 and 1 are false and 2 is true.
            for (int i = 0; i < records.size(); i++) {
                records.get(i).setLast(false);
                if (i == records.size() - 1) {
                    records.get(i).setLast(true);
                }
            }
            adapter.setNewData(records);
        }
    }

    @Override
    public void showMakeUpMessage(MakeUpMessageResponse.DataBean data) {
        // Turns the form read-only: the time labels are disabled, the reason input, tips and
        // submit bar are hidden, and the stored remark is shown as text.
        mTvTimeTitle.setText("申请补录进出场时间");
        mTvStartTime.setEnabled(false);
        mTvEndTime.setEnabled(false);
        mTvTimeTitle.setTextColor(ContextCompat.getColor(context, R.color.FF9999));
        mTvApplyTime.setText(data.getAttendDate());
        // Server times carry seconds, so 08:30:00 is shown as 08:30.
        mTvStartTime.setText(DateUtils.convertDateFormat(data.getInTime(), "HH:mm:ss", "HH:mm"));
        mTvEndTime.setText(DateUtils.convertDateFormat(data.getOutTime(), "HH:mm:ss", "HH:mm"));
        mTvReasonTitle.setText("原因说明");
        mTvReasonTitle.setTextColor(ContextCompat.getColor(context, R.color.FF9999));
        mEtReason.setVisibility(View.GONE);
        mTvTips.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mTvReason.setVisibility(View.VISIBLE);
        mTvReason.setText(data.getRemark());

        // The state bar is shown for every request. Only types 5 and 10 add the approval time, and
        // only type 10 adds the rejection message; any other type keeps the layout's default state
        // text.
        mLlState.setVisibility(View.VISIBLE);
        switch (data.getExamineType()) {
            case 0://待审核
                mTvState.setText("等待领导审批，请耐心等待！");
                mTvState.setTextColor(ContextCompat.getColor(context, R.color.F5A623));
                break;

            case 5://通过
                mTvState.setText("已同意");
                mTvState.setTextColor(ContextCompat.getColor(context, R.color.FF3ECF6E));
                mTvManagerOpinion.setVisibility(View.VISIBLE);
                mTvStateTime.setText(data.getAuditorTime());
                break;

            case 10://不通过
                mTvState.setText("不同意");
                mTvState.setTextColor(ContextCompat.getColor(context, R.color.F66D61));
                mTvManagerOpinion.setVisibility(View.VISIBLE);
                mTvStateTime.setText(data.getAuditorTime());
                mTvManagerReason.setVisibility(View.VISIBLE);
                mTvManagerReason.setText(data.getFailMsg());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the fitsSystemWindows flag that initView sets.
        mLlMain.setFitsSystemWindows(false);
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_ensure, R.id.tv_cancel, R.id.back})
    public void onViewClicked(View view) {
        // Back and cancel both close the screen without submitting anything.
        switch (view.getId()) {
            case R.id.back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_end_time: {//结束时间
                DateTimePickerDialog dialog = new DateTimePickerDialog(context);
                dialog.setTimeFormat("TIME_FORMAT");
                // Seeds the picker with the hour and minute currently shown, so 18:05 gives 18 and
                // 5. The label must hold HH:mm text, because a null from formatTime makes
                // requireNonNull throw.
                dialog.showTimePickerInRange(mTvEndTime, "00:00", "24:00",
                        Integer.parseInt(Objects.requireNonNull(formatTime(mTvEndTime.getText().toString(), "HH"))),
                        Integer.parseInt(Objects.requireNonNull(formatTime(mTvEndTime.getText().toString(), "mm"))));
                break;
            }
            case R.id.tv_ensure://提交
                // Fast repeated taps are dropped so one tap burst sends a single submit.
                if (!DoubleClickHelper.isFastClick()) {
                    // Seconds are appended, so 08:30 is sent as 08:30:00, the same HH:mm:ss form
                    // that showMakeUpMessage converts back.
                    String startTime = mTvStartTime.getText().toString() + ":00";
                    String endTime = mTvEndTime.getText().toString() + ":00";
                    presenter.submitMakeUp(projectId, workerId, date, startTime, endTime, mEtReason.getText().toString());
                }
                break;
            case R.id.tv_start_time: {//开始时间
                DateTimePickerDialog dialog = new DateTimePickerDialog(context);
                dialog.setTimeFormat("TIME_FORMAT");
                // Same seeding as the end-time picker, but read from the start label.
                dialog.showTimePickerInRange(mTvStartTime, "00:00", "24:00",
                        Integer.parseInt(Objects.requireNonNull(formatTime(mTvStartTime.getText().toString(), "HH"))),
                        Integer.parseInt(Objects.requireNonNull(formatTime(mTvStartTime.getText().toString(), "mm"))));
                break;
            }
        }
    }

    @Override
    protected ImmersionBar configImmersion(ImmersionBar bar) {
        return bar.keyboardEnable(true, 34);
    }

    @Override
    protected void initData() {
        // Both loads use the same ids and date. The records fill the list, and a request that is
        // found switches the form to read-only.
        presenter.loadCheckInRecords(projectId, workerId, date);
        presenter.loadMakeUpMessage(projectId, workerId, date);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_time;
    }

    @Override
    protected void initView() {
        super.initView();
        // initData uses the presenter, the adapter and the ids read below, so all of them are set
        // up here.
        presenter = new MakeUpTimePresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AttendanceDetailAdapter();
        adapter.bindToRecyclerView(mRecyclerView);
        mTitle.setText("补进出场时间");
        projectId = getIntent().getStringExtra("projectId");
        workerId = getIntent().getStringExtra("workerId");
        date = getIntent().getStringExtra("date");
        mTvTime.setText(date);
        // Reset to false again in onDestroy.
        mLlMain.setFitsSystemWindows(true);
    }
}
