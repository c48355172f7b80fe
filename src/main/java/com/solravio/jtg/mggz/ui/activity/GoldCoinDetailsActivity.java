/*
 * Shows the gold income and expense record: initView sets the title and places a
 * GoldRecordFragment in the fragment container, and the back button finishes the activity.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.GoldRecordFragment;

/**
 * 金币明细
 */
public class GoldCoinDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_coin_details;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("金币收支明细");
        replaceFragment(R.id.fragment_container, GoldRecordFragment.newInstance());
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
