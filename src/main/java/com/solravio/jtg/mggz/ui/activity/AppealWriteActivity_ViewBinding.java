/*
 * Connects AppealWriteActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view by id in the source view and assigns it to the activity's fields. It
 * also routes clicks on commit and back through debouncing listeners to onViewClicked. unbind
 * clears those fields and listeners and may be called only once.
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

public class AppealWriteActivity_ViewBinding implements Unbinder {
    private AppealWriteActivity target;

    private View commitView;
    private View backView;

    @UiThread
    public AppealWriteActivity_ViewBinding(AppealWriteActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppealWriteActivity_ViewBinding(final AppealWriteActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", EditText.class);
        target.mLetterNum = Utils.findRequiredViewAsType(source, R.id.letter_num, "field 'mLetterNum'", TextView.class);
        target.mPhoto = Utils.findRequiredViewAsType(source, R.id.photo, "field 'mPhoto'", BGASortableNinePhotoLayout.class);
        // The commit view serves both as the mCommit field and as a click target. It is also kept
        // in commitView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back only gets a click handler and has no field, so only backView holds it for unbind.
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
        AppealWriteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before anything else is cleared, so a second unbind call fails the
        // null check and throws.
        this.target = null;

        target.mTitle = null;
        target.mContent = null;
        target.mLetterNum = null;
        target.mPhoto = null;
        target.mCommit = null;

        // Detaching the listeners drops their references to the old target, and nulling the stored
        // views releases them.
        commitView.setOnClickListener(null);
        commitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
