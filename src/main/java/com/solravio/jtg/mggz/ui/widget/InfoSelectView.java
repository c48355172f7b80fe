/*
 * A title and value row inflated from info_select_view_layout, with both texts taken from XML
 * attributes. The value is a TextView that, within this class, only setValue changes after
 * construction.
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

public class InfoSelectView extends FrameLayout {
    private TextView titleView;
    private TextView valueView;

    public InfoSelectView(Context context) {
        this(context, null);
    }

    public InfoSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.info_select_view_layout, this, true);
        titleView = rootView.findViewById(R.id.title);
        valueView = rootView.findViewById(R.id.value);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoSelectView);
        titleView.setText(typedArray.getString(R.styleable.InfoSelectView_isv_title));
        valueView.setText(typedArray.getString(R.styleable.InfoSelectView_isv_value));
        // The TypedArray must be recycled after the last read; no values are taken from it after
        // this line.
        typedArray.recycle();
    }

    public String getValue() {
        // Returns the text exactly as shown, without trimming, unlike InfoEditView.getValue.
        return valueView.getText().toString();
    }

    public void setValue(String value) {
        valueView.setText(value);
    }
}
