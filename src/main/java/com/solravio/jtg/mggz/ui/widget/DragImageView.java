/*
 * An image view the user can drag inside its parent by changing its translation, clamped so it
 * stays within the parent's bounds. A touch that never moves beyond the system touch slop ends as
 * performClick. The down offsets and the dragging flag are reset on every ACTION_DOWN.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button the user can drag anywhere inside its parent. A touch that does not move is a click.
 */
public class DragImageView extends AppCompatImageView {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Storing the finger position minus the current translation keeps the view at a
                // fixed offset from the finger instead of jumping. For example, a translation of
                // 30 with a touch at raw x 200 gives downX 170. Moving to 250 then gives a target
                // x of 80.
                downX = event.getRawX() - getTranslationX();
                downY = event.getRawY() - getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                // Dragging starts once the target translation is more than the touch slop away
                // from the current one. It stays on until the next down, so moving back near the
                // start still counts as a drag.
                dragging |= Math.hypot(x - getTranslationX(), y - getTranslationY()) > touchSlop;
                if (dragging) {
                    View parent = (View) getParent();
                    // The translation is clamped so the view's edges stay inside the parent. For
                    // example, with left 100, right 200 and a parent width of 500, the allowed
                    // range is -100 to 300.
                    setTranslationX(Math.max(-getLeft(), Math.min(parent.getWidth() - getRight(), x)));
                    setTranslationY(Math.max(-getTop(), Math.min(parent.getHeight() - getBottom(), y)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so the whole gesture stays with this view. ACTION_CANCEL and
        // any other action change nothing.
        return true;
    }
}
