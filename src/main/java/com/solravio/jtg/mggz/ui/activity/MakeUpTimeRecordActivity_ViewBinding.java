/*
 * Binds the record screen's title, project-name and month-label views into
 * MakeUpTimeRecordActivity and routes clicks on the month label and the back button to its
 * onViewClicked(View). A missing or mistyped id throws during construction. unbind clears the
 * fields and listeners once and throws if called again.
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

public class MakeUpTimeRecordActivity_ViewBinding implements Unbinder {
  private MakeUpTimeRecordActivity target;

  /**
   * Kept only so unbind can detach the click listeners set on these two views.
   */
  private View timeSelectView;
  private View backView;

  @UiThread
  public MakeUpTimeRecordActivity_ViewBinding(MakeUpTimeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeUpTimeRecordActivity_ViewBinding(final MakeUpTimeRecordActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    View view;
    // The month label is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'mTvTimeSelect' and method 'onViewClicked'");
    target.mTvTimeSelect = Utils.castView(view, R.id.tv_time_select, "field 'mTvTimeSelect'", TextView.class);
    timeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    MakeUpTimeRecordActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvProjectName = null;
    target.mTvTimeSelect = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    timeSelectView.setOnClickListener(null);
    timeSelectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
