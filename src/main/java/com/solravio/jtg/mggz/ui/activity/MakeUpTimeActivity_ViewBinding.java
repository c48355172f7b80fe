/*
 * Binds the make-up time screen's views into MakeUpTimeActivity's fields and wires five clickable
 * views to its single onViewClicked(View) handler. unbind undoes all of it. Both constructors look
 * up every view by id under a source view, which defaults to the window's decor view, and each
 * lookup throws if the id is missing or has the wrong type. Click views are kept in private fields
 * only so unbind can detach their listeners. The target field serves as the bound flag, so each
 * binding can be unbound only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.MyLinearLayout;

public class MakeUpTimeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MakeUpTimeActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners. The start and end
   * time views are also assigned to activity fields; the other three are not.
   */
  private View startTimeView;
  private View endTimeView;
  private View backView;
  private View cancelView;
  private View ensureView;

  @UiThread
  public MakeUpTimeActivity_ViewBinding(MakeUpTimeActivity target) {
    // Uses the activity's whole window as the lookup root, so any id in its content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeUpTimeActivity_ViewBinding(final MakeUpTimeActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing view reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    startTimeView = view;
    // Each listener forwards the clicked view itself, so the one handler receives whichever of the
    // five views fired. The debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'mEtReason'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'mTvReasonTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mTvManagerOpinion = Utils.findRequiredViewAsType(source, R.id.tv_manager_opinion, "field 'mTvManagerOpinion'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'mTvStateTime'", TextView.class);
    target.mLlState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'mLlState'", LinearLayout.class);
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvManagerReason = Utils.findRequiredViewAsType(source, R.id.tv_manager_reason, "field 'mTvManagerReason'", TextView.class);
    target.mTvNoRecording = Utils.findRequiredViewAsType(source, R.id.tv_no_recording, "field 'mTvNoRecording'", TextView.class);
    // Cast to the app's MyLinearLayout, so the layout must declare that class at ll_main or the
    // lookup throws.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", MyLinearLayout.class);
    // back, tv_cancel and tv_ensure are bound only for clicks and have no matching activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    ensureView = view;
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
    // Copied into a local before target is cleared, so the activity fields can still be nulled
    // after the guard.
    MakeUpTimeActivity target = this.target;
    // A second call finds target already null and throws here, before touching the view fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTime = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEtReason = null;
    target.mRecyclerView = null;
    target.mTvReasonTitle = null;
    target.mTvTips = null;
    target.mLlBottom = null;
    target.mTvReason = null;
    target.mTvManagerOpinion = null;
    target.mTvState = null;
    target.mTvStateTime = null;
    target.mLlState = null;
    target.mTvTimeTitle = null;
    target.mTvApplyTime = null;
    target.mTvManagerReason = null;
    target.mTvNoRecording = null;
    target.mLlMain = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
