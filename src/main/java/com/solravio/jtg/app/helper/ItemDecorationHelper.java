/*
 * Draws a solid divider under RecyclerView items: getItemOffsets reserves dividerHeight pixels
 * below every item, and onDraw paints those gaps across the list's width inside its horizontal
 * padding.
 */
package com.solravio.jtg.app.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solravio.jtg.mggz.R;

public class ItemDecorationHelper extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int dividerHeight;
    private int dividerColor;

    public ItemDecorationHelper(Context context) {
        // Without explicit ids it uses the dimen_1_pixel height and the window_background color
        // resources.
        this(context, R.dimen.dimen_1_pixel, R.color.window_background);
    }

    public ItemDecorationHelper(Context context, int dividerHeightId, int dividerColorId) {
        super();
        dividerHeight = context.getResources().getDimensionPixelSize(dividerHeightId);
        dividerColor = ContextCompat.getColor(context, dividerColorId);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        int leftX = parent.getPaddingLeft();
        int rightX = parent.getWidth() - parent.getPaddingRight();

        // Stops one short of the child count, so the gap reserved under the last visible child
        // stays unpainted; with three children only two rectangles are drawn.
        for (int i = 0; i < count - 1; i++) {
            View view = parent.getChildAt(i);
            c.drawRect(leftX, view.getBottom(), rightX, view.getBottom() + dividerHeight, paint);
        }
    }
}
