/*
 * Binds GroupAttendanceActivity's title, tabs, pager and scan button, and routes scan and back
 * clicks to onViewClicked. The clicked views are kept in fields so unbind can remove their
 * listeners. unbind then nulls the activity's view fields so the activity no longer holds them. It
 * is meant to be called once; a second call throws.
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

/** The ButterKnife binding of GroupAttendanceActivity. */
public class GroupAttendanceActivity_ViewBinding implements Unbinder {
  private GroupAttendanceActivity target;

  /**
   * These keep the clicked views between bind and unbind; unbind clears their listeners through
   * them and then drops them.
   */
  private View scanView;
  private View backView;

  @UiThread
  public GroupAttendanceActivity_ViewBinding(GroupAttendanceActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAttendanceActivity_ViewBinding(final GroupAttendanceActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // scan is both a field and a click target, so it is found once as a plain View and cast
    // afterwards. That way the same instance gets the field and the listener, and a wrong type
    // throws naming mScan.
    View view = Utils.findRequiredView(source, R.id.scan, "field 'mScan' and method 'onViewClicked'");
    target.mScan = Utils.castView(view, R.id.scan, "field 'mScan'", TextView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is a click target only, so there is no cast and no field on the activity.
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
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity.
    GroupAttendanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity stops referencing views after unbind.
    target.mTitle = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mScan = null;

    // The listeners are removed before the view references are dropped, because once scanView and
    // backView are null there is no way to reach them.
    scanView.setOnClickListener(null);
    scanView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
