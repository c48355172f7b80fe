/*
 * Connects AboutActivity to its layout. The constructor looks up the two text fields and the four
 * clickable views by id, and sends each click to target.onViewClicked through a debouncing
 * listener. unbind reverses this: it clears the fields and listeners so the views no longer refer
 * back to the activity. It must run at most once, after the constructor.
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

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View backView;
    private View updateView;
    private View serviceView;
    private View removeAccountView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // The one-argument form searches the window's decor view, so it works only after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws instead of returning null when the id is absent or the
        // view is not a TextView. The quoted text names the field in that error.
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap reaches onViewClicked only once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        updateView = Utils.findRequiredView(source, R.id.ll_update, "method 'onViewClicked'");
        updateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        serviceView = Utils.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
        serviceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        removeAccountView = Utils.findRequiredView(source, R.id.remove_account, "method 'onViewClicked'");
        removeAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStatus = null;
        target.mVersion = null;

        // Each anonymous listener captures target, so it is detached from its view before the
        // reference is dropped. Otherwise the view tree would keep the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        updateView.setOnClickListener(null);
        updateView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        removeAccountView.setOnClickListener(null);
        removeAccountView = null;
    }
}
