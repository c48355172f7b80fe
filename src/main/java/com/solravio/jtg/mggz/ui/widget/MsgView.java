/*
 * A count badge text view. If the layout gave no background, it gets a red pill. It always sets
 * 5dp horizontal padding, centred gravity and white text, which replaces any values the layout
 * gave for these.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Count badge: white text on a red pill, unless the layout gives it another background.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(0xffff3333);
            // GradientDrawable limits the corner radius to half the shorter side. The maximum
            // float therefore gives fully round ends at any badge size.
            pill.setCornerRadius(Float.MAX_VALUE);
            setBackground(pill);
        }
        // Padding is 5dp converted to whole pixels by truncation. For example, density 2.75 gives
        // 13px.
        int padding = (int) (getResources().getDisplayMetrics().density * 5);
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }
}
