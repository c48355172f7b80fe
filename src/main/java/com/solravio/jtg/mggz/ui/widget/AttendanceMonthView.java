/*
 * Draws an attendance month calendar for the haibin calendar library. onPreviewHook sizes the day
 * circle from the cell dimensions. onDrawScheme draws a filled or outlined circle for days whose
 * first scheme carries a month attendance bean, and it sets the scheme text colour to match.
 * onDrawText then writes the day number with a paint chosen by today, scheme or plain status. No
 * selection highlight is drawn.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.AttendanceCalendarResponse;

import java.util.List;

/**
 * 描述：考勤月视图
 */
public class AttendanceMonthView extends MonthView {

    private Paint textPaint = new Paint();

    private float padding;

    private int circleRadius;

    public AttendanceMonthView(Context context) {
        super(context);

        // The software layer is needed because hardware-accelerated drawing does not render the
        // BlurMaskFilter set below.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint); //关闭硬件加速
        // A SOLID blur with radius 25 keeps the shape solid and adds a soft halo outside it.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3ECF));
        padding = dp2px(context, 2f);;
    }

    /**
     * Rounds to the nearest pixel: 2 dp at density 3.0 gives 6.5, which becomes 6.
     */
    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer math: for a 100×80 cell, 80 / 5 = 16, times 2 gives a radius of 32, about 40% of
        // the shorter side.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onLoopStart(int w, int h) {

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas,
                        Calendar calendar, int x, int y, boolean hasScheme) {
        // No highlight is drawn for the selected day; only the boolean goes back to the library.
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas,
                    Calendar calendar, int x,
                    int y,
                    boolean hasScheme,
                    boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        final float top = y + mTextBaseLine;
        // This paint is reset to black on every call, so days with no scheme draw in black.
        mOtherMonthTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        // Today uses the current-day paint; otherwise a scheme day uses mSchemeTextPaint, with
        // whatever colour onDrawScheme last set, and any other day uses the black paint.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                calendar.isCurrentDay() ? mCurDayTextPaint :
                        hasScheme ? mSchemeTextPaint : mOtherMonthTextPaint);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        List<Calendar.Scheme> schemes =
                calendar.getSchemes();
        // Only the first scheme is examined, and only a month attendance bean payload gets a
        // circle.
        if (!schemes.isEmpty()) {
            Object obj = schemes.get(0).getObj();
            if (obj instanceof AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean) {
                AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean item =
                        (AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean) obj;
                // attendState -1, 0 and 1 give filled circles in CCCCCC, FF49A9 and FFFC4E with
                // white text; any other value draws an FFFC4E outline with black text.
                if (item.getAttendState() == -1) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.CCCCCC));
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else if (item.getAttendState() == 0) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FF49A9));
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else if (item.getAttendState() == 1) {
                    mSchemePaint.setStyle(Paint.Style.FILL);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FFFC4E));
                    mSchemeTextPaint.setColor(Color.WHITE);
                } else {
                    mSchemePaint.setStyle(Paint.Style.STROKE);
                    mSchemePaint.setColor(ContextCompat.getColor(getContext(), R.color.FFFC4E));
                    mSchemeTextPaint.setColor(Color.BLACK);
                }
                canvas.drawCircle(cx, cy, circleRadius, mSchemePaint);
            }
        }
    }
}
