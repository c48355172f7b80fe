/*
 * Binds CreateInsNameDialogActivity's name input into its field and attaches debounced click
 * listeners to the frame layout, cancel and ensure views. Each listener forwards to onViewClicked.
 * unbind clears the field and detaches the listeners, and it may be called only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class CreateInsNameDialogActivity_ViewBinding implements Unbinder {
  private CreateInsNameDialogActivity target;

  private View viewFrameLayout;

  private View viewCancel;

  private View viewEnsure;

  @UiThread
  public CreateInsNameDialogActivity_ViewBinding(CreateInsNameDialogActivity target) {
    // Without an explicit root, lookups run under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInsNameDialogActivity_ViewBinding(final CreateInsNameDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    // The frame layout and the cancel text share onViewClicked, which tells them apart by id. Each
    // view is kept in its own field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.frame_layout, "method 'onViewClicked'");
    viewFrameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onViewClicked'");
    viewEnsure = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, which helps keep ensure from starting two create requests.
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
    CreateInsNameDialogActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // released activity.
    viewFrameLayout.setOnClickListener(null);
    viewFrameLayout = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
  }
}
