// Stand-in for RoundCorners (com.kproduce.roundcorners, not served): clips a view to rounded corners and draws its stroke.
package com.kproduce.roundcorners;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

final class RoundHelper {
    private final View view;
    private final Path path = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float strokeWidth;

    RoundHelper(View view) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    void setRadius(float radius) {
        this.radius = radius;
        view.invalidate();
    }

    void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        view.invalidate();
    }

    void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        view.invalidate();
    }

    /** Draws the view through drawing, clipped to the rounded rectangle, then the stroke on top. */
    void draw(Canvas canvas, Runnable drawing) {
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(path);
        drawing.run();
        canvas.restoreToCount(saved);
        if (strokeWidth > 0) {
            bounds.inset(strokeWidth / 2, strokeWidth / 2);
            canvas.drawRoundRect(bounds, radius, radius, strokePaint);
        }
    }
}
