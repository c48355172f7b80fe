/*
 * Butterknife Unbinder for WXPayEntryActivity. The constructor looks up six views by id into the
 * activity's fields and gives four clickable views debouncing listeners, all of which call
 * activity.onViewClicked, so that method must tell views apart by id. The four clickable views are
 * kept here only so unbind can detach their listeners. unbind clears everything and may run once;
 * a second call throws.
 */
package com.solravio.jtg.mggz.wxapi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WXPayEntryActivity target;

  private View backView;
  private View wxContainer;
  private View zfbContainer;
  private View confirmView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity activity) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity activity, View source) {
    target = activity;

    // Each lookup throws if the id is missing or the view is of another type, naming the field
    // from the given string.
    activity.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    activity.mGoodsMoney = Utils.findRequiredViewAsType(source, R.id.goods_money, "field 'mGoodsMoney'", TextView.class);
    activity.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'mCheckBox'", CheckBox.class);
    activity.mOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'mOrderCode'", TextView.class);
    activity.mWxCheck = Utils.findRequiredViewAsType(source, R.id.wx_check, "field 'mWxCheck'", ImageView.class);
    activity.mAliCheck = Utils.findRequiredViewAsType(source, R.id.ali_check, "field 'mAliCheck'", ImageView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous one's reset
    // has run, guarding against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_container, "method 'onViewClicked'");
    wxContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_container, "method 'onViewClicked'");
    zfbContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mGoodsMoney = null;
    target.mCheckBox = null;
    target.mOrderCode = null;
    target.mWxCheck = null;
    target.mAliCheck = null;

    // Listeners capture the activity, so they are removed along with the view references.
    backView.setOnClickListener(null);
    backView = null;
    wxContainer.setOnClickListener(null);
    wxContainer = null;
    zfbContainer.setOnClickListener(null);
    zfbContainer = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
