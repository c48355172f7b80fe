/*
 * Connects PersonalAttendanceActivity to its layout. It finds the name text and the round head
 * image under a root view, defaulting to the window's decor view, and sends back clicks to
 * onViewClicked(View). unbind clears both fields and the back listener exactly once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalAttendanceActivity_ViewBinding implements Unbinder {
    private PersonalAttendanceActivity target;

    /**
     * Kept only so unbind can remove the back listener.
     */
    private View backView;

    @UiThread
    public PersonalAttendanceActivity_ViewBinding(PersonalAttendanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is cleared before anything else, so a second unbind throws
        // IllegalStateException.
        PersonalAttendanceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mName = null;
        target.mHead = null;

        // Detaching the listener drops its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }

    @UiThread
    public PersonalAttendanceActivity_ViewBinding(final PersonalAttendanceActivity target, View source) {
        this.target = target;

        View view;
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        // The head view must be a CircleImageView, or the typed lookup fails.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener lets only one of several quick taps reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
