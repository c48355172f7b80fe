/*
 * Connects ForgetPasswordActivity's fields to views in its layout and sends clicks on the
 * get-code, back and commit views to the activity's one onViewClicked handler, which tells them
 * apart by the view passed in. The constructor does all lookups and listener setup at once, and
 * unbind undoes them and may run only once.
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

/**
 * View bindings for {@link ForgetPasswordActivity}.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a second call.
   */
  private ForgetPasswordActivity target;

  private View getCodeView;
  private View backView;
  private View commitView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity activity) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity activity, View view) {
    this.target = activity;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // absent or the view has another type, so the layout and these fields must agree.
    activity.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
    activity.mEtPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    activity.mEtCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'mEtCode'", EditText.class);
    View view1;
    // tv_get_code fills a field and also gets a click listener, so it is found once and then cast
    // rather than looked up twice.
    view1 = Utils.findRequiredView(view, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    activity.mTvGetCode = Utils.castView(view1, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    getCodeView = view1;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap reaches onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.mEtRegisterPwd = Utils.findRequiredViewAsType(view, R.id.et_register_pwd, "field 'mEtRegisterPwd'", EditText.class);
    activity.mEtCheckRegisterPwd = Utils.findRequiredViewAsType(view, R.id.et_check_register_pwd, "field 'mEtCheckRegisterPwd'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.btn_commit, "method 'onViewClicked'");
    commitView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity activity = this.target;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running the clean-up again.
    this.target = null;

    activity.mTitle = null;
    activity.mEtPhone = null;
    activity.mEtCode = null;
    activity.mTvGetCode = null;
    activity.mEtRegisterPwd = null;
    activity.mEtCheckRegisterPwd = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
