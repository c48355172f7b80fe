// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): wheels for the date fields the type asks for
// (year .. second), years limited to the range, and reports the chosen date, kept within the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] mWheel = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;

    public TimePickerView(PickerOptions options) {
        super(options);
        mStart = options.startDate != null ? options.startDate : dateOf(1900, 1, 1, 0, 0, 0);
        mEnd = options.endDate != null ? options.endDate : dateOf(2100, 12, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Only the years follow the range; months, days and times always span their full values
        // and a date outside the range is clamped on submit, where the library narrows those
        // wheels at the range's ends.
        int[] min = {mStart.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        int[] max = {mEnd.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheel[i] = addWheel();
            String label = options.labels[i];
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setFormatter(value -> value + label);
            wheel.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        mWheel[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        mWheel[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        updateDays();
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar;
    }

    private void updateDays() {
        mWheel[2].setMaxValue(dateOf(mWheel[0].getValue(), mWheel[1].getValue(), 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void returnData(View submit) {
        Calendar date = dateOf(mWheel[0].getValue(), mWheel[1].getValue(), mWheel[2].getValue(),
                mWheel[3].getValue(), mWheel[4].getValue(), mWheel[5].getValue());
        date = date.before(mStart) ? mStart : date.after(mEnd) ? mEnd : date;
        mPickerOptions.timeSelectListener.onTimeSelect(date.getTime(), submit);
    }
}
