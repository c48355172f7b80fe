/*
 * Connects ResetPasswordActivity's annotated fields and click handler to its layout. Four fields
 * are only looked up and cast: the title and the three password inputs. The two eye icons are
 * looked up once and serve both as fields and as click targets. Back, forget and commit are click
 * targets only. Every click target gets a debouncing listener that forwards to onViewClicked, and
 * unbind clears the fields and listeners and throws if it is called a second time.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View viewShowPwd1;

  private View viewShowPwd2;

  private View viewBack;

  private View viewForget;

  private View viewCommit;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'mEtCheckPassword'", EditText.class);
    // Each eye icon is looked up once, cast to ImageView for its field, and kept as a plain view
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_show_pwd1, "field 'mIvShowPwd1' and method 'onViewClicked'");
    target.mIvShowPwd1 = Utils.castView(view, R.id.iv_show_pwd1, "field 'mIvShowPwd1'", ImageView.class);
    viewShowPwd1 = view;
    // The debouncing listener suppresses a second click that comes in quick succession before
    // forwarding to onViewClicked, which tells the icons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_pwd2, "field 'mIvShowPwd2' and method 'onViewClicked'");
    target.mIvShowPwd2 = Utils.castView(view, R.id.iv_show_pwd2, "field 'mIvShowPwd2'", ImageView.class);
    viewShowPwd2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only need a listener, so no activity field is set; the references are kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewCommit = view;
    // A repeated quick tap on commit is suppressed here, so the validation and request in
    // onViewClicked run once per tap.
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
    ResetPasswordActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails at this check instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.mTitle = null;
    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtCheckPassword = null;
    target.mIvShowPwd1 = null;
    target.mIvShowPwd2 = null;

    // Removing the listeners keeps late clicks from calling onViewClicked on an activity whose
    // fields are now null.
    viewShowPwd1.setOnClickListener(null);
    viewShowPwd1 = null;
    viewShowPwd2.setOnClickListener(null);
    viewShowPwd2 = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
