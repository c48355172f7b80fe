/*
 * Shows one worker's make-up time records for a project, one month at a time. start packs the
 * project name, project id and worker id into the intent. initView reads them back, sets the
 * current month and installs a MakeUpTimeListFragment built from the ids and that month. Tapping
 * the month label opens a year-month picker; its selection updates the label and calls the
 * fragment's setDateAndReload. The fragment field must therefore be set by initView before the
 * picker is used.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.MakeUpTimeListFragment;
import com.solravio.jtg.mggz.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MakeUpTimeRecordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_time_select)
    TextView mTvTimeSelect;

    /**
     * The selected month. It is "yyyy-MM" after initView and "yyyy-MM-dd" once the picker has
     * chosen a date.
     */
    private String month;
    private String projectId;
    private String workerId;
    private MakeUpTimeListFragment fragment;

    /**
     * Opens the picker preset to the month in the month field. For "2024-05", startYear is 2024
     * and startMonth is 5, so the calendar is set to month index 4, May 1, because Calendar months
     * count from zero.
     */
    private void showDatePicker() {
        Calendar startDate = Calendar.getInstance();
        int startYear = Integer.valueOf(DateUtils.convertDateFormat(month, "yyyy-MM", "yyyy"));
        int startMonth = Integer.valueOf(DateUtils.convertDateFormat(month, "yyyy-MM", "MM"));
        startDate.set(startYear, startMonth - 1, 1);

        Calendar startLeft = Calendar.getInstance();
        // Month index 1 is February, so the selectable range runs from February 1 2016 to February
        // 1 2050.
        startLeft.set(2016, 1, 1);

        Calendar endRight = Calendar.getInstance();
        endRight.set(2050, 1, 1);

        //时间选择器
        new TimePickerBuilder(mContext, (date, v) -> {
            //选中事件回调
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
            mTvTimeSelect.setText(format.format(date));
            // This format differs from initView's "yyyy-MM", so the fragment receives a full date
            // string.
            month = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
            fragment.setDateAndReload(month);
        })
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .isDialog(true)
                .setDate(startDate)
                .setRangDate(startLeft, endRight)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .build()
                .show();
    }

    public static void start(Context context, String projectName, String projectId, String workerId) {
        Intent intent = new Intent(context, MakeUpTimeRecordActivity.class);
        intent.putExtra("projectName", projectName);
        intent.putExtra("projectId", projectId);
        intent.putExtra("workerId", workerId);
        context.startActivity(intent);
    }

    /**
     * Both bound ids route here; any other id reaches default and is ignored.
     */
    @OnClick({R.id.back, R.id.tv_time_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_time_select:
                showDatePicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("记录");

        mTvProjectName.setText(getIntent().getStringExtra("projectName"));

        projectId = getIntent().getStringExtra("projectId");
        workerId = getIntent().getStringExtra("workerId");

        // The default month is the device's current month, e.g. "2024-05", which the label shows
        // as "2024年05月".
        month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        mTvTimeSelect.setText(DateUtils.convertDateFormat(month, "yyyy-MM", "yyyy年MM月"));
        fragment = MakeUpTimeListFragment.newInstance(projectId, workerId, month);

        // commitAllowingStateLoss lets the commit proceed even after state has been saved, at the
        // cost of the transaction being lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_time_record;
    }

    @Override
    protected void initData() {

    }
}
