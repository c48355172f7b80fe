// Stand-in for haibin CalendarView (com.haibin.calendarview, not served): one day of the calendar with its schemes.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private final List<Scheme> schemes = new ArrayList<>();

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    /**
     * Computed from the clock on each call in this stub, while the library's Calendar returns a
     * flag the library sets.
     */
    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    /** yyyyMMdd, the key of the scheme map. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    public static class Scheme {
        private Object obj;

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }
}
