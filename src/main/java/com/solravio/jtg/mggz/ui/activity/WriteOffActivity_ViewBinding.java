/*
 * ButterKnife binding for WriteOffActivity. The constructor finds the title and content text views
 * and stores them on the activity, then routes back clicks through a debounced listener to
 * onViewClicked. unbind nulls the fields and the listener and throws if called a second time.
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

public class WriteOffActivity_ViewBinding implements Unbinder {
  private WriteOffActivity target;

  private View viewBack;

  @UiThread
  public WriteOffActivity_ViewBinding(WriteOffActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteOffActivity_ViewBinding(final WriteOffActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredViewAsType throws if content is missing or not a TextView.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Debounced so rapid repeat taps on back do not call finish more than once in quick
    // succession.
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
    WriteOffActivity target = this.target;
    // Guards against a second unbind; target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;

    // Clears the listener so the view no longer holds the anonymous class that refers to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
