/*
 * Connects AddTemporarySalaryActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields and routes taps on the seven clickable views to
 * onViewClicked; unbind undoes all of this. The clickable views are also kept in this object's own
 * fields, because unbind must still remove their listeners after the activity's references have
 * been cleared. unbind can succeed only once per binding.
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

public class AddTemporarySalaryActivity_ViewBinding implements Unbinder {
  private AddTemporarySalaryActivity target;

  private View startTimeView;
  private View endTimeView;
  private View moneyUnitView;
  private View changeProjectView;
  private View backView;
  private View cancelView;
  private View ensureView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  @UiThread
  public AddTemporarySalaryActivity_ViewBinding(AddTemporarySalaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTemporarySalaryActivity_ViewBinding(final AddTemporarySalaryActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
    target.mContentNumber = Utils.findRequiredViewAsType(source, R.id.content_number, "field 'mContentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_unit, "field 'mMoneyUnit' and method 'onViewClicked'");
    target.mMoneyUnit = Utils.castView(view, R.id.money_unit, "field 'mMoneyUnit'", TextView.class);
    moneyUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_project, "field 'mChangeProject' and method 'onViewClicked'");
    target.mChangeProject = Utils.castView(view, R.id.change_project, "field 'mChangeProject'", TextView.class);
    changeProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // back, cancel and ensure have no field in the activity; only their listener is installed.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure, "method 'onViewClicked'");
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of touching views that are already
   * nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddTemporarySalaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProjectName = null;
    target.mMoney = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mContent = null;
    target.mContentNumber = null;
    target.mMoneyUnit = null;
    target.mChangeProject = null;

    // Removing each listener drops the views' references to the activity through target.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    moneyUnitView.setOnClickListener(null);
    moneyUnitView = null;
    changeProjectView.setOnClickListener(null);
    changeProjectView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
