/*
 * Connects ProtectRightsActivity's annotated view fields to views in its layout and forwards
 * clicks on the subtitle, toggle, back and commit views to its onViewClicked. The one-argument
 * constructor searches the activity window's decor view; the two-argument one accepts any root
 * view. unbind undoes this by clearing the fields and detaching every listener, and a second call
 * throws.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.NoScrollViewPager;

public class ProtectRightsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ProtectRightsActivity target;

    /**
     * Kept so unbind can detach the listeners, including those of back and commit, which have no
     * field in the activity.
     */
    private View viewSubtitle;
    private View viewToggle;
    private View viewBack;
    private View viewCommit;

    @UiThread
    public ProtectRightsActivity_ViewBinding(ProtectRightsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtectRightsActivity_ViewBinding(final ProtectRightsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or of the wrong type; the quoted text names the binding in
        // that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The subtitle is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        viewSubtitle = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toggle, "field 'mToggle' and method 'onViewClicked'");
        target.mToggle = Utils.castView(view, R.id.toggle, "field 'mToggle'", ImageView.class);
        viewToggle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", NoScrollViewPager.class);
        // Back and commit are bound only for clicks, with no field assignment.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
        viewCommit = view;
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
        ProtectRightsActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to the views.
        target.mTitle = null;
        target.mSubtitle = null;
        target.mToggle = null;
        target.mFragmentContainer = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewToggle.setOnClickListener(null);
        viewToggle = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
