/*
 * Lookups run once, in the constructor, in the same order the fields are declared on
 * LoginActivity. A view that is missing or of the wrong type stops binding with an error naming
 * the field. Every click listener forwards to the one onViewClicked, which then switches on the
 * view id. unbind is the single teardown step: it empties the activity's view fields and detaches
 * the listeners, and the instance refuses a second call.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

/**
 * Binds LoginActivity's fields and click handling to views under a root view. Each clickable view
 * is kept in a field so that unbind() can remove its listener later.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * This is held only until unbind; a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each view field here keeps one clickable view so that unbind can detach its listener. Three of
   * them (user agreement, phone and privacy policy) have no matching field on the activity and can
   * be reached only here.
   */
  private View viewLoginTab;

  private View viewRegisterTab;

  private View viewShowPwd;

  private View viewLogin;

  private View viewGetCode;

  private View viewRegister;

  private View viewForget;

  private View viewDelAccount;

  private View viewDelPassword;

  private View viewUserAgreement;

  private View viewPhone;

  private View viewPrivacyPolicy;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // This temporary is reused for each view that needs both a field and a listener, so the same
    // object is cast, stored and wired up.
    View view;
    target.mGroupLogin = Utils.findRequiredViewAsType(source, R.id.group_login, "field 'mGroupLogin'", Group.class);
    target.mGroupRegister = Utils.findRequiredViewAsType(source, R.id.group_register, "field 'mGroupRegister'", Group.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.tv_login_tab, "field 'mTvLoginTab' and method 'onViewClicked'");
    target.mTvLoginTab = Utils.castView(view, R.id.tv_login_tab, "field 'mTvLoginTab'", TextView.class);
    viewLoginTab = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to doClick,
    // and every clickable view here gets the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator views are bound as plain View, so no cast or type check applies to them.
    target.mViewLoginIndicator = Utils.findRequiredView(source, R.id.view_login_indicator, "field 'mViewLoginIndicator'");
    view = Utils.findRequiredView(source, R.id.tv_register_tab, "field 'mTvRegisterTab' and method 'onViewClicked'");
    target.mTvRegisterTab = Utils.castView(view, R.id.tv_register_tab, "field 'mTvRegisterTab'", TextView.class);
    viewRegisterTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewRegisterIndicator = Utils.findRequiredView(source, R.id.view_register_indicator, "field 'mViewRegisterIndicator'");
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pwd, "field 'mIvShowPwd' and method 'onViewClicked'");
    target.mIvShowPwd = Utils.castView(view, R.id.iv_show_pwd, "field 'mIvShowPwd'", ImageView.class);
    viewShowPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'", EditText.class);
    target.mEtCheckRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_check_register_pwd, "field 'mEtCheckRegisterPwd'", EditText.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onViewClicked'");
    target.mTvForget = Utils.castView(view, R.id.tv_forget, "field 'mTvForget'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'mLlUserAgreement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.del_account, "field 'mDelAccount' and method 'onViewClicked'");
    target.mDelAccount = Utils.castView(view, R.id.del_account, "field 'mDelAccount'", ImageView.class);
    viewDelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_password, "field 'mDelPassword' and method 'onViewClicked'");
    target.mDelPassword = Utils.castView(view, R.id.del_password, "field 'mDelPassword'", ImageView.class);
    viewDelPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a method-only binding: the view is not stored on LoginActivity, only in
    // viewUserAgreement for later cleanup.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone label is wired the same way; without this, the dial case in onViewClicked would
    // never run.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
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
    LoginActivity target = this.target;
    // A second call fails immediately instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above rejects any later call even if the steps
    // below throw.
    this.target = null;

    // Nulling the activity's fields means it no longer holds views after teardown. Code that reads
    // them after unbind gets null.
    target.mGroupLogin = null;
    target.mGroupRegister = null;
    target.mTvLoginTab = null;
    target.mViewLoginIndicator = null;
    target.mTvRegisterTab = null;
    target.mViewRegisterIndicator = null;
    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mIvShowPwd = null;
    target.mBtnLogin = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtRegisterPwd = null;
    target.mEtCheckRegisterPwd = null;
    target.mEtInviteCode = null;
    target.mBtnRegister = null;
    target.mCbUserAgreement = null;
    target.mTvForget = null;
    target.mLlUserAgreement = null;
    target.mDelAccount = null;
    target.mDelPassword = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views stop
    // referencing the activity. Each view field is then nulled as well.
    viewLoginTab.setOnClickListener(null);
    viewLoginTab = null;
    viewRegisterTab.setOnClickListener(null);
    viewRegisterTab = null;
    viewShowPwd.setOnClickListener(null);
    viewShowPwd = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewDelAccount.setOnClickListener(null);
    viewDelAccount = null;
    viewDelPassword.setOnClickListener(null);
    viewDelPassword = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
