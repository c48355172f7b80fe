// Stand-in for RoundCorners (com.kproduce.roundcorners, not served): a Button; the app only sets its text.
package com.kproduce.roundcorners;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Corner attributes in the layout are ignored here, unlike the library, which clips the button to
 * them.
 */
public class RoundButton extends AppCompatButton {
    public RoundButton(Context context) {
        super(context);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
