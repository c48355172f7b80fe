/*
 * Hosts SalaryCheckFragment under the wage-confirmation title; WageActivity opens it for a result.
 * initView reuses a SalaryCheckFragment already in the container, for example one the fragment
 * manager restored, and otherwise adds a new one.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.SalaryCheckFragment;

public class WageCheckActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    private SalaryCheckFragment fragment;

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, WageCheckActivity.class), requestCode);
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

        mTitle.setText("工资确认");
        // Checking first keeps a second copy from being added on top of a restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SalaryCheckFragment) {
            fragment = (SalaryCheckFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        } else {
            fragment = SalaryCheckFragment.newInstance();
            // commitAllowingStateLoss lets the add run even after state was saved; the add is then
            // lost if the activity is later restored.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wage_check;
    }
}
