// Stand-in for RoundCorners (com.kproduce.roundcorners, not served): a TextView with rounded corners and a stroke.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private final RoundHelper helper = new RoundHelper(this);

    public RoundTextView(Context context) {
        super(context);
    }

    /**
     * Corner and stroke XML attributes are ignored, unlike RoundCorners; only the setters apply
     * them.
     */
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    public void setStrokeWidth(float strokeWidth) {
        helper.setStrokeWidth(strokeWidth);
    }

    public void setStrokeColor(int strokeColor) {
        helper.setStrokeColor(strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        helper.draw(canvas, () -> super.draw(canvas));
    }
}
