/*
 * Binds the title view of ComplaintProjectListActivity and sends clicks on back to its no-argument
 * onViewClicked(). unbind() clears both, and may run only once.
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

public class ComplaintProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null marks a binding that is already cleared.
   */
  private ComplaintProjectListActivity target;

  private View viewBack;

  @UiThread
  public ComplaintProjectListActivity_ViewBinding(ComplaintProjectListActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintProjectListActivity_ViewBinding(final ComplaintProjectListActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the title id or that view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field so it can be nulled before the activity's field is cleared.
    ComplaintProjectListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;

    // Detaching the listener frees the activity captured by the anonymous class.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
