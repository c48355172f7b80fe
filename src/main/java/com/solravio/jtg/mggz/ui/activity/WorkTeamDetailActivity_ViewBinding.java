/*
 * ButterKnife binding for WorkTeamDetailActivity. The constructor finds five text views under the
 * source view and assigns them to the activity's fields. It also attaches a debounced click
 * listener on the back view that calls the no-argument onViewClicked. unbind clears the fields,
 * detaches the listener and refuses a second call.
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

public class WorkTeamDetailActivity_ViewBinding implements Unbinder {
  private WorkTeamDetailActivity target;

  private View viewBack;

  @UiThread
  public WorkTeamDetailActivity_ViewBinding(WorkTeamDetailActivity target) {
    // Binds against the window's decor view, so all ids below are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTeamDetailActivity_ViewBinding(final WorkTeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or not a TextView, so the layout must define all
    // five.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvExtMsg = Utils.findRequiredViewAsType(source, R.id.tv_ext_msg, "field 'mTvExtMsg'", TextView.class);
    target.mTvLeaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'mTvLeaderName'", TextView.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // Stored so unbind can later detach the click listener.
    viewBack = view;
    // Debouncing drops rapid repeat clicks, so finish is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTeamDetailActivity target = this.target;
    // After the first unbind, target is null, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvName = null;
    target.mTvExtMsg = null;
    target.mTvLeaderName = null;
    target.mTvProject = null;

    // Detaching the listener stops the back view from keeping the activity reachable through the
    // anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
