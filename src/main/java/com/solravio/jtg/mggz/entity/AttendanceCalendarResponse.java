/*
 * Wraps a reply as an int code, a result flag, an untyped message and one DataBean, which in turn
 * holds aggregate numbers and a list of per-date entries. The outer class and both nested classes
 * implement Serializable. Every field is a primitive, a String, a List, an Object or one of these
 * classes, so an instance serializes as long as msg and the list implementation do too.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 考勤日历
 */
public class AttendanceCalendarResponse implements Serializable {

    private int code;
    private DataBean data;
    /**
     * Typed Object, so callers get back whatever was stored and must check it for null and test
     * its type before treating it as text.
     */
    private Object msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean implements Serializable{

        /**
         * The getter returns this same list object, not a copy, so a caller that adds or removes
         * entries changes the bean's contents. It is null until set.
         */
        private List<AttendMonthCalendarListsBean> attendMonthCalendarLists;
        /**
         * The worked numbers are double and can hold fractions such as 21.5, while the working day
         * numbers are int and hold only whole counts.
         */
        private double monthProjectWorkedNumber;
        private int monthProjectWorkingDayNumber;
        private double projectWorkedNumber;
        private int projectWorkingDayNumber;

        public List<AttendMonthCalendarListsBean> getAttendMonthCalendarLists() {
            return attendMonthCalendarLists;
        }

        public double getMonthProjectWorkedNumber() {
            return monthProjectWorkedNumber;
        }

        public int getMonthProjectWorkingDayNumber() {
            return monthProjectWorkingDayNumber;
        }

        public double getProjectWorkedNumber() {
            return projectWorkedNumber;
        }

        public int getProjectWorkingDayNumber() {
            return projectWorkingDayNumber;
        }

        public void setAttendMonthCalendarLists(List<AttendMonthCalendarListsBean> attendMonthCalendarLists) {
            this.attendMonthCalendarLists = attendMonthCalendarLists;
        }

        public void setMonthProjectWorkedNumber(double monthProjectWorkedNumber) {
            this.monthProjectWorkedNumber = monthProjectWorkedNumber;
        }

        public void setMonthProjectWorkingDayNumber(int monthProjectWorkingDayNumber) {
            this.monthProjectWorkingDayNumber = monthProjectWorkingDayNumber;
        }

        public void setProjectWorkedNumber(double projectWorkedNumber) {
            this.projectWorkedNumber = projectWorkedNumber;
        }

        public void setProjectWorkingDayNumber(int projectWorkingDayNumber) {
            this.projectWorkingDayNumber = projectWorkingDayNumber;
        }

        public static class AttendMonthCalendarListsBean implements Serializable{

            private String attendDate;
            /**
             * A bare int with no range check; 0 is both the default and a value a setter can
             * store.
             */
            private int attendState;
            private boolean hasOverTime;

            public String getAttendDate() {
                return attendDate;
            }

            public int getAttendState() {
                return attendState;
            }

            public boolean isHasOverTime() {
                return hasOverTime;
            }

            public void setAttendDate(String attendDate) {
                this.attendDate = attendDate;
            }

            public void setAttendState(int attendState) {
                this.attendState = attendState;
            }

            public void setHasOverTime(boolean hasOverTime) {
                this.hasOverTime = hasOverTime;
            }
        }
    }
}
