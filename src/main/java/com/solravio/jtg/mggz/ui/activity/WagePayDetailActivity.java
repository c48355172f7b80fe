/*
 * Shows the wage pay detail list: it sets the title and puts a SalaryPayrollFragment into the
 * container, which supplies all of the list content. It is started without a result, and back just
 * finishes.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.SalaryPayrollFragment;

public class WagePayDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WagePayDetailActivity.class));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("工资发放明细");
        // A fresh SalaryPayrollFragment is handed to the base helper each time initView runs.
        replaceFragment(R.id.fragment_container, SalaryPayrollFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wage_pay_detail;
    }
}
