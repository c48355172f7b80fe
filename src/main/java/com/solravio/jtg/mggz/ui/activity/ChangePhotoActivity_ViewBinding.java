/*
 * Connects ChangePhotoActivity to its layout. It looks up the title and iv_first views into the
 * activity's fields and gives iv_first, back and btn_submit click listeners that all forward to
 * onViewClicked. unbind later clears the fields and listeners.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class ChangePhotoActivity_ViewBinding implements Unbinder {
  private ChangePhotoActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhotoActivity_ViewBinding(final ChangePhotoActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // The description string appears in the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_first, "field 'mIvFirst' and method 'onViewClicked'");
    target.mIvFirst = Utils.castView(view, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    // Keeps the view so unbind can remove its listener later.
    this.viewIvFirst = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    this.viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhotoActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvFirst = null;

    this.viewIvFirst.setOnClickListener(null);
    this.viewIvFirst = null;
    this.viewBack.setOnClickListener(null);
    this.viewBack = null;
    this.viewBtnSubmit.setOnClickListener(null);
    this.viewBtnSubmit = null;
  }

  private View viewIvFirst;

  private View viewBack;

  private View viewBtnSubmit;
}
