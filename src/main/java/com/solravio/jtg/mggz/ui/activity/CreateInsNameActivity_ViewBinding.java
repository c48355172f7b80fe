/*
 * Binds CreateInsNameActivity's title, name input and state views into its fields, and sends taps
 * on the back and ensure views to its onViewClicked. unbind undoes both. It may run only once, and
 * after it the activity no longer holds the views.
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

public class CreateInsNameActivity_ViewBinding implements Unbinder {
  private CreateInsNameActivity target;

  private View viewEnsure;

  private View viewBack;

  @UiThread
  public CreateInsNameActivity_ViewBinding(CreateInsNameActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInsNameActivity_ViewBinding(final CreateInsNameActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // Butter Knife's findRequiredView fails at bind time if the layout lacks this id, so a missing
    // view surfaces here rather than as a null later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // Both click targets call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
    viewEnsure = view;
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
    CreateInsNameActivity target = this.target;
    // A second unbind throws instead of passing silently over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtName = null;
    target.mTvState = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
