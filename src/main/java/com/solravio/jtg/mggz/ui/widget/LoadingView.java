/*
 * Draws a spinner of 12 radial strokes whose opacity rises around the circle, turned in 30° steps
 * by a repeating ValueAnimator. The animator sets frame from 0 to 11 and invalidates the view, and
 * onDraw turns frame into a rotation before drawing the strokes. The animation starts when the
 * view is attached or becomes visible. It stops, and the animator is dropped, when the view is
 * detached or hidden. The view is always square at the configured size.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import app.insets.DensityUtils;
import com.solravio.jtg.mggz.R;

public class LoadingView extends View {

    private final static int DOT_COUNT = 12;
    /**
     * 360 / 12 = 30 degrees, both between strokes and between frames.
     */
    private final static int ANGLE_PER_STEP = 360 / DOT_COUNT;

    private int size;
    private int color;
    private int frame = 0;
    private Paint paint;
    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
        this.size = typedArray.getDimensionPixelSize(R.styleable.LoadingView_lv_size, DensityUtils.dpToPx(context, 32));
        // Read with getInt, so the attribute value is used as a raw ARGB integer; the default
        // 0xffffffff is opaque white.
        this.color = typedArray.getInt(R.styleable.LoadingView_lv_color, 0xffffffff);
        typedArray.recycle();
        this.initPaint();
    }

    /**
     * The programmatic constructor; size is in pixels and no XML attributes are read.
     */
    public LoadingView(Context context, int size, int color) {
        super(context);
        this.size = size;
        this.color = color;
        this.initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setColor(this.color);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void startAnimation() {
        if (this.animator == null) {
            // Frames 0 to 11 cover one full turn, since 11 × 30 = 330 and frame 0 follows; each
            // cycle lasts 12 × 50 = 600 ms.
            this.animator = ValueAnimator.ofInt(0, 11);
            this.animator.addUpdateListener(this.updateListener);
            this.animator.setDuration(DOT_COUNT * 50);
            this.animator.setRepeatMode(ValueAnimator.RESTART);
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.start();
        } else {
            // An existing animator is started only if it has not been started, so repeated calls
            // from attach and visibility changes do not restart it mid-cycle.
            if (!this.animator.isStarted()) {
                this.animator.start();
            }
        }
    }

    public void stopAnimation() {
        if (this.animator != null) {
            this.animator.removeUpdateListener(this.updateListener);
            this.animator.removeAllUpdateListeners();
            this.animator.cancel();
            // Clearing the field makes the next startAnimation build a fresh animator with the
            // update listener attached again.
            this.animator = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The saved layer confines the rotations and translations made in drawDots; restoreToCount
        // undoes them, so each draw starts from an untransformed canvas.
        int layer = canvas.saveLayer(0, 0, this.getWidth(), this.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        this.drawDots(canvas, this.frame * ANGLE_PER_STEP);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports size × size.
        this.setMeasuredDimension(this.size, this.size);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility is the new visibility of changedView, which may be an ancestor; INVISIBLE or
        // GONE stops the animator.
        if (visibility == VISIBLE) {
            this.startAnimation();
        } else {
            this.stopAnimation();
        }
    }

    private void drawDots(Canvas canvas, int rotation) {
        // For size 96, the strokes are 8 px wide and 16 px long. Integer division gives a width of
        // 0 for sizes below 12.
        int dotSize = this.size / DOT_COUNT;
        int length = this.size / 6;
        this.paint.setStrokeWidth(dotSize);
        canvas.rotate(rotation, this.size / 2, this.size / 2);
        // After rotating by the frame angle about the center, the origin moves to the center, so
        // each stroke is placed by rotation alone.
        canvas.translate(this.size / 2, this.size / 2);
        for (int i = 0; i < DOT_COUNT; i++) {
            canvas.rotate(ANGLE_PER_STEP);
            // Alpha rises from 255 × 1/12 ≈ 21 for the first stroke to 255 for the last.
            this.paint.setAlpha((int) (255 * (i + 1f) / DOT_COUNT));
            // Moves out to just inside the edge (half the size minus half the stroke width, 44 px
            // for size 96) and draws toward the center. It then moves back, so the next rotation
            // pivots on the center again.
            canvas.translate(0, - this.size / 2 + (dotSize / 2));
            canvas.drawLine(0, 0, 0, length, this.paint);
            canvas.translate(0, this.size / 2 - (dotSize / 2));
        }
    }

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Stores the current frame for onDraw and requests a redraw.
            frame = (Integer) animation.getAnimatedValue();
            invalidate();
        }
    };

    public void setColor(int color) {
        this.color = color;
        this.paint.setColor(color);
        this.invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        // requestLayout makes onMeasure report the new size; drawDots derives the stroke width and
        // length from size on the next draw.
        this.requestLayout();
    }
}
