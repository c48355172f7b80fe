/*
 * Binds GoodsDetailActivity to its layout by looking up the service and confirm views, storing the
 * service view in mDragImageView, and routing clicks on both to onViewClicked through debouncing
 * listeners. unbind reverses this and can run only once, since it clears the target on the first
 * call.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    private GoodsDetailActivity target;

    private View viewService;
    private View viewConfirm;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // The window's decor view is the search root, so views anywhere in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, so a missing
        // view surfaces at bind time rather than as a null field.
        view = Utils.findRequiredView(source, R.id.service, "field 'mDragImageView' and method 'onViewClicked'");
        target.mDragImageView = Utils.castView(view, R.id.service, "field 'mDragImageView'", ImageView.class);
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDragImageView = null;

        // Removing the listeners stops the released views from calling back into the activity.
        viewService.setOnClickListener(null);
        viewService = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
