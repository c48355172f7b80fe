/*
 * Binds MessageFragment's drawer container field and clear-button handler. The constructor looks
 * up both views, which must exist in the layout, and sends clear-button taps through a debouncing
 * listener to onViewClicked. unbind releases the fragment, the field and the listener, and may run
 * only once.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solravio.jtg.mggz.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    private View clearMsgView;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        target.drawerMsgContainer = Utils.findRequiredViewAsType(source, R.id.drawer_msg_container, "field 'drawerMsgContainer'", LinearLayout.class);
        clearMsgView = Utils.findRequiredView(source, R.id.clear_msg, "method 'onViewClicked'");
        clearMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerMsgContainer = null;

        clearMsgView.setOnClickListener(null);
        clearMsgView = null;
    }
}
