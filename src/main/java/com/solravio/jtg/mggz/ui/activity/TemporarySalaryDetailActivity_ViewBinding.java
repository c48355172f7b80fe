/*
 * Connects TemporarySalaryDetailActivity's annotated view fields to views found by id under a root
 * view, and routes clicks on the back and resubmit views to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. Each required lookup fails with an
 * exception naming the field if the id is missing or has the wrong type. unbind reverses the work
 * by clearing every field and listener, and can be called only once; a second call throws.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TemporarySalaryDetailActivity_ViewBinding implements Unbinder {
  private TemporarySalaryDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View backView;

  /**
   * Held for the same reason as backView, although mResubmit also points to this view until unbind
   * clears it.
   */
  private View resubmitView;

  @UiThread
  public TemporarySalaryDetailActivity_ViewBinding(TemporarySalaryDetailActivity target) {
    // Using the decor view as root means every id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemporarySalaryDetailActivity_ViewBinding(final TemporarySalaryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message if R.id.title is absent or is not a
    // TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    target.mWorkType = Utils.findRequiredViewAsType(source, R.id.work_type, "field 'mWorkType'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", ImageView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mUploadTime = Utils.findRequiredViewAsType(source, R.id.upload_time, "field 'mUploadTime'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mAdjustmentReason = Utils.findRequiredViewAsType(source, R.id.adjustment_reason, "field 'mAdjustmentReason'", RoundTextView.class);
    target.mApproverName = Utils.findRequiredViewAsType(source, R.id.approver_name, "field 'mApproverName'", TextView.class);
    target.mApproveTime = Utils.findRequiredViewAsType(source, R.id.approve_time, "field 'mApproveTime'", TextView.class);
    target.mApproveResult = Utils.findRequiredViewAsType(source, R.id.approve_result, "field 'mApproveResult'", TextView.class);
    target.mBackReason = Utils.findRequiredViewAsType(source, R.id.back_reason, "field 'mBackReason'", RoundTextView.class);
    target.mLlBackReason = Utils.findRequiredViewAsType(source, R.id.ll_back_reason, "field 'mLlBackReason'", LinearLayout.class);
    target.mLlApprover = Utils.findRequiredViewAsType(source, R.id.ll_approver, "field 'mLlApprover'", LinearLayout.class);
    // The resubmit view serves both as a field and as a click source, so it is found once and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.resubmit, "field 'mResubmit' and method 'onViewClicked'");
    target.mResubmit = Utils.castView(view, R.id.resubmit, "field 'mResubmit'", RoundTextView.class);
    resubmitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, which keeps a quick double tap from launching resubmission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back has only a method binding, so no activity field is set and only the listener needs
    // undoing later.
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
    TemporarySalaryDetailActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its references to the view tree.
    target.mTitle = null;
    target.mHead = null;
    target.mName = null;
    target.mGender = null;
    target.mAge = null;
    target.mWorkType = null;
    target.mState = null;
    target.mProjectName = null;
    target.mTeamName = null;
    target.mUploadTime = null;
    target.mMoney = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mAdjustmentReason = null;
    target.mApproverName = null;
    target.mApproveTime = null;
    target.mApproveResult = null;
    target.mBackReason = null;
    target.mLlBackReason = null;
    target.mLlApprover = null;
    target.mResubmit = null;

    // Removing the listeners breaks the link from the views back to the anonymous listeners, which
    // capture target.
    resubmitView.setOnClickListener(null);
    resubmitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
