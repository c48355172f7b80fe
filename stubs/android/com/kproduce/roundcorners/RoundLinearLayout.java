// Stand-in for RoundCorners (com.kproduce.roundcorners, not served): a LinearLayout clipped to rounded corners.
package com.kproduce.roundcorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RoundHelper helper = new RoundHelper(this);

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Corner XML attributes are ignored, unlike RoundCorners; only setRadius rounds the corners
     * here.
     */
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        helper.draw(canvas, () -> super.draw(canvas));
    }
}
