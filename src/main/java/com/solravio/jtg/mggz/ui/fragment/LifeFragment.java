/*
 * Hosts three pages in a tabbed ViewPager, in this order: InsFragment, FindWorkFragment and
 * GoodsListParentFragment. Callers switch pages through showGoodsTab, showInsTab or
 * showFindWorkTab. These post sticky events that this fragment receives on the main thread and
 * maps to a page index. Because the events are sticky, one posted before registration is still
 * delivered once initView registers. The subtitle link is shown only while the find-work tab is
 * selected.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.adapter.TabFragmentAdapter;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.mggz.ui.activity.MyApplyWorkListActivity;
import com.solravio.jtg.mggz.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeFragment extends BaseFragment {
    private static final String TAG = "LifeFragment";
    @BindView(R.id.tab_Layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    private InsFragment mInsFragment;
    private FindWorkFragment mFindWorkFragment;
    private GoodsListParentFragment mGoodsFragment;
    /**
     * The list order defines the page indices. onEventReceived looks up pages with indexOf rather
     * than fixed numbers.
     */
    private List<Fragment> mFragments;
    @BindView(R.id.tv_subtitle)
    TextView mTvSubtitle;

    public static LifeFragment newInstance() {
        return new LifeFragment();
    }


    public void showGoodsTab() {
        EventBusHelper.postSticky(new Event(18));
    }

    public void showInsTab() {
        EventBusHelper.postSticky(new Event(20));
    }

    public void showFindWorkTab() {
        EventBusHelper.postSticky(new Event(19));
    }

    public void handleIntent(Intent intent) {
        // mFindWorkFragment is created in initView, so calling this method before then throws
        // NullPointerException.
        mFindWorkFragment.handleNewIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();
        EventBusHelper.register(this);
        mFindWorkFragment = FindWorkFragment.newInstance();
        mInsFragment = InsFragment.newInstance();
        mFragments = new ArrayList<>();
        mFragments.add(mInsFragment);
        mFragments.add(mFindWorkFragment);
        mGoodsFragment = GoodsListParentFragment.newInstance();
        mFragments.add(mGoodsFragment);
        TabFragmentAdapter mAdapter = new TabFragmentAdapter(
                getChildFragmentManager(),
                mFragments,
                new String[]{"工地随拍", "招工大厅", "趣买吧"});
        mViewpager.setAdapter(mAdapter);
        // 设置可缓存页面数
        mViewpager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setupWithViewPager(mViewpager);
        // Only the goods tab gets a custom view inflated from item_life_tab, with its title copied
        // from the adapter. The other tabs keep the default look.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(mFragments.indexOf(mGoodsFragment));
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_life_tab, null);
        ((TextView) inflate.findViewById(R.id.tab)).setText(mAdapter.getPageTitle(mFragments.indexOf(mGoodsFragment)));
        if (tabAt != null) {
            tabAt.setCustomView(inflate);
        }
        // The first tab is selected before this listener is added, so the subtitle's initial
        // visibility comes from the layout.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any open keyboard is hidden on every tab change.
                KeyboardUtil.hideKeyboard(LifeFragment.this.mActivity.getCurrentFocus());
                // The tab is matched by its title text, which must stay identical to the second
                // title passed to the adapter above.
                if (TextUtils.equals(tab.getText(), "招工大厅")) {
                    mTvSubtitle.setVisibility(View.VISIBLE);
                } else {
                    mTvSubtitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, the reverse of the order used in initView.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(Event info) {
        if (info == null) {
            return;
        }
        // Codes 18, 19 and 20 come from showGoodsTab, showFindWorkTab and showInsTab. Other codes
        // are ignored.
        switch (info.getEventCode()) {
            case 18:
                mViewpager.setCurrentItem(mFragments.indexOf(mGoodsFragment));
                break;
            case 19:
                mViewpager.setCurrentItem(mFragments.indexOf(mFindWorkFragment));
                break;
            case 20:
                mViewpager.setCurrentItem(mFragments.indexOf(mInsFragment));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_subtitle)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_subtitle) {
            startActivity(new Intent(mActivity, MyApplyWorkListActivity.class));
        }
    }
}
