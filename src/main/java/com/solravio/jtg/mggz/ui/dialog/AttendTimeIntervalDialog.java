/*
 * Builds a dialog for choosing the start and end time of an attendance interval, with a switch
 * that marks the end as falling on the next day. Tapping either time field opens a 24-hour
 * TimePickerDialog preset from that field's current text, and the picked time is written back as
 * HH:mm. Confirm checks the two strings against each other and the switch, then passes them to the
 * ConfirmListener and dismisses; with no listener set, confirm does nothing. The chainable setters
 * prefill the title, description, both times and the switch.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import app.insets.DensityUtils;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.action.AnimAction;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AttendTimeIntervalDialog {
    private static final String TAG = "AttendTimeIntervalDialo";

    public static class AttendTimeIntervalBuilder extends BaseDialog.Builder<AttendTimeIntervalBuilder> {

        private TextView titleView;
        private TextView descView;
        /**
         * Public, and also settable through setConfirmListener; it is read only when confirm is
         * tapped, so it can be assigned any time before that.
         */
        public ConfirmListener confirmListener;
        private TextView workTimeView;
        private TextView quitTimeView;
        private Switch nextDaySwitch;

        public AttendTimeIntervalBuilder(Activity activity) {
            super(activity);
            setContentView(R.layout.dialog_attend_time_interval_layout);
            titleView = findViewById(R.id.title);
            descView = findViewById(R.id.desc);
            workTimeView = findViewById(R.id.tv_work_time);
            quitTimeView = findViewById(R.id.tv_quit_time);
            nextDaySwitch = findViewById(R.id.next_day);
            // Dialog width is 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
            setWidth((int) (DensityUtils.getScreenWidth(activity) * 0.8));
            setAnimStyle(AnimAction.ANIM_DEFAULT);

            View.OnClickListener clickListener = new View.OnClickListener() {
                // Shared between this listener's onClick and the picker callback it creates. The
                // callback reads it when the time is set, so the most recent tap decides which
                // field receives the picked time.
                private boolean isWorkTimeSelected;

                @Override
                public void onClick(View v) {
                    Calendar calendar = Calendar.getInstance();
                    // Reset on every tap, so a view with any other id falls through to the
                    // quit-time branch in the callback.
                    isWorkTimeSelected = false;
                    switch (v.getId()) {
                        case R.id.tv_work_time:
                            // The field's current HH:mm text seeds the picker's initial hour and
                            // minute, e.g. "08:30" opens at 8 and 30.
                            calendar.setTime(DateUtils.parseDate("HH:mm", workTimeView.getText().toString()));
                            isWorkTimeSelected = true;
                            break;
                        case R.id.tv_quit_time:
                            calendar.setTime(DateUtils.parseDate("HH:mm", quitTimeView.getText().toString()));
                            isWorkTimeSelected = false;
                            break;
                    }

                    // The final true argument selects 24-hour mode, which matches the HH:mm text
                    // written back.
                    TimePickerDialog timePickerDialog = new TimePickerDialog(
                            getContext(),
                            TimePickerDialog.THEME_HOLO_LIGHT,
                            (view, hourOfDay, minute) -> {
                                Log.d(TAG, "onTimeSet() called with: view = [" + view + "], hourOfDay = [" + hourOfDay + "], minute = [" + minute + "]");
                                String time = formatTime(hourOfDay, minute);
                                if (isWorkTimeSelected) {
                                    workTimeView.setText(time);
                                } else {
                                    quitTimeView.setText(time);
                                }
                            },
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            true);
                    timePickerDialog.show();
                }
            };

            workTimeView.setOnClickListener(clickListener);
            quitTimeView.setOnClickListener(clickListener);
            findViewById(R.id.cancel).setOnClickListener(view -> dismiss());
            findViewById(R.id.confirm).setOnClickListener(view -> {
                if (confirmListener != null) {
                    String startTime = workTimeView.getText().toString();
                    String endTime = quitTimeView.getText().toString();
                    // Identical start and end times are rejected with a toast, and the dialog
                    // stays open.
                    if (startTime.equals(endTime)) {
                        ToastUtils.show("下班时间不能和上班时间一样");
                        return;
                    }
                    // Compares strings, which for zero-padded HH:mm text orders the same as time:
                    // "17:30".compareTo("09:00") is positive. An end earlier than the start passes
                    // only when the next-day switch is on, e.g. 22:00 to 06:00.
                    if (!nextDaySwitch.isChecked() && endTime.compareTo(startTime) < 0) {
                        ToastUtils.show("下班时间不得早于上班时间");
                        return;
                    }
                    // Dismisses only after the listener returns, and only on this valid path.
                    confirmListener.onConfirm(startTime, endTime, nextDaySwitch.isChecked());
                    dismiss();
                }
            });
        }

        /**
         * Builds the display text from picker values through a Calendar set to today with the
         * given hour and minute. HH pads to two digits, so 9 and 5 give "09:05", which keeps the
         * string comparison on confirm consistent.
         */
        private String formatTime(int hourOfDay, int minute) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            return formatter.format(calendar.getTime());
        }

        /**
         * Empty or null text hides the description view instead of leaving a blank line; any other
         * text shows it.
         */
        public AttendTimeIntervalBuilder setDesc(String desc) {
            descView.setText(desc);
            if (TextUtils.isEmpty(desc)) {
                descView.setVisibility(View.GONE);
            } else {
                descView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public AttendTimeIntervalBuilder setNextDay(boolean b) {
            nextDaySwitch.setChecked(b);
            return this;
        }

        public AttendTimeIntervalBuilder setWorkTime(String time) {
            workTimeView.setText(time);
            return this;
        }

        public AttendTimeIntervalBuilder setQuitTime(String time) {
            quitTimeView.setText(time);
            return this;
        }

        public AttendTimeIntervalBuilder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Same rule as the description: empty text hides the title, anything else shows it.
         */
        public AttendTimeIntervalBuilder setTitleText(String title) {
            titleView.setText(title);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public interface ConfirmListener {
            void onConfirm(String startTime, String endTime, boolean nextDay);
        }

    }
}
