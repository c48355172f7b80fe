/*
 * Binds OpenAccountActivity's BrowserView and progress bar fields, and its close button. The
 * constructor finds each required view and casts it into the matching activity field. The close
 * button gets a debouncing listener that calls the no-argument onViewClicked. unbind() clears both
 * fields and the listener, and it throws when called a second time.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.BrowserView;

public class OpenAccountActivity_ViewBinding implements Unbinder {
  private OpenAccountActivity target;

  /**
   * The close view has no activity field, so this reference exists only so that unbind() can
   * remove its listener.
   */
  private View viewClose;

  @UiThread
  public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not a BrowserView, makes this throw IllegalStateException
    // naming mWeb.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", BrowserView.class);
    target.mBrowserProgress = Utils.findRequiredViewAsType(source, R.id.browser_progress, "field 'mBrowserProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler calls onBackPressed, so a close tap first steps back in the page
        // history.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenAccountActivity target = this.target;
    // this.target is nulled just below, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
    target.mBrowserProgress = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
