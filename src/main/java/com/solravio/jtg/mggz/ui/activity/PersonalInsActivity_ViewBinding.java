/*
 * Wires PersonalInsActivity's annotated fields and click handler to a layout's views. The
 * constructor looks up each view by id, assigns it to the activity's fields and routes clicks on
 * back and sign-in to onViewClicked; unbind reverses all of that. The one-argument constructor
 * searches the activity window's decor view, so the content view must already be set when it runs.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInsActivity_ViewBinding implements Unbinder {
  private PersonalInsActivity target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View signInView;

  private View backView;

  @UiThread
  public PersonalInsActivity_ViewBinding(PersonalInsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInsActivity_ViewBinding(final PersonalInsActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
    // One lookup serves both the field and the click handler; the view is cast to TextView only
    // for the field.
    view = Utils.findRequiredView(source, R.id.sign_in, "field 'mSignIn' and method 'onViewClicked'");
    target.mSignIn = Utils.castView(view, R.id.sign_in, "field 'mSignIn'", TextView.class);
    signInView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so a double
    // tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    PersonalInsActivity target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mName = null;
    target.mHead = null;
    target.mSignIn = null;

    signInView.setOnClickListener(null);
    signInView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
