/*
 * Binds ChangePhoneActivity's six view fields from a view tree by id and wires its code button,
 * next button and back view to a debounced listener that forwards to onViewClicked(View). unbind()
 * may run once: it nulls the fields and detaches the three listeners, and a second call throws.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.widget.CountdownView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
    private ChangePhoneActivity target;

    /**
     * Listener-bearing views are kept for unbind(); back has no activity field, so backView is its
     * only reference.
     */
    private View getCodeView;
    private View btnNextView;
    private View backView;

    @UiThread
    public ChangePhoneActivity_ViewBinding(ChangePhoneActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Missing ids throw IllegalStateException naming the field, and castView throws if the view
     * has another type, so layout mismatches surface at bind time rather than as null fields.
     */
    @UiThread
    public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'onViewClicked'");
        // Cast to CountdownView because the activity calls startCountdown on this field.
        target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", CountdownView.class);
        getCodeView = view;
        // Debouncing drops repeat taps until the main loop's next pass, so a double tap runs the
        // code-button branch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        btnNextView = view;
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
        // A null target marks an earlier unbind(), so the check must come before any clearing.
        ChangePhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitle = null;
            target.mTvTips = null;
            target.mEtPhone = null;
            target.mEtCode = null;
            target.mGetCode = null;
            target.mBtnNext = null;
            // Removing each listener releases the anonymous class's hold on the activity before
            // the view reference is dropped.
            getCodeView.setOnClickListener((View.OnClickListener)null);
            getCodeView = null;
            btnNextView.setOnClickListener((View.OnClickListener)null);
            btnNextView = null;
            backView.setOnClickListener((View.OnClickListener)null);
            backView = null;
        }
    }
}
