/*
 * Shows a titled screen whose body is a WorkerComplaintProjectFragment placed into
 * R.id.fragment_container when the view is set up. It is only opened for a result, and back simply
 * closes it.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.WorkerComplaintProjectFragment;

public class ComplaintProjectListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Requires an Activity because it uses startActivityForResult; the caller receives the result
     * under the code it passes.
     */
    public static void start(Activity context, int code) {
        Intent intent = new Intent(context, ComplaintProjectListActivity.class);
        context.startActivityForResult(intent,code);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("选择工程项目");

        // A new fragment instance replaces whatever is in the container each time initView() runs.
        WorkerComplaintProjectFragment fragment = WorkerComplaintProjectFragment.newInstance();
        replaceFragment(R.id.fragment_container,fragment);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_project_list;
    }
}
