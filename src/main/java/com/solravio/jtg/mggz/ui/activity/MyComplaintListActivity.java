/*
 * Shows the user's complaints in tabs, one ComplaintListFragment per entry of the complain_type
 * string array, and lets the user add a complaint. initView builds the fragments and the pager;
 * initData then calls loadUnreadCount, which puts a count badge on the second tab. The subtitle
 * opens AddComplaintActivity for a result, and onActivityResult refreshes the first tab when that
 * returns RESULT_OK.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;
import app.ui.adapter.TabFragmentAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.entity.BaseResponse;
import com.solravio.jtg.mggz.ui.fragment.ComplaintListFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintListActivity extends BaseActivity {

    /**
     * The request code used both to launch AddComplaintActivity and to recognise its result.
     */
    public static final int REQUEST_CODE = 1;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.subtitle)
    TextView mSubtitle;
    @BindView(R.id.tab_Layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * One fragment per complaint type, in array order. initView fills it, and the refresh paths
     * read it.
     */
    private List<Fragment> fragments;

    public void loadUnreadCount() {
        // The loading indicator shown here is hidden again in onComplete.
        showLoading();
        RequestManager.getPendingCount()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        if (response != null && response.getCode() == 0) {
                            // A null or zero count hides the badge on tab index 1; a positive
                            // count such as 3 shows 3 on it.
                            if (response.getData() != null && response.getData() > 0) {
                                mTabLayout.showMsg(1, response.getData());
                            } else {
                                mTabLayout.hideMsg(1);
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes every tab, skipping any fragment that is not a ComplaintListFragment.
     */
    public void refreshFragments() {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ComplaintListFragment) {
                ((ComplaintListFragment) fragment).refreshData();
            }
        }
    }

    /**
     * Launches for a result, so the caller's onActivityResult receives it under requestCode.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, MyComplaintListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first tab is refreshed, and only when the returning screen gave RESULT_OK under
        // REQUEST_CODE.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (fragments.size() > 0) {
                ((ComplaintListFragment) fragments.get(0)).refreshData();
            }
        }
    }

    @Override
    protected void initData() {
        loadUnreadCount();
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle.setText("我的投诉");
        mSubtitle.setText("新增投诉");
        mSubtitle.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.theme_color));
        mSubtitle.setVisibility(View.VISIBLE);

        String[] complainTypes = getResources().getStringArray(R.array.complain_type);
        fragments = new ArrayList<>(complainTypes.length);
        for (int i = 0; i < complainTypes.length; i++) {
            // Types are numbered from 1, so the first array entry gets type 1 and the second gets
            // type 2.
            ComplaintListFragment fragment = ComplaintListFragment.newInstance(i + 1, complainTypes[i]);
            fragments.add(fragment);
        }
        // The same array supplies the tab titles, so titles and fragments line up by index.
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, complainTypes));
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_complain_list;
    }

    @OnClick({R.id.back, R.id.subtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                AddComplaintActivity.start(mContext, REQUEST_CODE);
                break;
            default:
                break;
        }
    }
}
