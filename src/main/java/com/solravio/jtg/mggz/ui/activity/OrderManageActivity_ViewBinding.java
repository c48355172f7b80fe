/*
 * Connects OrderManageActivity to its layout. The two-argument constructor finds the title, tab
 * layout, view pager and subtitle under a root view, stores them in the activity's fields, and
 * sends clicks on the subtitle and back views to onViewClicked(View). The one-argument constructor
 * uses the window's decor view as that root, so the layout must already hold every id or the
 * lookup throws. unbind undoes the work exactly once.
 */
package com.solravio.jtg.mggz.ui.activity;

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

public class OrderManageActivity_ViewBinding implements Unbinder {
    private OrderManageActivity target;

    /**
     * Only the views that got click listeners are kept here, so unbind can detach those listeners
     * later.
     */
    private View subtitleView;
    private View backView;

    @UiThread
    public OrderManageActivity_ViewBinding(OrderManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and then set to null first, so a second unbind call throws instead
        // of running again on cleared fields.
        OrderManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSubtitle = null;

        // Removing each listener drops the anonymous listener's hold on the activity, so a view
        // that lives longer cannot keep the activity reachable.
        subtitleView.setOnClickListener(null);
        subtitleView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    @UiThread
    public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mViewPager'", ViewPager.class);
        // The subtitle is both a field and a click source, so it is looked up once as a plain View
        // and then cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        subtitleView = view;
        // DebouncingOnClickListener filters out repeated quick taps before calling doClick, so a
        // double tap reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view has no field, only the click method, so it is found without a cast and
        // kept only for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
