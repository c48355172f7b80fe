/*
 * Binds CreateSelfProjectActivity's layout into its seven view fields and attaches a debounced
 * listener to six clickable views, each forwarding to onViewClicked. unbind reverses both and may
 * run only once. The province row is both a field and a click target, so a single lookup serves
 * both roles. Views are found under the given root, or under the window's decor view when only the
 * activity is passed.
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

public class CreateSelfProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already released.
   */
  private CreateSelfProjectActivity target;

  private View viewChooseProvinces;

  private View viewBack;

  private View viewChooseAddress;

  private View viewChoosePoint;

  private View viewChooseTime;

  private View viewCreate;

  @UiThread
  public CreateSelfProjectActivity_ViewBinding(CreateSelfProjectActivity target) {
    // With no explicit root, lookups run under the decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSelfProjectActivity_ViewBinding(final CreateSelfProjectActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'mEtProjectName'", EditText.class);
    // One required lookup serves both the field and the click target. castView then checks that
    // the view is a TextView and fails at bind time if it is not.
    view = Utils.findRequiredView(source, R.id.tv_choose_provinces, "field 'mTvChooseProvinces' and method 'onViewClicked'");
    target.mTvChooseProvinces = Utils.castView(view, R.id.tv_choose_provinces, "field 'mTvChooseProvinces'", TextView.class);
    viewChooseProvinces = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, which helps keep a double tap from opening the picker or sending a request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtProjectAddress = Utils.findRequiredViewAsType(source, R.id.et_project_address, "field 'mEtProjectAddress'", EditText.class);
    target.mEtPoint = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'mEtPoint'", EditText.class);
    target.mEtRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'mEtRange'", EditText.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The back, address, point, time and create views are bound only for clicks. Each keeps its
    // own View field just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "method 'onViewClicked'");
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_point, "method 'onViewClicked'");
    viewChoosePoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "method 'onViewClicked'");
    viewChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onViewClicked'");
    viewCreate = view;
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
    CreateSelfProjectActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field of the activity so none of them still points into the released
    // layout.
    target.mTitle = null;
    target.mEtProjectName = null;
    target.mTvChooseProvinces = null;
    target.mEtProjectAddress = null;
    target.mEtPoint = null;
    target.mEtRange = null;
    target.mTvTime = null;

    // Each listener is detached before its reference is dropped, so the views stop forwarding taps
    // to the activity.
    viewChooseProvinces.setOnClickListener(null);
    viewChooseProvinces = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewChoosePoint.setOnClickListener(null);
    viewChoosePoint = null;
    viewChooseTime.setOnClickListener(null);
    viewChooseTime = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
