/*
 * Connects RegistrationAgreementActivity to its layout. The title and web fields are looked up
 * under the root view, and clicks on the back view call the no-argument onViewClicked. unbind
 * clears both fields, removes the back listener and drops the target.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class RegistrationAgreementActivity_ViewBinding implements Unbinder {
    private RegistrationAgreementActivity target;

    private View backView;

    @UiThread
    public RegistrationAgreementActivity_ViewBinding(RegistrationAgreementActivity target) {
        // The window's decor view is the default root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistrationAgreementActivity_ViewBinding(final RegistrationAgreementActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWeb'", WebView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RegistrationAgreementActivity target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWeb = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
