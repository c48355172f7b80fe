/*
 * Connects UpdateBankCardActivity's annotated fields and click handler to the views in its layout,
 * and undoes that in unbind. The constructor looks up each view by id, checks its type and stores
 * it in the activity's field. It also routes clicks on back and save to onViewClicked. unbind
 * nulls the same fields and detaches both listeners, and it may run only once.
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

public class UpdateBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already gone.
   */
  private UpdateBankCardActivity target;

  /**
   * Kept so unbind can remove the listener installed here.
   */
  private View viewBack;

  private View viewBtnSave;

  @UiThread
  public UpdateBankCardActivity_ViewBinding(UpdateBankCardActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBankCardActivity_ViewBinding(final UpdateBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvOldCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_old_card_number, "field 'mTvOldCardNumber'", TextView.class);
    target.mEtNewCardNumber = Utils.findRequiredViewAsType(source, R.id.et_new_card_number, "field 'mEtNewCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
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
    UpdateBankCardActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvName = null;
    target.mTvBankName = null;
    target.mTvOldCardNumber = null;
    target.mEtNewCardNumber = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
