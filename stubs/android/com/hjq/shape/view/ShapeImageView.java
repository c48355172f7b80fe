// Stand-in for hjq ShapeView (com.hjq.shape.view, not served): an ImageView; the app calls only its plain ImageView members.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shape attributes in the layout are ignored here, unlike the library, which builds the background
 * from them.
 */
public class ShapeImageView extends AppCompatImageView {
    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
