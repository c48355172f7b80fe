package com.solravio.jtg.mggz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.i;
import androidx.annotation.w0;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.solravio.jtg.mggz.R;

/**
 * Binds the title and back button of GoldCoinListActivity. The back listener calls the no-argument
 * onViewClicked.
 */
public class GoldCoinListActivity_ViewBinding implements Unbinder {
    private GoldCoinListActivity target;

    private View viewBack;

    @w0
    public GoldCoinListActivity_ViewBinding(GoldCoinListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @w0
    public GoldCoinListActivity_ViewBinding(final GoldCoinListActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = g_2.f(source, R.id.title, "field 'mTitle'", TextView.class);
        view = g_2.e(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void a(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @i
    public void a() {
        // May run only once; a second call throws. Removing the listener drops its reference to
        // the activity.
        GoldCoinListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
