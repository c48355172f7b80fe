// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): a week bar over one month view. The month view
// class is named by the layout attribute app:month_view (as in the library); without it the plain MonthView draws.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private final int mCurYear;
    private final int mCurMonth;
    private int mYear;
    private int mMonth;
    String mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private final MonthView mMonthView;
    private OnCalendarSelectListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = mCurYear = now.get(java.util.Calendar.YEAR);
        mMonth = mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        LinearLayout weekBar = new LinearLayout(context);
        // The week bar always starts on Sunday with fixed labels, whereas the library lets the
        // week start be set.
        for (char week : "日一二三四五六".toCharArray()) {
            TextView label = new TextView(context);
            label.setText(String.valueOf(week));
            label.setGravity(Gravity.CENTER);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        int attr = context.getResources().getIdentifier("month_view", "attr", context.getPackageName());
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
        String monthViewClass = array.getString(0);
        array.recycle();
        try {
            mMonthView = monthViewClass == null ? new MonthView(context)
                    : (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + monthViewClass, e);
        }
        mMonthView.mDelegate = this;
        addView(mMonthView);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = new HashMap<>(schemes);
        mMonthView.invalidate();
    }

    /** Shows the month and selects the day, as the library does (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mMonthView.requestLayout();
        select(day(day), false);
    }

    /** The stand-in shows one month at a time and never swipes, so there is nothing to switch. */
    public void setMonthViewScrollable(boolean monthViewScrollable) {
    }

    /** The stand-in draws only the days of the shown month, which is this mode. */
    public void setOnlyCurrentMode() {
    }

    /** Single selection is the only mode of the stand-in. */
    public void setSelectSingleMode() {
    }

    int firstDayOffset() {
        return firstDay().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    int daysInMonth() {
        return firstDay().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private java.util.Calendar firstDay() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mYear, mMonth - 1, 1);
        return first;
    }

    Calendar day(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(mYear);
        calendar.setMonth(mMonth);
        calendar.setDay(day);
        Calendar scheme = mSchemes.get(calendar.toString());
        return scheme != null ? scheme : calendar;
    }

    void select(Calendar calendar, boolean isClick) {
        mSelected = calendar.toString();
        mMonthView.invalidate();
        if (mListener != null) {
            mListener.onCalendarSelect(calendar, isClick);
        }
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, as it keeps no date range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
