/*
 * Connects PeripheralPOIActivity to its layout. It finds the title and subtitle under a root view,
 * defaulting to the window's decor view, and routes clicks on the subtitle, back and search
 * container to onViewClicked(View), where the view id picks the action. unbind clears the fields
 * and all three listeners, and a second call throws.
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

public class PeripheralPOIActivity_ViewBinding implements Unbinder {
    private PeripheralPOIActivity target;

    /**
     * These three views are kept only so unbind can detach their listeners.
     */
    private View subtitleView;
    private View backView;
    private View searchView;

    @UiThread
    public PeripheralPOIActivity_ViewBinding(PeripheralPOIActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind fail the null check instead of acting on
        // fields that are already null.
        PeripheralPOIActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mSubtitle = null;

        // Each listener holds the activity, so removing it keeps views from holding a destroyed
        // activity.
        subtitleView.setOnClickListener(null);
        subtitleView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }

    @UiThread
    public PeripheralPOIActivity_ViewBinding(final PeripheralPOIActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The subtitle is both a field and a click source. It is found once, cast for the field,
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        subtitleView = view;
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
        // The search container has no field and is bound only for clicks.
        view = Utils.findRequiredView(source, R.id.search_container, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
