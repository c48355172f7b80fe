/*
 * Connects WageSettlementDetailsActivity's six text fields to their views and sends clicks on the
 * back view to onViewClicked. unbind nulls all six fields and detaches the listener; it may run
 * only once and throws on a second call.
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

public class WageSettlementDetailsActivity_ViewBinding implements Unbinder {
  private WageSettlementDetailsActivity target;

  private View viewBack;

  @UiThread
  public WageSettlementDetailsActivity_ViewBinding(WageSettlementDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WageSettlementDetailsActivity_ViewBinding(final WageSettlementDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView; the quoted text names
    // the field in the error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDays = Utils.findRequiredViewAsType(source, R.id.days, "field 'mDays'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mShouldPay = Utils.findRequiredViewAsType(source, R.id.should_pay, "field 'mShouldPay'", TextView.class);
    target.mRealPay = Utils.findRequiredViewAsType(source, R.id.real_pay, "field 'mRealPay'", TextView.class);
    target.mPayDate = Utils.findRequiredViewAsType(source, R.id.pay_date, "field 'mPayDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The handler takes no arguments, so the tapped view is dropped; the debouncing listener
    // filters rapid repeat taps.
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
    WageSettlementDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDays = null;
    target.mMoney = null;
    target.mShouldPay = null;
    target.mRealPay = null;
    target.mPayDate = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
