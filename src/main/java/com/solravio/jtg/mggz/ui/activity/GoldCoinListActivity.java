/*
 * Hosts a GoldCoinFragment in the fragment container under the title set in initView, and finishes
 * when back is pressed.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.GoldCoinFragment;

/**
 * 金币收支
 */
public class GoldCoinListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Launched for a result from a fragment, so the outcome is delivered to that fragment's
     * onActivityResult under requestCode.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), GoldCoinListActivity.class), requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_coin_list;
    }

    @Override
    protected void initView() {
        super.initView();
        replaceFragment(R.id.fragment_container, GoldCoinFragment.newInstance());
        mTitle.setText("金币收支通知");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
