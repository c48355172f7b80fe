/*
 * Opens the platform date or time picker and writes the chosen value into a TextView as text. The
 * registered listener is notified only when that text actually changes. The date path formats as
 * yyyy-MM-dd, and the time paths format as HH:mm, with minutes forced to zero when hourOnly is
 * set. showTimePickerInRange also rejects a time outside a start–end window, including windows
 * that run past midnight, and shows a toast instead of writing the value. Every picker is shown
 * before its method returns.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimePickerDialog {

    private Context context;
    /**
     * When true, the minute the user picks is replaced by 0, so 9:30 becomes "09:00".
     */
    private boolean hourOnly = false;
    private String dateFormat = "yyyy-MM-dd", timeFormat = "HH:00";
    private OnDateTimeChangedListener listener;

    public DateTimePickerDialog(Context context) {
        this.context = context;
    }

    public void setOnChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    public void setDateFormat(String format) {
        dateFormat = format;
    }

    public void setHourOnly(boolean hourOnly) {
        this.hourOnly = hourOnly;
    }

    public void setTimeFormat(String format) {
        this.timeFormat = format;
    }

    /**
     * The picker opens on the current date or time. The result is written into edit and compared
     * with its previous text to decide whether to notify the listener.
     */
    public Dialog showPicker(final TextView edit, PickerType pickType) {
        Dialog dialog = null;
        Calendar c = Calendar.getInstance();
        switch (pickType) {
            case DATE: {
                dialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar c = Calendar.getInstance();
                                // Reads the date from the picker view. The time of day that c
                                // keeps from getInstance is dropped by the date-only pattern.
                                c.set(view.getYear(),
                                        view.getMonth(), view.getDayOfMonth());
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                String old = edit.getText().toString();
                                edit.setText(sdf.format(c.getTime()));
                                // Picking the same value that is already shown does not fire
                                // onChanged.
                                if (listener != null
                                        && !old.equals(edit.getText().toString()))
                                    listener.onChanged();
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                ((DatePickerDialog) dialog).show();
                break;
            }
            case TIME:
                dialog = new TimePickerDialog(context,
                        TimePickerDialog.THEME_HOLO_LIGHT,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                Calendar c = Calendar.getInstance();
                                if (hourOnly)
                                    c.set(1, 2, 5, hourOfDay, 0);
                                else
                                    c.set(1, 2, 5, hourOfDay, minute);
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        "HH:mm");
                                String old = edit.getText().toString();
                                edit.setText(sdf.format(c.getTime()));
                                if (listener != null
                                        && !old.equals(edit.getText().toString()))
                                    listener.onChanged();
                            }
                        }, c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE), true);
                ((TimePickerDialog) dialog).show();
                break;
        }
        return dialog;
    }

    /**
     * Step for step the same as showPicker: same patterns, same initial values, same change check.
     */
    public Dialog showPickerDefault(final TextView edit, PickerType pickType) {
        Dialog dialog = null;
        Calendar c = Calendar.getInstance();
        switch (pickType) {
            case DATE: {
                dialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar c = Calendar.getInstance();
                                c.set(view.getYear(),
                                        view.getMonth(), view.getDayOfMonth());
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                String old = edit.getText().toString();
                                edit.setText(sdf.format(c.getTime()));
                                if (listener != null
                                        && !old.equals(edit.getText().toString()))
                                    listener.onChanged();
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH));
                ((DatePickerDialog) dialog).show();
                break;
            }
            case TIME:
                dialog = new TimePickerDialog(context,
                        TimePickerDialog.THEME_HOLO_LIGHT,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {
                                Calendar c = Calendar.getInstance();
                                if (hourOnly)
                                    c.set(1, 2, 5, hourOfDay, 0);
                                else
                                    c.set(1, 2, 5, hourOfDay, minute);
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                        "HH:mm");
                                String old = edit.getText().toString();
                                edit.setText(sdf.format(c.getTime()));
                                if (listener != null
                                        && !old.equals(edit.getText().toString()))
                                    listener.onChanged();
                            }
                        }, c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE), true);
                ((TimePickerDialog) dialog).show();
                break;
        }
        return dialog;
    }

    /**
     * Unlike showPicker, the picker opens at currentHour:currentMinute. startTime and endTime must
     * parse as HH:mm.
     */
    public Dialog showTimePickerInRange(final TextView edit, String startTime, String endTime, int currentHour, int currentMinute) {
        Calendar c = Calendar.getInstance();
        // One formatter is shared by the callback, both to parse the bounds and to format the
        // result.
        DateFormat sdf = new SimpleDateFormat("HH:mm");
        Dialog dialog = new TimePickerDialog(context, TimePickerDialog.THEME_HOLO_LIGHT,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        Calendar c = Calendar.getInstance();
                        if (hourOnly) {
                            c.set(1, 2, 5, hourOfDay, 0);
                        } else {
                            c.set(1, 2, 5, hourOfDay, minute);
                        }
                        String old = edit.getText().toString();
                        try {
                            // Formatting and then parsing again drops the date, so all three
                            // values sit on the same day and can be compared as milliseconds.
                            Date nowDate = sdf.parse(sdf.format(c.getTime()));
                            Date startDate = sdf.parse(startTime);
                            Date endDate = sdf.parse(endTime);
                            // If start is before end, the window is normal: for 08:00~18:00, 07:59
                            // and 18:00 are rejected because end is exclusive. Otherwise it wraps
                            // midnight: for 22:00~06:00, 03:00 passes because it is not before
                            // start, while 12:00 is before 22:00 and at or after 06:00, so it is
                            // rejected. When start equals end, no time can satisfy both tests, so
                            // every time is accepted.
                            boolean outOfRange = startDate.getTime() < endDate.getTime()
                                    ? (nowDate.getTime() < startDate.getTime() || nowDate.getTime() >= endDate.getTime())
                                    : (nowDate.getTime() < startDate.getTime() && nowDate.getTime() >= endDate.getTime());
                            if (outOfRange) {
                                Toast.makeText(context.getApplicationContext(), "请在" + startTime + "~" + endTime + "之间选择", Toast.LENGTH_SHORT)
                                        .show();
                                // Returns before the listener check, so a rejected pick changes
                                // neither the text nor notifies the listener.
                                return;
                            }
                            edit.setText(sdf.format(c.getTime()));
                        } catch (ParseException e) {
                            // If a bound fails to parse, the text stays unchanged, so the check
                            // below finds no change and does not call the listener.
                            e.printStackTrace();
                        }
                        if (listener != null && !old.equals(edit.getText().toString())) {
                            listener.onChanged();
                        }
                    }
                }, currentHour, currentMinute, true);
        dialog.show();
        return dialog;
    }

    public enum PickerType {
        DATE, TIME
    }

    public interface OnDateTimeChangedListener {
        void onChanged();
    }
}
