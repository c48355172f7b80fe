/*
 * Connects AttendPointActivity's annotated fields and click handler to its layout. The constructor
 * finds the title, subtitle and map view by id and assigns them to the activity. It routes clicks
 * on subtitle, back, place_search and tv_refresh through debouncing listeners to onViewClicked,
 * keeping each clickable view so its listener can be removed later. unbind reverses all of this
 * and throws if it is called a second time.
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

public class AttendPointActivity_ViewBinding implements Unbinder {
    private AttendPointActivity target;

    private View subtitleView;
    private View backView;
    private View placeSearchView;
    private View refreshView;

    @UiThread
    public AttendPointActivity_ViewBinding(AttendPointActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendPointActivity_ViewBinding(final AttendPointActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The subtitle view serves both as the mSubtitle field and as the done button, so it is
        // cast to TextView and also kept in subtitleView.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        subtitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The map view is bound only as a field; it gets no click handler.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        // Back, place_search and tv_refresh have no fields; they are kept only in their view
        // fields so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.place_search, "method 'onViewClicked'");
        placeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onViewClicked'");
        refreshView = view;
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
        AttendPointActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind call hit the check above and throw.
        this.target = null;

        target.mTitle = null;
        target.mSubtitle = null;
        target.mMapView = null;

        // Each of the four stored views loses its listener, which drops the listener's reference
        // to the old target, and then the view reference itself is cleared.
        subtitleView.setOnClickListener(null);
        subtitleView = null;
        backView.setOnClickListener(null);
        backView = null;
        placeSearchView.setOnClickListener(null);
        placeSearchView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
    }
}
