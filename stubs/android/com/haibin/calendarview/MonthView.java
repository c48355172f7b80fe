// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): draws the shown month as a 7-column grid
// (weeks start on Sunday) through the drawing hooks that subclasses override, and reports a tapped day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Concrete with default drawing here, whereas the library's MonthView is abstract and subclasses
 * must draw selection, scheme and text.
 */
public class MonthView extends View {
    protected Paint mOtherMonthTextPaint = textPaint(0xff333333);
    protected Paint mSchemePaint = textPaint(0xffff8a00);
    protected Paint mSelectedPaint = textPaint(0x50999999);
    protected Paint mSchemeTextPaint = textPaint(0xff333333);
    protected Paint mCurDayTextPaint = textPaint(Color.RED);
    protected int mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    protected int mItemWidth;
    protected float mTextBaseLine;
    CalendarView mDelegate;

    public MonthView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        return paint;
    }

    protected void onPreviewHook() {
    }

    protected void onLoopStart(int x, int y) {
    }

    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
        return true;
    }

    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint : hasScheme ? mSchemeTextPaint : mOtherMonthTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = (mDelegate.firstDayOffset() + mDelegate.daysInMonth() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mOtherMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        int offset = mDelegate.firstDayOffset();
        for (int d = 1; d <= mDelegate.daysInMonth(); d++) {
            int x = (offset + d - 1) % 7 * mItemWidth;
            int y = (offset + d - 1) / 7 * mItemHeight;
            Calendar calendar = mDelegate.day(d);
            boolean hasScheme = !calendar.getSchemes().isEmpty();
            boolean isSelected = calendar.toString().equals(mDelegate.mSelected);
            onLoopStart(x, y);
            if (isSelected) {
                // The returned flag is ignored here, while the library draws the scheme of a
                // selected day only when onDrawSelected returns true.
                onDrawSelected(canvas, calendar, x, y, hasScheme);
            }
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int day = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth) - mDelegate.firstDayOffset() + 1;
            if (day >= 1 && day <= mDelegate.daysInMonth()) {
                mDelegate.select(mDelegate.day(day), true);
            }
        }
        return true;
    }
}
