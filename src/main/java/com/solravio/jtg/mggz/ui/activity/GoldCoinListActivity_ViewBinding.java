/*
 * Binds GoldCoinListActivity's title view and sends back-button clicks to onViewClicked(),
 * removing both again in unbind().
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

public class GoldCoinListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind(), which makes a second call throw.
     */
    private GoldCoinListActivity target;

    private View viewBack;

    @UiThread
    public GoldCoinListActivity_ViewBinding(GoldCoinListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldCoinListActivity_ViewBinding(final GoldCoinListActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception if the layout lacks a TextView under this id.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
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
        GoldCoinListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;

        // Clearing the listener lets the view stop referencing the activity through the anonymous
        // listener.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
