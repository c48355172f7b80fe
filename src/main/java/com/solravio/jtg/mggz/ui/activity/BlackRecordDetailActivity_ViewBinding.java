/*
 * Binds BlackRecordDetailActivity's title and appeal views to its fields and sends clicks on the
 * appeal and back views to its onViewClicked method. The appeal view is both a field and a click
 * source, so it is looked up once and then cast. unbind clears the fields and listeners and throws
 * if called a second time.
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

public class BlackRecordDetailActivity_ViewBinding implements Unbinder {
  private BlackRecordDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the appeal view.
   */
  private View appealView;

  private View backView;

  @UiThread
  public BlackRecordDetailActivity_ViewBinding(BlackRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackRecordDetailActivity_ViewBinding(BlackRecordDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.appeal, "field 'mAppeal' and method 'onViewClicked'");
    // castView throws if the view under this id is not a TextView.
    target.mAppeal = Utils.castView(view, R.id.appeal, "field 'mAppeal'", TextView.class);
    appealView = view;
    // Debounced, so a fast double tap on appeal opens the appeal screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeat call fails at the null check above.
    this.target = null;

    target.mTitle = null;
    target.mAppeal = null;

    appealView.setOnClickListener(null);
    appealView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
