/*
 * A labeled input row inflated from info_edit_view_layout and configured once from XML: title,
 * initial value, input type, symbol visibility and maximum length. getValue and setValue read and
 * write the EditText afterwards.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solravio.jtg.mggz.R;

public class InfoEditView extends FrameLayout {
    private TextView titleView;
    private EditText valueEdit;
    private TextView symbolView;

    public InfoEditView(Context context) {
        this(context, null);
    }

    public InfoEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.info_edit_view_layout, this, true);
        titleView = rootView.findViewById(R.id.title);
        valueEdit = rootView.findViewById(R.id.value);
        symbolView = rootView.findViewById(R.id.symbol);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoEditView);
        titleView.setText(typedArray.getString(R.styleable.InfoEditView_iev_title));
        valueEdit.setText(typedArray.getString(R.styleable.InfoEditView_iev_value));
        // Uses the standard android:inputType attribute; when it is absent, plain text input
        // (TYPE_CLASS_TEXT) applies.
        valueEdit.setInputType(typedArray.getInteger(R.styleable.InfoEditView_android_inputType, InputType.TYPE_CLASS_TEXT));
        // The symbol is shown by default and set to GONE only when iev_showSymbol is false.
        symbolView.setVisibility(typedArray.getBoolean(R.styleable.InfoEditView_iev_showSymbol, true) ? View.VISIBLE : View.GONE);
        // A missing or zero android:maxLength installs no filter. A value of 11, for example,
        // replaces any existing filters with a single LengthFilter that caps input at 11
        // characters.
        int maxCount = typedArray.getInteger(R.styleable.InfoEditView_android_maxLength, 0);
        if (maxCount > 0) {
            valueEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        }
        typedArray.recycle();
    }

    public String getValue() {
        // Trims surrounding whitespace, so "  42 " returns "42" and input of only spaces returns
        // "".
        return valueEdit.getText().toString().trim();
    }

    public void setValue(String value){
        valueEdit.setText(value);
    }
}
