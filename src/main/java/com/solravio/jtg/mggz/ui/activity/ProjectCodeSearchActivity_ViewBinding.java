/*
 * Connects a ProjectCodeSearchActivity to its layout. It fills the title and code-view fields and
 * routes clicks on the back and search views to the activity's onViewClicked, which branches on
 * the view id. unbind may be called once: it nulls both fields and removes both click listeners,
 * and a second call throws IllegalStateException.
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
import com.solravio.jtg.mggz.ui.widget.VerificationCodeView;

public class ProjectCodeSearchActivity_ViewBinding implements Unbinder {
  private ProjectCodeSearchActivity target;

  private View viewBack;

  private View viewTvSearch;

  @UiThread
  public ProjectCodeSearchActivity_ViewBinding(ProjectCodeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCodeSearchActivity_ViewBinding(final ProjectCodeSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view is
    // not of the given class. The layout must therefore supply a VerificationCodeView under
    // vcv_code.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mVcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_code, "field 'mVcvCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Debounced, so rapid taps on back or search reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    ProjectCodeSearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mVcvCode = null;

    // Removing the listeners drops their reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
