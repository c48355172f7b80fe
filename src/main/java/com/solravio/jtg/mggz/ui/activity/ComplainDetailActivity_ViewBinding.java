/*
 * Looks up every complaint-detail view by id under a given root and stores it in the matching
 * field of ComplainDetailActivity. It then routes clicks on back, unsolved and solved to the
 * activity's onViewClicked(View). All of this happens in the two-argument constructor, in order:
 * fields first, then click views. Each lookup throws if its id is absent or its view is of another
 * class, so binding stops at the first mismatch. unbind() reverses the work and may run only once
 * per binding.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.InfoDisplayView;

/**
 * Binds the complaint-detail views into ComplainDetailActivity's fields and sends clicks on back,
 * unsolved and solved to its onViewClicked(View). unbind() undoes all of this once.
 */
public class ComplainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to reject a second call.
   */
  private ComplainDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener from back. The next two view fields do the
   * same for unsolved and solved.
   */
  private View viewBack;

  private View viewUnsolved;

  private View viewSolved;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or every required lookup fails.
   */
  @UiThread
  public ComplainDetailActivity_ViewBinding(ComplainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root that contains all the listed ids, such as an inflated view.
   */
  @UiThread
  public ComplainDetailActivity_ViewBinding(final ComplainDetailActivity target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception text. If one lookup throws, the
    // fields assigned before it stay set, and no click listener is attached yet.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWorkerName = Utils.findRequiredViewAsType(source, R.id.worker_name, "field 'mWorkerName'", InfoDisplayView.class);
    target.mWorkerPhone = Utils.findRequiredViewAsType(source, R.id.worker_phone, "field 'mWorkerPhone'", InfoDisplayView.class);
    target.mWorkerIdcard = Utils.findRequiredViewAsType(source, R.id.worker_idcard, "field 'mWorkerIdcard'", InfoDisplayView.class);
    target.mWorkerAddr = Utils.findRequiredViewAsType(source, R.id.worker_addr, "field 'mWorkerAddr'", InfoDisplayView.class);
    target.mComplaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'mComplaintTime'", InfoDisplayView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", InfoDisplayView.class);
    target.mLargePackage = Utils.findRequiredViewAsType(source, R.id.large_package, "field 'mLargePackage'", InfoDisplayView.class);
    target.mProjectManager = Utils.findRequiredViewAsType(source, R.id.project_manager, "field 'mProjectManager'", InfoDisplayView.class);
    target.mPmPhone = Utils.findRequiredViewAsType(source, R.id.pm_phone, "field 'mPmPhone'", InfoDisplayView.class);
    target.mLittlePackage = Utils.findRequiredViewAsType(source, R.id.little_package, "field 'mLittlePackage'", InfoDisplayView.class);
    target.mLpManager = Utils.findRequiredViewAsType(source, R.id.lp_manager, "field 'mLpManager'", InfoDisplayView.class);
    target.mLpManagerPhone = Utils.findRequiredViewAsType(source, R.id.lp_manager_phone, "field 'mLpManagerPhone'", InfoDisplayView.class);
    target.mWorkerLeaderName = Utils.findRequiredViewAsType(source, R.id.worker_leader_name, "field 'mWorkerLeaderName'", InfoDisplayView.class);
    target.mWorkerLeaderPhone = Utils.findRequiredViewAsType(source, R.id.worker_leader_phone, "field 'mWorkerLeaderPhone'", InfoDisplayView.class);
    target.mComplaintContent = Utils.findRequiredViewAsType(source, R.id.complaint_content, "field 'mComplaintContent'", TextView.class);
    target.mProcessorName = Utils.findRequiredViewAsType(source, R.id.processor_name, "field 'mProcessorName'", InfoDisplayView.class);
    target.mProcessCompany = Utils.findRequiredViewAsType(source, R.id.process_company, "field 'mProcessCompany'", InfoDisplayView.class);
    target.mProcessPhone = Utils.findRequiredViewAsType(source, R.id.process_phone, "field 'mProcessPhone'", InfoDisplayView.class);
    target.mProcessTime = Utils.findRequiredViewAsType(source, R.id.process_time, "field 'mProcessTime'", InfoDisplayView.class);
    // This view and the confirmation and adjustment content views must be RoundTextView in the
    // layout. The others must be InfoDisplayView, TextView or LinearLayout as given, or the typed
    // lookup throws.
    target.mProcessContent = Utils.findRequiredViewAsType(source, R.id.process_content, "field 'mProcessContent'", RoundTextView.class);
    target.mLlProcessingRecords = Utils.findRequiredViewAsType(source, R.id.ll_processing_records, "field 'mLlProcessingRecords'", LinearLayout.class);
    target.mConfirmorName = Utils.findRequiredViewAsType(source, R.id.confirmor_name, "field 'mConfirmorName'", InfoDisplayView.class);
    target.mConfirmorPhone = Utils.findRequiredViewAsType(source, R.id.confirmor_phone, "field 'mConfirmorPhone'", InfoDisplayView.class);
    target.mConfirmationTime = Utils.findRequiredViewAsType(source, R.id.confirmation_time, "field 'mConfirmationTime'", InfoDisplayView.class);
    target.mConfirmationResult = Utils.findRequiredViewAsType(source, R.id.confirmation_result, "field 'mConfirmationResult'", InfoDisplayView.class);
    target.mConfirmationContent = Utils.findRequiredViewAsType(source, R.id.confirmation_content, "field 'mConfirmationContent'", RoundTextView.class);
    target.mLlConfirmationContent = Utils.findRequiredViewAsType(source, R.id.ll_confirmation_content, "field 'mLlConfirmationContent'", LinearLayout.class);
    target.mLlProcessingConfirmation = Utils.findRequiredViewAsType(source, R.id.ll_processing_confirmation, "field 'mLlProcessingConfirmation'", LinearLayout.class);
    target.mAdjusterName = Utils.findRequiredViewAsType(source, R.id.adjuster_name, "field 'mAdjusterName'", InfoDisplayView.class);
    target.mAdjusterDepartment = Utils.findRequiredViewAsType(source, R.id.adjuster_department, "field 'mAdjusterDepartment'", InfoDisplayView.class);
    target.mAdjustmentTime = Utils.findRequiredViewAsType(source, R.id.adjustment_time, "field 'mAdjustmentTime'", InfoDisplayView.class);
    target.mAdjustmentResult = Utils.findRequiredViewAsType(source, R.id.adjustment_result, "field 'mAdjustmentResult'", InfoDisplayView.class);
    target.mAdjustmentContent = Utils.findRequiredViewAsType(source, R.id.adjustment_content, "field 'mAdjustmentContent'", RoundTextView.class);
    target.mLlAdjustmentRecord = Utils.findRequiredViewAsType(source, R.id.ll_adjustment_record, "field 'mLlAdjustmentRecord'", LinearLayout.class);
    target.mLlSolve = Utils.findRequiredViewAsType(source, R.id.ll_solve, "field 'mLlSolve'", LinearLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
    // One local is reused for the three click views; each is also copied into its own field for
    // unbind().
    View view;
    // The untyped lookup only needs the id to exist, because any View can take a click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The listener captures the final target parameter, not this.target. It therefore keeps
    // calling the activity after unbind() clears the field, until unbind() also removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a click that comes right after another debounced click
      // until the main thread re-enables clicks, which blocks quick double taps across all three
      // buttons.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unsolved and solved share one handler, so onViewClicked has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.unsolved, "method 'onViewClicked'");
    viewUnsolved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Attached last, so it is only wired if every earlier lookup succeeded.
    view = Utils.findRequiredView(source, R.id.solved, "method 'onViewClicked'");
    viewSolved = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, so callers must pair exactly one unbind() with
   * each binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be nulled first and the activity's fields cleared
    // afterwards through the local.
    ComplainDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the activity's references to its views. Activity code that touches these fields after
    // unbind() will see null.
    target.mTitle = null;
    target.mWorkerName = null;
    target.mWorkerPhone = null;
    target.mWorkerIdcard = null;
    target.mWorkerAddr = null;
    target.mComplaintTime = null;
    target.mProjectName = null;
    target.mLargePackage = null;
    target.mProjectManager = null;
    target.mPmPhone = null;
    target.mLittlePackage = null;
    target.mLpManager = null;
    target.mLpManagerPhone = null;
    target.mWorkerLeaderName = null;
    target.mWorkerLeaderPhone = null;
    target.mComplaintContent = null;
    target.mProcessorName = null;
    target.mProcessCompany = null;
    target.mProcessPhone = null;
    target.mProcessTime = null;
    target.mProcessContent = null;
    target.mLlProcessingRecords = null;
    target.mConfirmorName = null;
    target.mConfirmorPhone = null;
    target.mConfirmationTime = null;
    target.mConfirmationResult = null;
    target.mConfirmationContent = null;
    target.mLlConfirmationContent = null;
    target.mLlProcessingConfirmation = null;
    target.mAdjusterName = null;
    target.mAdjusterDepartment = null;
    target.mAdjustmentTime = null;
    target.mAdjustmentResult = null;
    target.mAdjustmentContent = null;
    target.mLlAdjustmentRecord = null;
    target.mLlSolve = null;
    target.mTips = null;

    // Removing the listeners drops their captured activity reference from the views. Nulling the
    // fields means the binding itself holds no views afterwards.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewUnsolved.setOnClickListener(null);
    viewUnsolved = null;
    viewSolved.setOnClickListener(null);
    viewSolved = null;
  }
}
