/*
 * A drop-down popup inflated from popup_refund with alpha 1, so the activity behind it is not
 * faded. The Builder creates the view and the popup up front. setOnClickListener and
 * setRefundEnabled therefore act on the exact view that is shown, and every showAsDropDown call on
 * the same builder reuses that popup.
 */
package com.solravio.jtg.mggz.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.solravio.jtg.mggz.R;

public class RefundPopup extends BasePopupWindow {

    public RefundPopup(Context context, View contentView) {
        super(context, contentView, 1f);
    }

    public static class Builder {
        private final View contentView;
        private final RefundPopup popup;

        public Builder(Context context) {
            // The layout is inflated with no parent, so the window's size comes from the
            // wrap-content values set in BasePopupWindow.
            contentView = LayoutInflater.from(context).inflate(R.layout.popup_refund, null);
            popup = new RefundPopup(context, contentView);
        }

        public Builder setOnClickListener(int id, BasePopupWindow.OnClickListener listener) {
            // The listener receives the popup and the clicked view, and the popup stays open
            // unless the listener dismisses it. An id that is not in popup_refund makes
            // findViewById return null, and this line then throws.
            contentView.findViewById(id).setOnClickListener(v -> listener.onClick(popup, v));
            return this;
        }

        public Builder setRefundEnabled(boolean enabled) {
            contentView.findViewById(R.id.refund).setEnabled(enabled);
            return this;
        }

        public void showAsDropDown(View anchor) {
            popup.showAsDropDown(anchor);
        }
    }
}
