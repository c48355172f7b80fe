/*
 * Binds the activity's title, subtitle and state text views from a root view, and sends clicks on
 * the state, back and add views to the activity's one onViewClicked handler through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind
 * reverses the work by clearing the activity's fields and the three listeners, and it may run only
 * once per binding.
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

public class BankCardBindProjectActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the activity's fields. It is set to null during unbind, and that
     * null is how a second unbind call is detected.
     */
    private BankCardBindProjectActivity target;

    private View viewState;
    private View viewBack;
    private View viewBtnAdd;

    @UiThread
    public BankCardBindProjectActivity_ViewBinding(BankCardBindProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardBindProjectActivity_ViewBinding(final BankCardBindProjectActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        // The state view is both a field and a click source, so it is looked up once untyped, cast
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.state, "field 'mState' and method 'onViewClicked'");
        target.mState = Utils.castView(view, R.id.state, "field 'mState'", TextView.class);
        viewState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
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
        BankCardBindProjectActivity target = this.target;
        // A second unbind fails fast instead of dereferencing views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubtitle = null;
        target.mState = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reach it after unbind.
        viewState.setOnClickListener(null);
        viewState = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
