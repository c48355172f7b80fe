/*
 * Connects PublishInsSignInActivity to its layout. The constructor looks up each bound field under
 * the given root and sets click listeners on subtitle, change and back, all of which call
 * onViewClicked(View). unbind reverses this: it clears the fields, removes the three listeners and
 * drops the target, and it may run only once.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.solravio.jtg.mggz.R;

public class PublishInsSignInActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private PublishInsSignInActivity target;

    /**
     * Kept so unbind can remove their listeners.
     */
    private View subtitleView;
    private View changeView;
    private View backView;

    @UiThread
    public PublishInsSignInActivity_ViewBinding(PublishInsSignInActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishInsSignInActivity_ViewBinding(final PublishInsSignInActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // A required lookup fails with an exception naming the field or method when the id is
        // missing from the layout, instead of leaving the field null.
        View view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        subtitleView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, in addition to
        // the isFastClick check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mNinePhoto = Utils.findRequiredViewAsType(source, R.id.nine_photo, "field 'mNinePhoto'", BGASortableNinePhotoLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change, "field 'mChange' and method 'onViewClicked'");
        target.mChange = Utils.castView(view, R.id.change, "field 'mChange'", TextView.class);
        changeView = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishInsSignInActivity target = this.target;
        // A second unbind throws IllegalStateException because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSubtitle = null;
        target.mEtContent = null;
        target.mNinePhoto = null;
        target.mTvAddress = null;
        target.mProjectName = null;
        target.mChange = null;

        subtitleView.setOnClickListener(null);
        subtitleView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
