/*
 * Looks up the tab layout, pager and subtitle view for LifeFragment, assigns them to its fields
 * and forwards subtitle clicks to onViewClicked. unbind reverses this and may run only once.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solravio.jtg.mggz.R;

public class LifeFragment_ViewBinding implements Unbinder {
    private LifeFragment target;

    /**
     * Kept so that unbind can still remove the click listener after the fragment's field has been
     * cleared.
     */
    private View tvSubtitleView;

    @UiThread
    public LifeFragment_ViewBinding(LifeFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        View view;
        // Throws if the id is missing, and castView throws if the view found has a different type.
        view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'mTvSubtitle' and method 'onViewClicked'");
        target.mTvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
        tvSubtitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind call fails at the check above instead of nulling
        // the fields again.
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
        target.mTvSubtitle = null;

        // Removing the listener drops the view's reference to the fragment held through the
        // anonymous listener.
        tvSubtitleView.setOnClickListener(null);
        tvSubtitleView = null;
    }
}
