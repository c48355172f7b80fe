/*
 * Builds and shows a vertical menu of OperationType labels as a fading drop-down popup. The
 * Builder collects the items, the alpha, the offsets and a listener. Each showAsDropDown call
 * creates a new MenuPopup and adds one padded TextView per item, in insertion order. It then shows
 * the popup below the anchor. A click dismisses the popup and then reports the chosen type.
 */
package com.solravio.jtg.mggz.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.config.model.OperationType;
import app.insets.DensityUtils;

public class MenuPopup extends BasePopupWindow {

    public interface MenuItemListener {
        void onItemClick(BasePopupWindow window, OperationType type);
    }

    public MenuPopup(Context context, View contentView, float backgroundAlpha) {
        super(context, contentView, backgroundAlpha);
    }

    public static class Builder {
        private final Context context;
        private final List<OperationType> items = new ArrayList<>();
        /**
         * This is the activity's alpha while the menu is open. The default of 1 means no fading.
         */
        private float backgroundAlpha = 1f;
        private int xOffset;
        private int yOffset;
        private MenuItemListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        /**
         * A dim amount becomes an alpha of 1 minus that amount. For example, 0.3 gives 0.7.
         */
        public Builder setBackgroundDimAmount(float amount) {
            return setBackgroundAlpha(1f - amount);
        }

        /**
         * Items keep their insertion order, and duplicates are kept and shown twice.
         */
        public Builder addItem(OperationType type) {
            items.add(type);
            return this;
        }

        /**
         * Replaces everything added so far with this single item.
         */
        public Builder setType(OperationType type) {
            items.clear();
            return addItem(type);
        }

        public Builder setListener(MenuItemListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setXOffset(int xOffset) {
            this.xOffset = xOffset;
            return this;
        }

        public Builder setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public void showAt(View anchor) {
            showAsDropDown(anchor);
        }

        /**
         * Each call builds a fresh popup and fresh item views, so the same builder can show the
         * menu again. An empty item list shows an empty window.
         */
        public void showAsDropDown(View anchor) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            MenuPopup popup = new MenuPopup(context, list, backgroundAlpha);
            // Each item gets 12dp of padding above and below and 24dp on the left and right.
            int padding = DensityUtils.dp2px(context, 12);
            for (OperationType type : items) {
                TextView item = new TextView(context);
                item.setPadding(padding * 2, padding, padding * 2, padding);
                item.setText(type.getLabel());
                item.setOnClickListener(v -> {
                    // Dismissing first restores the activity's opacity before the listener runs.
                    // The popup handed to the listener has therefore already closed.
                    popup.dismiss();
                    // The builder's listener field is read at click time, so calling setListener
                    // after showing still changes which listener receives the click.
                    if (listener != null) {
                        listener.onItemClick(popup, type);
                    }
                });
                list.addView(item);
            }
            popup.showAsDropDown(anchor, xOffset, yOffset);
        }
    }
}
