/*
 * Connects TradeMessageListActivity's title field to its view and sends clicks on the back view to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the field and the listener, and throws if it is called again.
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

public class TradeMessageListActivity_ViewBinding implements Unbinder {
  private TradeMessageListActivity target;

  /**
   * Kept only so unbind can detach the back click listener.
   */
  private View backView;

  @UiThread
  public TradeMessageListActivity_ViewBinding(TradeMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeMessageListActivity_ViewBinding(final TradeMessageListActivity target,
      View source) {
    this.target = target;

    View view;
    // If R.id.title is missing or is not a TextView, this lookup throws an exception naming
    // mTitle.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a repeat tap that arrives while an earlier one is still
    // being handled, so finish is not called twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeMessageListActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    // Removing the listener drops the view's reference to an object that captures the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
