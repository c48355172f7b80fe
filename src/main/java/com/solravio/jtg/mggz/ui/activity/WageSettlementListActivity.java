/*
 * Shows one project's wage settlement list. The static launch method packs the project name, id,
 * entry time and exit time into intent extras. initView later reads them back into the header
 * views and hands the project id to a WageSettlementFragment placed in the fragment container.
 * Back navigation comes from the bound back view.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.WageSettlementFragment;

public class WageSettlementListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.in_time)
    TextView mInTime;
    @BindView(R.id.out_time)
    TextView mOutTime;

    /**
     * 启动工资结算列表
     *
     * @param context     上下文
     * @param projectName 项目名称
     * @param projectId   项目id
     * @param inTime      进场时间
     * @param outTime     退场时间
     */
    public static void launch(Context context, String projectName, String projectId, String inTime, String outTime) {
        Intent intent = new Intent(context, WageSettlementListActivity.class);
        // These extra keys must match the getStringExtra keys in initView; a mismatch leaves the
        // header blank or passes a null id.
        intent.putExtra("project_name", projectName);
        intent.putExtra("project_id", projectId);
        intent.putExtra("inTime", inTime);
        intent.putExtra("outTime", outTime);
        context.startActivity(intent);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // The id check keeps the handler limited to the back view even if more ids are added to
        // @OnClick.
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("工资结算列表");
        // The entry time is shown as received, with no placeholder, unlike the exit time below.
        mInTime.setText(getIntent().getStringExtra("inTime"));
        String outTime = getIntent().getStringExtra("outTime");
        // A null or empty exit time, for example a project not yet left, displays "--" instead of
        // a blank field.
        if (TextUtils.isEmpty(outTime)) {
            mOutTime.setText("--");
        } else {
            mOutTime.setText(outTime);
        }
        mProjectName.setText(getIntent().getStringExtra("project_name"));

        // The project id goes to the fragment unchecked, so a launch without it gives the fragment
        // a null id.
        replaceFragment(R.id.fragment_container, WageSettlementFragment.newInstanceWithProjectId(getIntent().getStringExtra("project_id")));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wage_settlement_list;
    }

    /**
     * Left empty because all data loading happens inside the fragment.
     */
    @Override
    protected void initData() {

    }
}
