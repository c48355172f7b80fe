/*
 * Binds ComplaintActivity's title, text field and counter by id under a root view, and sends
 * clicks on back and the submit button to onViewClicked(View). The constructor does all the
 * binding. unbind() clears the fields and listeners, and may run only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(), which uses null to reject a second call.
   */
  private ComplaintActivity target;

  private View viewBack;

  private View viewBtnComplete;

  /**
   * Searches the window's decor view, so the layout must already be set.
   */
  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each typed lookup throws if its id is absent or of the wrong class, and the quoted text only
   * names the member in that error.
   */
  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Debouncing drops a second click that comes before the main thread re-enables clicks, which
    // guards against sending the dialog twice from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares the handler with back, so the activity switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onViewClicked'");
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mEtContent = null;
    target.mNumber = null;

    // Removing listeners lets the views drop the activity captured by the anonymous listeners.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
