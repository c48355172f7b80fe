/*
 * Binds TemporarySalaryActivity's title, subtitle, tab layout, count label and pager, and sends
 * clicks on subtitle and back to onViewClicked. Each lookup is required, so a missing id or wrong
 * view type fails construction. unbind clears the fields, detaches both listeners and throws if
 * called a second time.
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

public class TemporarySalaryActivity_ViewBinding implements Unbinder {
  private TemporarySalaryActivity target;

  private View subtitleView;

  private View backView;

  @UiThread
  public TemporarySalaryActivity_ViewBinding(TemporarySalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporarySalaryActivity_ViewBinding(final TemporarySalaryActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // The subtitle is found once, cast for the field and kept in subtitleView so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
    target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    subtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'mTabLayout'", TabLayout.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // back has no field on the activity. Only this reference is kept, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporarySalaryActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mTabLayout = null;
    target.mTvNumber = null;
    target.mViewpager = null;

    // Listeners are cleared before the references, so the views no longer point back to the
    // activity through them.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
