// Stand-in for the Baidu face SDK UI's FaceDetectRoundView (not served here): a plain view that covers all but
// the face round (radius a third of its width) with the background colour and rings it, red in the error state.
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class FaceDetectRoundView extends View {
    static final float RATIO = 0.33f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor = Color.WHITE;
    private boolean error;
    private float round;

    public FaceDetectRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The round in preview coordinates (previewHeight wide in portrait), the same share as on screen. */
    public static Rect getPreviewDetectRect(int screenWidth, int previewHeight, int previewWidth) {
        int r = (int) (previewHeight * RATIO);
        return new Rect(previewHeight / 2 - r, previewWidth / 2 - r, previewHeight / 2 + r, previewWidth / 2 + r);
    }

    static void drawRound(Canvas canvas, View view, float round, int background, int ring, Paint paint) {
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, view.getWidth(), view.getHeight(), Path.Direction.CW);
        path.addCircle(cx, cy, round, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(background);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        paint.setColor(ring);
        canvas.drawCircle(cx, cy, round, paint);
    }

    public float getRound() {
        return round;
    }

    public void processDrawState(boolean error) {
        this.error = error;
        invalidate();
    }

    public void setDetectBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        round = w * RATIO;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRound(canvas, this, round, backgroundColor, error ? Color.RED : Color.GREEN, paint);
    }
}
