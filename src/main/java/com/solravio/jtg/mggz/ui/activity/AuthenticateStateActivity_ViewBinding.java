/*
 * Connects AuthenticateStateActivity's annotated fields and click handler to its layout views, and
 * releases them again. The constructor looks up each required view by id. It types the views into
 * the activity's fields and attaches debounced listeners to the retry button, the subtitle and the
 * back view, all forwarding to onViewClicked. unbind nulls those fields, detaches the listeners
 * and throws if run a second time.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class AuthenticateStateActivity_ViewBinding implements Unbinder {

    private AuthenticateStateActivity target;

    private View btnAgainView;
    private View subtitleView;

    private View backView;

    @UiThread
    public AuthenticateStateActivity_ViewBinding(AuthenticateStateActivity target) {
        // Roots the lookup at the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticateStateActivity_ViewBinding(AuthenticateStateActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mLlNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'mLlNumber'", LinearLayout.class);
        target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
        target.mLlReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'mLlReason'", LinearLayout.class);
        // The retry button and the subtitle are each looked up once as a plain View, so one lookup
        // serves both the click listener and the typed field.
        btnAgainView = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onViewClicked'");
        // castView checks that the found view is a Button; the description string names the field
        // in the error it raises.
        target.mBtnAgain = Utils.castView(btnAgainView, R.id.btn_again, "field 'mBtnAgain'", Button.class);
        btnAgainView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        subtitleView = Utils.findRequiredView(source, R.id.subtitle, "field 'mSubtitle' and method 'onViewClicked'");
        target.mSubtitle = Utils.castView(subtitleView, R.id.subtitle, "field 'mSubtitle'", TextView.class);
        subtitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The back view gets no field; it is kept only so its listener can be removed in unbind.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticateStateActivity target = this.target;
        // target is set to null on the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the layout views.
        target.mTitle = null;
        target.mIvState = null;
        target.mTvName = null;
        target.mLlName = null;
        target.mTvNumber = null;
        target.mLlNumber = null;
        target.mTvReason = null;
        target.mLlReason = null;
        target.mBtnAgain = null;
        target.mTvState = null;
        target.mSubtitle = null;

        // Each listener is removed before its view reference is dropped, so no view can still call
        // into the activity.
        btnAgainView.setOnClickListener(null);
        btnAgainView = null;
        subtitleView.setOnClickListener(null);
        subtitleView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
