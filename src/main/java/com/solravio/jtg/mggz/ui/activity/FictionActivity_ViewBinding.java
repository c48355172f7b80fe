/*
 * Butter Knife binding for FictionActivity. The constructor finds the title and browser views and
 * stores them in the activity's fields, then wires the back button to onViewClicked through a
 * debouncing click listener. unbind later clears those fields and the listener.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class FictionActivity_ViewBinding implements Unbinder {
    private FictionActivity target;

    private View backView;

    @UiThread
    public FictionActivity_ViewBinding(FictionActivity target) {
        // With no explicit source view, the window's whole decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FictionActivity_ViewBinding(final FictionActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails, naming the quoted field or method, if the id is missing or
        // the view has the wrong type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBrowser = Utils.findRequiredViewAsType(source, R.id.browser, "field 'mBrowser'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FictionActivity target = this.target;
        // target doubles as the bound flag: it is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBrowser = null;

        // Removing the listener stops the view from holding a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
