/*
 * Connects InsFragment to its layout. It looks up the tag strip and four buttons, stores them in
 * the fragment's fields, and routes clicks on the four buttons to onViewClicked, which tells them
 * apart by view id. Each button view is also kept here so that unbind can detach its listener.
 * unbind clears everything and may run only once.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class InsFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A second unbind call throws.
     */
    private InsFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those first and still needs these
     * views to detach their listeners.
     */
    private View publishView;
    private View showMeView;
    private View notReadView;
    private View signInView;

    @UiThread
    public InsFragment_ViewBinding(InsFragment target, View source) {
        this.target = target;

        target.mRvTopTips = Utils.findRequiredViewAsType(source, R.id.rv_top_tips, "field 'mRvTopTips'", RecyclerView.class);
        View view;
        // findRequiredView throws if the id is missing, and castView throws if the view has
        // another type, so the layout must define all five ids with these types.
        view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'onViewClicked'");
        target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
        publishView = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession.
        // InsFragment adds its own fast-click check for the publish and sign-in buttons on top of
        // this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.show_me, "field 'mShowMe' and method 'onViewClicked'");
        target.mShowMe = Utils.castView(view, R.id.show_me, "field 'mShowMe'", CheckBox.class);
        showMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.not_read, "field 'mNotRead' and method 'onViewClicked'");
        target.mNotRead = Utils.castView(view, R.id.not_read, "field 'mNotRead'", TextView.class);
        notReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'mIvSignIn' and method 'onViewClicked'");
        target.mIvSignIn = Utils.castView(view, R.id.iv_sign_in, "field 'mIvSignIn'", ImageView.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvTopTips = null;
        target.mIvPublish = null;
        target.mShowMe = null;
        target.mNotRead = null;
        target.mIvSignIn = null;

        // Removing each listener drops the view's reference to the fragment held through the
        // anonymous listener.
        publishView.setOnClickListener(null);
        publishView = null;
        showMeView.setOnClickListener(null);
        showMeView = null;
        notReadView.setOnClickListener(null);
        notReadView = null;
        signInView.setOnClickListener(null);
        signInView = null;
    }
}
