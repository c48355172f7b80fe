/*
 * A ViewGroup that stacks every child at its top-left corner, offset only by this view's padding
 * and the child's own margins. onMeasure sizes it to the largest visible child plus margins and
 * padding, and onLayout places each child at its measured size. The layout-params overrides make
 * every child carry MarginLayoutParams, which both passes cast to.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

/**
 * Stacks all children at the top-left corner, respecting padding and margins.
 */
public class SimpleLayout extends ViewGroup {
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public SimpleLayout(Context context) {
        super(context);
    }

    public SimpleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SimpleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes the framework convert them through
        // generateLayoutParams(LayoutParams), keeping the casts in onLayout and onMeasure valid.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) view
                    .getLayoutParams();
            // Every child uses the same origin, so children overlap; right and bottom margins only
            // affect measuring.
            int left = getPaddingLeft() + params.leftMargin;
            int top = getPaddingTop() + params.topMargin;
            view.layout(left, top, left + view.getMeasuredWidth(),
                    top + view.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /* 基准数值 */
        int maxWidth = 0;
        int maxHeight = 0;
        /* adjust the possible state */
        int childState = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child is measured against this view's full spec minus its padding and the
                // child's margins, since no sibling takes up space.
                measureChildWithMargins(child, widthMeasureSpec,
                        0, heightMeasureSpec, 0);
                MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
                int childLeftRightMargin = params.leftMargin + params.rightMargin;
                int childTopBottomMargin = params.topMargin + params.bottomMargin;
                maxWidth = Math
                        .max(maxWidth, child.getMeasuredWidth()
                                + childLeftRightMargin);
                maxHeight = Math.max(maxHeight,
                        child.getMeasuredHeight() + childTopBottomMargin);
                childState = View.combineMeasuredStates(childState,
                        child.getMeasuredState());
            }
        }

        // Example: a 100x50 child with left and right margins of 10 and an 80x70 child give
        // 120x70; padding of 5 per side makes it 130x80 before the minimum size and the parent's
        // spec apply.
        maxWidth += this.getPaddingLeft() + this.getPaddingRight();
        maxHeight += this.getPaddingTop() + this.getPaddingBottom();
        /* measure the max with the min width or height */
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

        int widthSizeAndState = resolveSizeAndState(maxWidth, widthMeasureSpec,
                childState);
        // The combined child state is shifted so the height-too-small bit sits where
        // resolveSizeAndState expects it for the height dimension.
        int heightSizeAndState = resolveSizeAndState(maxHeight,
                heightMeasureSpec, childState << View.MEASURED_HEIGHT_STATE_SHIFT);

        setMeasuredDimension(widthSizeAndState, heightSizeAndState);

    }
}
