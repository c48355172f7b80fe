/*
 * Binds six views of BankCardManageActivity (title, three count labels, the bind button and the
 * swipe layout) from a root view into the activity's fields. It then attaches debouncing click
 * listeners to five views that all call the activity's single onViewClicked handler, which tells
 * them apart by view id. The one-argument constructor uses the window's decor view as root. unbind
 * clears the fields and listeners and throws if it is called a second time.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;

public class BankCardManageActivity_ViewBinding implements Unbinder {
    /**
     * Nulled during unbind, which is how a repeated unbind is detected.
     */
    private BankCardManageActivity target;

    /**
     * These click-only views are kept so unbind can detach their listeners. None of them is
     * assigned to an activity field.
     */
    private View viewBack;
    private View viewLlUnbind;
    private View viewLlBankCard;
    private View viewLlBind;
    private View viewAdd;

    @UiThread
    public BankCardManageActivity_ViewBinding(BankCardManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardManageActivity_ViewBinding(final BankCardManageActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, with the quoted field name in the message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mBankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'mBankCardNum'", TextView.class);
        target.mBindNum = Utils.findRequiredViewAsType(source, R.id.bind_num, "field 'mBindNum'", TextView.class);
        target.mUnbindNum = Utils.findRequiredViewAsType(source, R.id.unbind_num, "field 'mUnbindNum'", TextView.class);
        target.mBind = Utils.findRequiredViewAsType(source, R.id.bind, "field 'mBind'", RoundTextView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        // Each listener is a DebouncingOnClickListener, which drops repeat clicks that arrive
        // before it re-enables itself on the main thread, so a double tap does not start two
        // screens.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onViewClicked'");
        viewLlBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onViewClicked'");
        viewLlBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unbind, "method 'onViewClicked'");
        viewLlUnbind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        viewAdd = view;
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
        BankCardManageActivity target = this.target;
        // Guards against a double unbind before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBankCardNum = null;
        target.mBindNum = null;
        target.mUnbindNum = null;
        target.mBind = null;
        target.mSwipeLayout = null;

        // Detaching the listeners releases the anonymous classes that hold the activity, so the
        // views keep no path back to it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLlBankCard.setOnClickListener(null);
        viewLlBankCard = null;
        viewLlBind.setOnClickListener(null);
        viewLlBind = null;
        viewLlUnbind.setOnClickListener(null);
        viewLlUnbind = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
