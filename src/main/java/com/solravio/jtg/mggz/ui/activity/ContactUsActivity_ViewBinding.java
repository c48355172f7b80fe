/*
 * Binds ContactUsActivity's title and sends clicks on back and the phone text to
 * onViewClicked(View), which tells them apart by id. The constructor binds everything in order,
 * and unbind() may run only once.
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

public class ContactUsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null is how unbind() detects a repeated call.
   */
  private ContactUsActivity target;

  private View viewBack;

  private View viewTvPhone;

  @UiThread
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    // Throws if the title id is missing or its view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewTvPhone = view;
    // Debounced, so a quick double tap on the phone text does not open the dialer twice.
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
    // A repeated call fails here with IllegalStateException.
    ContactUsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
