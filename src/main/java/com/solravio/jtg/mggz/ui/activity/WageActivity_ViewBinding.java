/*
 * Connects WageActivity's title, count label and swipe layout to its layout, and sends clicks on
 * back and the four menu entries to onViewClicked, which tells them apart by view id. unbind nulls
 * the fields, removes every listener installed here, and may run only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class WageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private WageActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View viewBack;

  private View viewPendingWage;

  private View viewBankCardManage;

  private View viewWageDetail;

  private View viewTemporarySalary;

  @UiThread
  public WageActivity_ViewBinding(WageActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WageActivity_ViewBinding(final WageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvPendingWageNum = Utils.findRequiredViewAsType(source, R.id.tv_pending_wage_num, "field 'mTvPendingWageNum'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Every click listener forwards the tapped view, so onViewClicked's switch on the id picks the
    // action; the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_wage, "method 'onViewClicked'");
    viewPendingWage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Binding order does not matter, since each view gets its own listener and dispatch is by id.
    view = Utils.findRequiredView(source, R.id.wage_detail, "method 'onViewClicked'");
    viewWageDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_card_manage, "method 'onViewClicked'");
    viewBankCardManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temporary_salary, "method 'onViewClicked'");
    viewTemporarySalary = view;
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
    WageActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvPendingWageNum = null;
    target.mSwipeLayout = null;

    // Detaching listeners drops their reference to the activity held through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPendingWage.setOnClickListener(null);
    viewPendingWage = null;
    viewWageDetail.setOnClickListener(null);
    viewWageDetail = null;
    viewBankCardManage.setOnClickListener(null);
    viewBankCardManage = null;
    viewTemporarySalary.setOnClickListener(null);
    viewTemporarySalary = null;
  }
}
