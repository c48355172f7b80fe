/*
 * ButterKnife binding for WageSettlementListActivity. The constructor looks up the title, project
 * name, entry time and exit time text views in the source view and stores them on the activity. It
 * also wires the back view to onViewClicked through a debounced listener. unbind reverses all of
 * this and may be called only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class WageSettlementListActivity_ViewBinding implements Unbinder {
  private WageSettlementListActivity target;

  private View viewBack;

  @UiThread
  public WageSettlementListActivity_ViewBinding(WageSettlementListActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WageSettlementListActivity_ViewBinding(final WageSettlementListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mInTime = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'mInTime'", TextView.class);
    target.mOutTime = Utils.findRequiredViewAsType(source, R.id.out_time, "field 'mOutTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    viewBack = view;
    // DebouncingOnClickListener ignores extra clicks arriving in quick succession, so a double tap
    // does not call onBackPressed twice.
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
    WageSettlementListActivity target = this.target;
    // A second call finds target null and throws, so the owner must call unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mInTime = null;
    target.mOutTime = null;

    // Removing the listener breaks the reference from the view back to the activity held by the
    // anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
