/*
 * Order management screen with two tabbed fragment pages, a purchased list and a refunded list,
 * plus a subtitle that opens OrderQAActivity. initViews sets the title and subtitle and shows the
 * subtitle in the theme color. It then builds the fragment list in a fixed order, passes it with
 * its tab titles to TabFragmentAdapter, and links the tab layout to the pager. loadData does
 * nothing.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.ui.fragment.PurchasedListFragment;
import com.solravio.jtg.mggz.ui.fragment.RefundedOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderManageActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_container)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    /**
     * One handler serves both ids and tells them apart by the clicked view's id; back finishes the
     * activity.
     */
    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                OrderQAActivity.start(this);
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        mTitle.setText("订单管理");
        mSubtitle.setText("说明");
        mSubtitle.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        // The subtitle is made visible here, so the layout's own visibility for it is overridden.
        mSubtitle.setVisibility(View.VISIBLE);
        List<Fragment> list = new ArrayList<>();
        list.add(PurchasedListFragment.newInstance());
        list.add(RefundedOrderFragment.newInstance());
        // The title array must follow the fragment list's order: index 0 is the purchased list and
        // index 1 is the refunded list.
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), list, new String[]{"已购买商品", "已退款商品"}));
        // The adapter is set first, so the tabs are created from its page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
