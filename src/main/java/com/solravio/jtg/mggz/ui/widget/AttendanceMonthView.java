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

        // BlurMaskFilter is not drawn on hardware-accelerated canvases, so this view uses a
        // software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, i); //关闭硬件加速
        i.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.FF3ECF));
        // dp2px rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5 = 6 px.
        padding = dp2px(context, 2f);;
    }

    private static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void h() {
        // Integer division runs before the multiply: a minimum of 57 gives 57 / 5 = 11, then 22
        // rather than 22.8.
        circleRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void q(int w, int h) {

    }

    @Override
    protected boolean v(Canvas canvas,
                        Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void w(Canvas canvas,
                    Calendar calendar, int x,
                    int y,
                    boolean hasScheme,
                    boolean isSelected) {
        final int cx = x + q / 2;
        final float top = y + r;
        // This is reset on every call so that an earlier color does not carry into this day's
        // text.
        c.setColor(ContextCompat.getColor(getContext(), R.color.black));
        canvas.drawText(String.valueOf(calendar.i()), cx, top,
                calendar.y() ? l :
                        hasScheme ? j : c);
    }

    /**
     * Only the first scheme is read. attendState -1, 0 and 1 draw filled circles with white text,
     * and any other value draws an outline with black text. Every branch sets both style and
     * color, so nothing carries over from the previous cell.
     */
    @Override
    protected void u(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        List<Calendar.Scheme> schemes =
                calendar.q();
        if (!schemes.isEmpty()) {
            Object obj = schemes.get(0).a();
            if (obj instanceof AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean) {
                AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean item =
                        (AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean) obj;
                if (item.getAttendState() == -1) {
                    h.setStyle(Paint.Style.FILL);
                    h.setColor(ContextCompat.getColor(getContext(), R.color.CCCCCC));
                    j.setColor(Color.WHITE);
                } else if (item.getAttendState() == 0) {
                    h.setStyle(Paint.Style.FILL);
                    h.setColor(ContextCompat.getColor(getContext(), R.color.FF49A9));
                    j.setColor(Color.WHITE);
                } else if (item.getAttendState() == 1) {
                    h.setStyle(Paint.Style.FILL);
                    h.setColor(ContextCompat.getColor(getContext(), R.color.FFFC4E));
                    j.setColor(Color.WHITE);
                } else {
                    h.setStyle(Paint.Style.STROKE);
                    h.setColor(ContextCompat.getColor(getContext(), R.color.FFFC4E));
                    j.setColor(Color.BLACK);
                }
                canvas.drawCircle(cx, cy, circleRadius, h);
            }
        }
    }
}
