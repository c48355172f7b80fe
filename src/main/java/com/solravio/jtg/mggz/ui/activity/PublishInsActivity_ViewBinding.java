/*
 * Connects PublishInsActivity's annotated view fields to views in its layout and sends clicks on
 * the subtitle, address, back and tips views to its onViewClicked. The one-argument constructor
 * binds against the activity window's decor view, and the two-argument one against any given root.
 * Views that are both fields and click targets are looked up once and then cast. unbind clears
 * every field, removes the four listeners and throws if called again.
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

import com.nex3z.flowlayout.FlowLayout;
import com.solravio.jtg.mggz.R;

public class PublishInsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private PublishInsActivity target;

    /**
     * Held only so unbind can remove their click listeners; back and tips exist nowhere else.
     */
    private View viewSubtitle;
    private View viewTvAddress;
    private View viewBack;
    private View viewLlTips;

    @UiThread
    public PublishInsActivity_ViewBinding(PublishInsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishInsActivity_ViewBinding(final PublishInsActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type raises an error whose message uses the quoted binding
        // description.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(view, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        viewSubtitle = view;
        // Repeat clicks that arrive before the previous one is handled are ignored, which adds to
        // the fast-click check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text, grid and tip-title views are fields only, with no click handling attached.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mNinePhoto = Utils.findRequiredViewAsType(source, R.id.nine_photo, "field 'mNinePhoto'", BGASortableNinePhotoLayout.class);
        target.mTvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'mTvTipTitle'", TextView.class);
        // The address view is shown as a field and also opens the place picker when clicked.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
        target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        viewTvAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", FlowLayout.class);
        // Back and tips are click-only bindings and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tips, "method 'onViewClicked'");
        viewLlTips = view;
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
        PublishInsActivity target = this.target;
        // A second unbind fails loudly rather than touching already-cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All seven view fields are reset so the activity no longer refers to its views.
        target.mTitle = null;
        target.mSubtitle = null;
        target.mEtContent = null;
        target.mNinePhoto = null;
        target.mTvTipTitle = null;
        target.mTvAddress = null;
        target.mFlow = null;

        // Removing each listener before dropping the view releases the anonymous classes that
        // capture the activity.
        viewSubtitle.setOnClickListener(null);
        viewSubtitle = null;
        viewTvAddress.setOnClickListener(null);
        viewTvAddress = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLlTips.setOnClickListener(null);
        viewLlTips = null;
    }
}
