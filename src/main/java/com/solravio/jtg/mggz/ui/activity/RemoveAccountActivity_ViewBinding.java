/*
 * Connects RemoveAccountActivity's annotated fields and its click handler to the inflated layout.
 * The constructor looks up each required view by id and casts it to the field's type. The code
 * button, back view and remove view each get a debouncing listener that forwards to onViewClicked,
 * which then switches on the view id. unbind undoes this and works once only: it clears target
 * first, so a second call throws.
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
import com.solravio.jtg.mggz.ui.widget.CountdownView;

public class RemoveAccountActivity_ViewBinding implements Unbinder {
  private RemoveAccountActivity target;

  private View viewBtnYzm;

  private View viewBack;

  private View viewRemoveAccount;

  @UiThread
  public RemoveAccountActivity_ViewBinding(RemoveAccountActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveAccountActivity_ViewBinding(final RemoveAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mAccount'", TextView.class);
    // The code button is both a field and a click target, so it is looked up once, cast to
    // CountdownView for the field, and kept in viewBtnYzm so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_yzm, "field 'mBtnYzm' and method 'onViewClicked'");
    target.mBtnYzm = Utils.castView(view, R.id.btn_yzm, "field 'mBtnYzm'", CountdownView.class);
    viewBtnYzm = view;
    // DebouncingOnClickListener calls doClick for a click and suppresses another click that
    // arrives in quick succession, so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'mEtYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_account, "method 'onViewClicked'");
    viewRemoveAccount = view;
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
    RemoveAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mAccount = null;
    target.mBtnYzm = null;
    target.mEtYzm = null;

    // Detaching the listeners keeps clicks from reaching the activity after its fields have been
    // cleared.
    viewBtnYzm.setOnClickListener(null);
    viewBtnYzm = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRemoveAccount.setOnClickListener(null);
    viewRemoveAccount = null;
  }
}
