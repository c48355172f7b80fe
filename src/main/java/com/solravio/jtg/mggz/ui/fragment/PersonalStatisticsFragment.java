/*
 * Shows one user's attendance for a project and month: totals in four text views and a calendar
 * where each past day carries an attendance record. loadAttendanceCalendar reads the user id from
 * the cache and requests the month given by yearMonth, year and month. It then walks that month
 * day by day, pairing each day with a returned record or with an empty one whose state is -1.
 * bindViews starts on the current month and the project from the arguments; setYearMonth or
 * setProjectId change them and reload. Tapping a past day opens the make-up screen for that date.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.entity.AttendanceCalendarResponse;
import com.solravio.jtg.mggz.ui.activity.MakeUpTimeActivity;
import com.solravio.jtg.mggz.utils.DateUtils;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class PersonalStatisticsFragment extends BaseFragment {

    private static final String TAG = "PersonalStatisticsFragm";

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_total_days)
    TextView mTvTotalDays;
    @BindView(R.id.tv_total_work)
    TextView mTvTotalWork;
    @BindView(R.id.tv_month_days)
    TextView mTvMonthDays;
    @BindView(R.id.tv_month_work)
    TextView mTvMonthWork;

    /**
     * Read from the cache at each load and reused by the day-click handler, so it stays null until
     * the first load has started.
     */
    private String userUid;
    /**
     * yearMonth is the "yyyy-MM" prefix used both for the request and to build each day's date;
     * year and month hold the same month as numbers, with month counted from 1.
     */
    private String yearMonth;
    private String projectId;
    private int year;
    private int month;

    private void loadAttendanceCalendar() {
        showLoading();
        userUid = (String) getCache("user_uid", "");
        RequestManager.getAttendanceCalendar(yearMonth, userUid, projectId).compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<AttendanceCalendarResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AttendanceCalendarResponse response) {
                        if (response != null) {
                            AttendanceCalendarResponse.DataBean data = response.getData();
                            if (data != null) {
                                mTvTotalDays.setText(getString(R.string.days, data.getProjectWorkingDayNumber()));
                                mTvTotalWork.setText(getString(R.string.work, data.getProjectWorkedNumber()));
                                mTvMonthDays.setText(getString(R.string.days, data.getMonthProjectWorkingDayNumber()));
                                mTvMonthWork.setText(getString(R.string.work, data.getMonthProjectWorkedNumber()));

                                List<AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean> list = data.getAttendMonthCalendarLists();
                                // The number of marked days defaults to the month's length; the
                                // check below lowers it for the current month, for example to 9
                                // when today is day 10.
                                int monthDays = DateUtils.getDaysInMonth(year, month);
                                java.util.Calendar cal = java.util.Calendar.getInstance();
                                int currYear = cal.get(java.util.Calendar.YEAR);
                                // in the current month only the days up to yesterday are marked
                                if (cal.get(java.util.Calendar.MONTH) + 1 == month && currYear == year) {
                                    monthDays = cal.get(java.util.Calendar.DATE) - 1;
                                }
                                // Keyed by each scheme day's toString, so each date holds one
                                // entry.
                                Map<String, Calendar> map = new HashMap<>();
                                if (list != null && !list.isEmpty()) {
                                    // This is a merge walk: i counts the month's days and s points
                                    // at the next unmatched record, so records must arrive in
                                    // ascending date order with one per day. With records for days
                                    // 2 and 5, day 1 gets an empty entry, day 2 takes record 0,
                                    // days 3 and 4 are empty, day 5 takes record 1, and the
                                    // remaining days are empty.
                                    for (int i = 1, s = 0; i <= monthDays; i++) {
                                        // The day number is not zero-padded, so it is compared
                                        // with the record's date as a parsed time rather than as a
                                        // string.
                                        String fullAttendDate = yearMonth + "-" + i;
                                        if (s < list.size()) {
                                            AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean fetchBean = list.get(s);
                                            if (Objects.requireNonNull(parseDate(fullAttendDate)).getTime() == Objects.requireNonNull(parseDate(fetchBean.getAttendDate())).getTime()) {
                                                s++;
                                                Calendar schemeDay = buildSchemeDay(year, month, DateUtils.getDayFromDate(fetchBean.getAttendDate()), fetchBean);
                                                map.put(schemeDay.toString(), schemeDay);
                                            } else {
                                                // This day has no record, so a placeholder with
                                                // state -1 and no overtime stands in for it.
                                                Calendar schemeDay = buildSchemeDay(year, month, DateUtils.getDayFromDate(buildEmptyAttendance(fullAttendDate).getAttendDate()), buildEmptyAttendance(fullAttendDate));
                                                map.put(schemeDay.toString(), schemeDay);
                                            }
                                        } else {
                                            // All records are used up, so each remaining day gets
                                            // a placeholder.
                                            Calendar schemeDay = buildSchemeDay(year, month, DateUtils.getDayFromDate(buildEmptyAttendance(fullAttendDate).getAttendDate()), buildEmptyAttendance(fullAttendDate));
                                            map.put(schemeDay.toString(), schemeDay);
                                        }
                                    }
                                } else {
                                    // With no records, placeholders are added only when the
                                    // month's first day is already past, so a future month stays
                                    // unmarked.
                                    String fullAttendDate = yearMonth + "-1";
                                    if (Objects.requireNonNull(parseDate(fullAttendDate)).getTime() < System.currentTimeMillis()) {
                                        for (int i = 1; i <= monthDays; i++) {
                                            String date = yearMonth + "-" + i;
                                            Calendar schemeDay = buildSchemeDay(year, month, DateUtils.getDayFromDate(buildEmptyAttendance(date).getAttendDate()), buildEmptyAttendance(date));
                                            map.put(schemeDay.toString(), schemeDay);
                                        }
                                    }
                                }
                                // Replaces the calendar's marks with this month's map.
                                mCalendarView.setSchemeDate(map);
                            }
                        }
                    }
                });
    }

    /**
     * Builds a calendar day for the given year, month and day and attaches the record as the
     * object of its single scheme.
     */
    private Calendar buildSchemeDay(int year, int month, int day, AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean bean) {
        Calendar schemeDay = new Calendar();
        schemeDay.setYear(year);
        schemeDay.setMonth(month);
        schemeDay.setDay(day);
        Calendar.Scheme scheme = new Calendar.Scheme();
        scheme.setObj(bean);
        schemeDay.addScheme(scheme);
        return schemeDay;
    }

    /**
     * Keeps the calendar on the chosen month: only current-month days, no scrolling between
     * months, and positioned on day 1.
     */
    private void initCalendar() {
        mCalendarView.setOnlyCurrentMode();
        mCalendarView.setMonthViewScrollable(false);
        mCalendarView.scrollToCalendar(year, month, 1);
    }

    public static PersonalStatisticsFragment newInstance(String projectId) {
        PersonalStatisticsFragment fragment = new PersonalStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Placeholder for a day with no record: attend state -1 and no overtime.
     */
    private AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean buildEmptyAttendance(String date) {
        AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean bean = new AttendanceCalendarResponse.DataBean.AttendMonthCalendarListsBean();
        bean.setAttendDate(date);
        bean.setHasOverTime(false);
        bean.setAttendState(-1);

        return bean;
    }

    /**
     * Parses "yyyy-MM-dd" text and returns null after printing the stack trace when parsing fails.
     * SimpleDateFormat is lenient by default, so a single-digit day such as "-7" still parses.
     */
    private Date parseDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the project and reloads at once for the current month.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
        loadAttendanceCalendar();
    }

    @Override
    protected void loadData() {
        loadAttendanceCalendar();
    }

    /**
     * The calendar is repositioned only once its view is bound, and data loads only after
     * isPrepared is set; until then the stored values wait for the next load.
     */
    public void setYearMonth(String yearMonth, int year, int month) {
        this.yearMonth = yearMonth;
        this.year = year;
        this.month = month;
        if (mCalendarView != null) {
            initCalendar();
        }
        if (isPrepared) {
            loadAttendanceCalendar();
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
        }
        // Starts on the current month: the "yyyy-MM" text comes from the device clock, while year
        // and month come from the calendar's own current date.
        yearMonth = DateUtils.formatDateChina("yyyy-MM", new Date());
        year = mCalendarView.getCurYear();
        month = mCalendarView.getCurMonth();
        mCalendarView.setSelectSingleMode();
        initCalendar();
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    // calendar.toString() is used as the 8-digit yyyyMMdd form, split here into
                    // "yyyy-MM-dd" for the make-up screen.
                    String selectedDay = String.format("%s-%s-%s", calendar.toString().substring(0, 4),
                            calendar.toString().substring(4, 6),
                            calendar.toString().substring(6, 8));

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    Date sysDate = new Date();
                    // Both sides are yyyyMMdd numbers, which sort in date order, so the difference
                    // is above zero exactly when the selected day is before today. Its size is not
                    // a day count.
                    int dayInterval = Integer.valueOf(sdf.format(sysDate)) - Integer.valueOf(calendar.toString());
                    // only past days can be made up
                    if (dayInterval > 0) {
                        MakeUpTimeActivity.start(activity, projectId, userUid, selectedDay);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_statistics_layout;
    }
}
