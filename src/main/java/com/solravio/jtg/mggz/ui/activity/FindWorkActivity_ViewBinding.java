/*
 * Connects FindWorkActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, casts it into the matching field on the activity, and attaches
 * listeners to the back, apply and phone views. Those listeners forward to onViewClicked. unbind()
 * reverses this: it clears the fields and the listeners and marks the binding as used.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the target and the three clickable views, so unbind() can detach their listeners.
 */
public class FindWorkActivity_ViewBinding implements Unbinder {
  private FindWorkActivity target;

  private View backView;

  private View applyView;

  private View phoneView;

  @UiThread
  public FindWorkActivity_ViewBinding(FindWorkActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindWorkActivity_ViewBinding(final FindWorkActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field, as given in the description string,
    // if the id is not in the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    // The apply view is both a field and a click source, so it is looked up once and then cast
    // into the field.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onViewClicked'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", RoundTextView.class);
    applyView = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onViewClicked. This
    // keeps one burst of taps from starting several authentication checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    target.mTvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'mTvRequirement'", TextView.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'mTvJobDescription'", TextView.class);
    target.mClContact = Utils.findRequiredViewAsType(source, R.id.cl_contact, "field 'mClContact'", ConstraintLayout.class);
    target.mTvNotShow = Utils.findRequiredViewAsType(source, R.id.tv_not_show, "field 'mTvNotShow'", TextView.class);
    // The back view has no field. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindWorkActivity target = this.target;
    // A second unbind() throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvMessage = null;
    target.mTvApply = null;
    target.mTvMoney = null;
    target.mFlow = null;
    target.mTvAddress = null;
    target.mTvTime = null;
    target.mTvJob = null;
    target.mTvRequirement = null;
    target.mTvWorkTime = null;
    target.mTvLink = null;
    target.mTvPhone = null;
    target.mTvJobDescription = null;
    target.mClContact = null;
    target.mTvNotShow = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    applyView.setOnClickListener(null);
    applyView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
