/*
 * Binds SettingActivity's views and click handlers with ButterKnife and releases them again. The
 * constructor looks up each view by id and stores the five annotated widgets in the activity's
 * fields. It gives each of the twelve clickable views a listener that forwards to onViewClicked,
 * and keeps a reference to each one so unbind can detach it. unbind may run only once; afterwards
 * the activity's view fields are null.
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

import com.solravio.jtg.mggz.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * This and the following view fields exist only so unbind can remove each listener.
   */
  private View viewTips;

  private View viewStatus;

  private View viewBack;

  private View viewChangePhone;

  private View viewResetPassword;

  private View viewMessage;

  private View viewCache;

  private View viewBlackList;

  private View viewContact;

  private View viewAbout;

  private View viewAccountCancellation;

  private View viewQuit;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an IllegalStateException that names the field if the id is
    // missing from the layout, so every bound id must exist there.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // tv_tips and ll_status are both a field and a click target, so the found view is cast into
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onViewClicked'");
    target.mTvTips = Utils.castView(view, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    viewTips = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'mLlStatus' and method 'onViewClicked'");
    target.mLlStatus = Utils.castView(view, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    // The remaining ids are click targets only, so just the view and its listener are kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onViewClicked'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "method 'onViewClicked'");
    viewResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    viewCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_list, "method 'onViewClicked'");
    viewBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_cancellation, "method 'onViewClicked'");
    viewAccountCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    viewQuit = view;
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
    SettingActivity target = this.target;
    // Fails fast on a second call instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound widgets once unbinding starts.
    target.mTitle = null;
    target.mTvTips = null;
    target.mTvStatus = null;
    target.mLlStatus = null;
    target.mTvCache = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would otherwise keep calling onViewClicked.
    viewTips.setOnClickListener(null);
    viewTips = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewCache.setOnClickListener(null);
    viewCache = null;
    viewBlackList.setOnClickListener(null);
    viewBlackList = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewAccountCancellation.setOnClickListener(null);
    viewAccountCancellation = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
  }
}
