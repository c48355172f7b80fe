/*
 * Shows one month of a user's attendance on a single-select calendar, and tapping a past day opens
 * the make-up-time screen. setYearMonth fixes the shown month and must come before
 * setAttendanceData, which builds its date strings from yearMonth. setAttendanceData turns the
 * attendance list into one scheme per day, fills days without data with an empty record and hands
 * the map to the CalendarView. It also stores projectId and userId for the tap handler.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.AttendanceCalendarResponse;
import com.solravio.jtg.mggz.ui.activity.MakeUpTimeActivity;
import com.solravio.jtg.mggz.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 个人中心日历
 */
public class PersonalCalendarView extends FrameLayout {

    private CalendarView calendarView;

    private int curYear;
    private int curMonth;
    private String yearMonth;
    private String projectId;
    private String userId;

    public PersonalCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalCalendarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_personal_calendar, this, true);
        calendarView = root.findViewById(R.id.calendarView);
        initCalendar();
    }

    private void initCalendar() {
        // Starts on the library's current month until setYearMonth replaces it.
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();

        calendarView.setSelectSingleMode();
        initCalendarView();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    // Slices calendar.toString() as yyyyMMdd to build a dash-separated date for
                    // the next screen.
                    String date = String.format("%s-%s-%s", calendar.toString().substring(0, 4),
                            calendar.toString().substring(4, 6), calendar.toString().substring(6, 8));
                    // Both values are yyyyMMdd integers, where numeric order matches date order,
                    // so a positive difference means the tapped day is before today; taps on today
                    // or later days do nothing.
                    int dateDiff = Integer.valueOf(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()))
                            - Integer.valueOf(calendar.toString());
                    // 过去
                    if (dateDiff > 0) {
                        MakeUpTimeActivity.start(getContext(), projectId, userId, date);
                    }
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
    }


    private void initCalendarView() {
        // Draws only the days of the shown month, disables month swiping and jumps to day 1 of
        // curYear/curMonth; setYearMonth reruns this when the month changes.
        calendarView.setOnlyCurrentMode();
        // 禁止月视图滑动
        calendarView.setMonthViewScrollable(false);
        calendarView.scrollToCalendar(curYear, curMonth, 1);
    }

    // 创建带考勤数据的日历项
    private Calendar buildSchemeDate(int year, int month, int day, AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean bean) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar.Scheme data_bean = new Calendar.Scheme();
        // The attendance bean is stored as the scheme's object, so each day carries its record
        // into the CalendarView.
        data_bean.setObj(bean);
        calendar.addScheme(data_bean);
        return calendar;
    }

    /**
     * 设置考勤数据
     *
     * @param list 考勤日历数据
     */
    public void setAttendanceData(List<AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean> list, String projectId, String userId) {
        this.projectId = projectId;
        this.userId = userId;
        // Days to fill: the whole month, or for the current month only the days before today. On
        // the first of the month this comes to 0, and no days are filled.
        int days = DateUtils.getDaysInMonth(curYear, curMonth);

        // 如果是当前月份，只处理到昨天
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        if ((calendar.get(java.util.Calendar.MONTH) + 1) == curMonth && (year == this.curYear)) {
            days = calendar.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        }
        int index = 0;

        Map<String, Calendar> schemes = new HashMap<>();

        // With no data, each counted day gets an empty record, but only if the month's first day
        // is already past; a future month gets no schemes. A date that cannot be parsed throws
        // from requireNonNull.
        if (list == null || list.isEmpty()) {
            long millis = Objects.requireNonNull(DateUtils.parseDateOnly(yearMonth + "-1")).getTime();
            long now = System.currentTimeMillis();

            if (millis < now) {
                for (int i = 1; i <= days; i++) {
                    String date = yearMonth + "-" + i;
                    Calendar scheme_date = buildSchemeDate(curYear, curMonth, DateUtils.getDayFromDate(newEmptyBean(date).getAttendDate()), newEmptyBean(date));
                    schemes.put(scheme_date.toString(), scheme_date);
                }
            }
        } else {
            // Walks the days in order, with index pointing at the next unused record, so the list
            // must be sorted by date with at most one record per day. With records for days 2 and
            // 5 and days = 6, days 2 and 5 get the real records and days 1, 3, 4 and 6 get empty
            // ones.
            for (int i = 1; i <= days; i++) {
                String date = yearMonth + "-" + i;
                if (index < list.size()) {
                    AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean bean = list.get(index);
                    long time = Objects.requireNonNull(DateUtils.parseDateOnly(date)).getTime();
                    long t = Objects.requireNonNull(DateUtils.parseDateOnly(bean.getAttendDate())).getTime();

                    //有数据和没数据的比较 ，如果有数据：将数据转换成Calendar加到schemes中；没有数据的话则生成一个空日历加到schemes中
                    if (time == t) {
                        index++;
                        Calendar scheme_date = buildSchemeDate(curYear, curMonth, DateUtils.getDayFromDate(bean.getAttendDate()), bean);
                        schemes.put(scheme_date.toString(), scheme_date);
                    } else {
                        // The first newEmptyBean call only supplies the day number; a second bean
                        // is built to be stored.
                        Calendar scheme_date = buildSchemeDate(curYear, curMonth, DateUtils.getDayFromDate(newEmptyBean(date).getAttendDate()), newEmptyBean(date));
                        schemes.put(scheme_date.toString(), scheme_date);
                    }
                } else {
                    Calendar scheme_date = buildSchemeDate(curYear, curMonth, DateUtils.getDayFromDate(newEmptyBean(date).getAttendDate()), newEmptyBean(date));
                    schemes.put(scheme_date.toString(), scheme_date);
                }
            }
        }
        calendarView.setSchemeDate(schemes);
    }

    /**
     * Placeholder record for a day without data: no overtime and attendState -1.
     */
    private AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean newEmptyBean(String date) {
        AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean attendMonthCalendarListsBeans = new AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean();
        attendMonthCalendarListsBeans.setAttendDate(date);
        attendMonthCalendarListsBeans.setHasOverTime(false);
        attendMonthCalendarListsBeans.setAttendState(-1);
        return attendMonthCalendarListsBeans;
    }

    /**
     * Only setAttendanceData reads yearMonth, so call this first; curYear and curMonth also decide
     * whether the cutoff for the current month applies.
     */
    public void setYearMonth(String yearMonth, int curYear, int curMonth) {
        this.yearMonth = yearMonth;
        this.curYear = curYear;
        this.curMonth = curMonth;
        if (calendarView != null) {
            initCalendarView();
        }
    }
}
