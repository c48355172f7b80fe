/*
 * A read-only label row inflated from info_display_view_layout. The title and value come from XML
 * attributes, and the divider is shown only when idv_showDivider is true. setValue replaces the
 * value text afterwards.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solravio.jtg.mggz.R;

public class InfoDisplayView extends FrameLayout {
    private TextView titleView;
    private TextView valueView;
    private View divider;

    public InfoDisplayView(Context context) {
        this(context, null);
    }

    public InfoDisplayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because attachToRoot is true, rootView is this layout, so the lookups search its
        // inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.info_display_view_layout, this, true);
        titleView = rootView.findViewById(R.id.title);
        valueView = rootView.findViewById(R.id.value);
        divider = rootView.findViewById(R.id.view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoDisplayView);
        titleView.setText(typedArray.getString(R.styleable.InfoDisplayView_idv_title));
        valueView.setText(typedArray.getString(R.styleable.InfoDisplayView_idv_value));
        // GONE rather than INVISIBLE, so a hidden divider takes no space; without the attribute it
        // stays hidden.
        divider.setVisibility(typedArray.getBoolean(R.styleable.InfoDisplayView_idv_showDivider, false) ? View.VISIBLE : View.GONE);
        typedArray.recycle();
    }

    public void setValue(String value){
        valueView.setText(value);
    }
}
