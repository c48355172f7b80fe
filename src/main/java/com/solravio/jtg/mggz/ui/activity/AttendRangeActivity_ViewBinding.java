/*
 * Connects AttendRangeActivity's annotated view fields and click handler to the views in its
 * layout, and releases them again. The constructor looks up the title, map and state views, each
 * of which must exist, and sends debounced clicks on the back and refresh views to onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solravio.jtg.mggz.R;

public class AttendRangeActivity_ViewBinding implements Unbinder {

    private AttendRangeActivity target;

    private View backView;

    private View refreshView;

    @UiThread
    public AttendRangeActivity_ViewBinding(AttendRangeActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendRangeActivity_ViewBinding(AttendRangeActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        refreshView = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendRangeActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so it no longer holds references to these views.
        target.mTitle = null;
        target.mMap = null;
        target.mTvState = null;

        // Removing the listeners stops these views from calling back into the released activity.
        backView.setOnClickListener(null);
        backView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
