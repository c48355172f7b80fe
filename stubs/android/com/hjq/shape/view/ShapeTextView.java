// Stand-in for hjq ShapeView (com.hjq.shape.view, not served): a TextView; the app calls only its plain TextView members.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shape attributes in the layout are ignored here, unlike the library, which builds the background
 * from them.
 */
public class ShapeTextView extends AppCompatTextView {
    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
