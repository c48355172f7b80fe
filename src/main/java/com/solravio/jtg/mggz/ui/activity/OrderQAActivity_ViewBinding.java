/*
 * Connects OrderQAActivity to its layout. It finds the title and web view under a root view,
 * defaulting to the window's decor view, and sends back clicks to the activity's onViewClicked
 * method, which takes no arguments. unbind clears the fields and the listener exactly once, and a
 * second call throws.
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
import com.solravio.jtg.mggz.ui.widget.BrowserView;

public class OrderQAActivity_ViewBinding implements Unbinder {
    private OrderQAActivity target;

    /**
     * The back view is kept only so unbind can remove its listener.
     */
    private View backView;

    @UiThread
    public OrderQAActivity_ViewBinding(OrderQAActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before the fields, so calling unbind again fails the null check.
        OrderQAActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mWeb = null;

        // Detaching the listener drops the listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }

    @UiThread
    public OrderQAActivity_ViewBinding(final OrderQAActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", BrowserView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no View, so the clicked view v is not passed on.
                target.onViewClicked();
            }
        });
    }
}
