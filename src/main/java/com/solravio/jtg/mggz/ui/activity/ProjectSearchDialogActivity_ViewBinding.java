/*
 * Connects a ProjectSearchDialogActivity to its layout. It fills ten view fields and routes clicks
 * on the team row, work-type row, back view and join view to the activity's onViewClicked, which
 * picks its action by view id. The two rows are stored in fields and made clickable, while back
 * and join only get listeners. The clickable views are also kept privately, so unbind, which may
 * be called once, can remove their listeners after nulling the activity's fields.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class ProjectSearchDialogActivity_ViewBinding implements Unbinder {
  private ProjectSearchDialogActivity target;

  private View viewLlTeam;

  private View viewLlWorkType;

  private View viewBack;

  private View viewTvJoin;

  @UiThread
  public ProjectSearchDialogActivity_ViewBinding(ProjectSearchDialogActivity target) {
    // Uses the decor view so that ids anywhere in the window's hierarchy are found; the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSearchDialogActivity_ViewBinding(final ProjectSearchDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is missing or the view has another
    // class, so the layout must contain all of these ids.
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'mTvManagerName'", TextView.class);
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    target.mTvWorkType = Utils.findRequiredViewAsType(source, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTitleTeam = Utils.findRequiredViewAsType(source, R.id.title_team, "field 'mTitleTeam'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The activity later hides or shows this row depending on the teams it loads, but the binding
    // and the listener do not depend on its visibility.
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'mLlTeam' and method 'onViewClicked'");
    target.mLlTeam = Utils.castView(view, R.id.ll_team, "field 'mLlTeam'", LinearLayout.class);
    viewLlTeam = view;
    // After a click on any bound view, further clicks are ignored until the main thread runs the
    // re-enable posted by that click. A double tap therefore opens a picker or sends a join
    // request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_type, "field 'mLlWorkType' and method 'onViewClicked'");
    target.mLlWorkType = Utils.castView(view, R.id.ll_work_type, "field 'mLlWorkType'", LinearLayout.class);
    viewLlWorkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTitleTeam = Utils.findRequiredViewAsType(source, R.id.ll_title_team, "field 'mLlTitleTeam'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    viewTvJoin = view;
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
    ProjectSearchDialogActivity target = this.target;
    // The cleared target marks the binding as used, so a second unbind throws rather than touching
    // null views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvProjectName = null;
    target.mTvManagerName = null;
    target.mTvTeam = null;
    target.mTvWorkType = null;
    target.mEtRemark = null;
    target.mTitleTeam = null;
    target.mTitle = null;
    target.mLlTeam = null;
    target.mLlWorkType = null;
    target.mLlTitleTeam = null;

    // Removing the listeners breaks the path from these views back to the activity through the
    // anonymous listeners.
    viewLlTeam.setOnClickListener(null);
    viewLlTeam = null;
    viewLlWorkType.setOnClickListener(null);
    viewLlWorkType = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
  }
}
