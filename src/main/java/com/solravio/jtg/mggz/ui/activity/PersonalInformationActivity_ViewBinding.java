/*
 * Connects PersonalInformationActivity to its layout. It finds the title, name, nickname,
 * emergency contact name, relation and phone views under a root view, defaulting to the window's
 * decor view, and stores them in the activity. It also routes clicks on the relation and back
 * views to onViewClicked(View). unbind nulls all six fields and both listeners once, and a second
 * call throws.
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

import com.solravio.jtg.mggz.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
    private PersonalInformationActivity target;

    /**
     * Only the two views with click listeners are kept, so unbind can detach them.
     */
    private View relationView;
    private View backView;

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied and then cleared first, so calling unbind again fails the null check.
        PersonalInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mName = null;
        target.mNickName = null;
        target.mEmergencyContactName = null;
        target.mRelation = null;
        target.mPhone = null;

        // Removing each listener drops its hold on the activity.
        relationView.setOnClickListener(null);
        relationView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        // The nickname, contact name and phone fields must be EditText views, or the typed lookup
        // throws.
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mNickName'", EditText.class);
        target.mEmergencyContactName = Utils.findRequiredViewAsType(source, R.id.emergency_contact_name, "field 'mEmergencyContactName'", EditText.class);
        // The relation view is both a field and a click source. It is found once as a View, cast
        // for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.relation, "field 'mRelation' and method 'onViewClicked'");
        target.mRelation = Utils.castView(view, R.id.relation, "field 'mRelation'", TextView.class);
        relationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
        // The back view has no field and is bound only to forward clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener lets only one of several quick taps reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
