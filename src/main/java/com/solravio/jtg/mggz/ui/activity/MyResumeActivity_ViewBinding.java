/*
 * Wires MyResumeActivity's layout into its view fields and click handling. The constructor looks
 * up each required view by id and casts it into the matching activity field. Each clickable view
 * gets a debouncing listener that forwards to the single onViewClicked(View) method, which tells
 * the views apart by the View it receives. Every clicked view is also kept in a private field so
 * that unbind() can detach its listener later. unbind() clears the activity's fields and those
 * view references, and a second call throws IllegalStateException.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a second unbind() call detects this and throws.
   */
  private MyResumeActivity target;

  /**
   * Each view field below is held only so that unbind() can remove the click listener installed on
   * that view.
   */
  private View viewBack;

  private View viewHead;

  private View viewNormal;

  private View viewLeader;

  private View viewSubtitle;

  private View viewWorkType;

  private View viewAddress;

  private View viewContractor;

  private View viewSave;

  @UiThread
  public MyResumeActivity_ViewBinding(MyResumeActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity hierarchy. The content view must already be set, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Lookup and cast are split here because the raw View is kept in viewSubtitle for unbinding,
    // while the cast TextView goes to the activity.
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubTitle' and method 'onViewClicked'");
    target.mSubTitle = Utils.castView(view, R.id.subtitle, "field 'mSubTitle'", TextView.class);
    viewSubtitle = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'mHead' and method 'onViewClicked'");
    target.mHead = Utils.castView(view, R.id.head, "field 'mHead'", CircleImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_work_type, "field 'mTvWorkType' and method 'onViewClicked'");
    target.mTvWorkType = Utils.castView(view, R.id.tv_work_type, "field 'mTvWorkType'", TextView.class);
    viewWorkType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group itself gets no listener; its three buttons are bound for clicks separately
    // below.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mWorkerNumberLabel = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'mWorkerNumberLabel'", TextView.class);
    target.mEtWorkerNumber = Utils.findRequiredViewAsType(source, R.id.et_worker_number, "field 'mEtWorkerNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_normal, "field 'mRbNormal' and method 'onViewClicked'");
    target.mRbNormal = Utils.castView(view, R.id.rb_normal, "field 'mRbNormal'", RadioButton.class);
    viewNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_leader, "field 'mRbLeader' and method 'onViewClicked'");
    target.mRbLeader = Utils.castView(view, R.id.rb_leader, "field 'mRbLeader'", RadioButton.class);
    viewLeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_contractor, "field 'mRbContractor' and method 'onViewClicked'");
    target.mRbContractor = Utils.castView(view, R.id.rb_contractor, "field 'mRbContractor'", RadioButton.class);
    viewContractor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and save views only reach onViewClicked. The activity has no field for them, so
    // viewBack and viewSave are their only references.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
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
    // The activity is copied to a local first so the field clearing below can still reach it after
    // this.target is nulled.
    MyResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before anything else, so a repeated unbind() fails at the check above
    // instead of calling methods on views that are already null.
    this.target = null;

    target.mTitle = null;
    target.mSubTitle = null;
    target.mHead = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvWorkType = null;
    target.mTvAddress = null;
    target.mRadioGroup = null;
    target.mEtMessage = null;
    target.mWorkerNumberLabel = null;
    target.mEtWorkerNumber = null;
    target.mRbNormal = null;
    target.mRbLeader = null;
    target.mRbContractor = null;

    // Listeners are removed before the references are dropped, so a view that outlives this
    // binding no longer calls back into the activity.
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewWorkType.setOnClickListener(null);
    viewWorkType = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewNormal.setOnClickListener(null);
    viewNormal = null;
    viewLeader.setOnClickListener(null);
    viewLeader = null;
    viewContractor.setOnClickListener(null);
    viewContractor = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
