/*
 * Edits an in time and an out time shown as HH:mm text in a centered dialog. Tapping either field
 * opens a DateTimePickerDialog bound to the same TextView and seeded with that field's current
 * hour and minute. The caller fills the fields with setInTime and setOutTime, supplies the confirm
 * action, and reads the edited values back as text.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public class WorkTeamDateDialog extends BaseCenterDialog {
    private TextView inTimeView, outTimeView;
    private TextView negativeView, positiveView;

    public WorkTeamDateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_work_team_date;
    }

    @Override
    protected void bindViews(View rootView) {
        inTimeView = rootView.findViewById(R.id.tv_in_time);
        outTimeView = rootView.findViewById(R.id.tv_out_time);
        negativeView = rootView.findViewById(R.id.negative_action);
        positiveView = rootView.findViewById(R.id.positive_action);

        negativeView.setOnClickListener(view -> dismiss());

        // The field must already hold text in HH:mm form: otherwise formatTime returns null and
        // requireNonNull throws. For "08:30" the picker opens at hour 8, minute 30, since "08" and
        // "30" parse to those ints.
        inTimeView.setOnClickListener(view -> {
            DateTimePickerDialog timePickerDialog = new DateTimePickerDialog(getContext());
            timePickerDialog.setTimeFormat("TIME_FORMAT");
            timePickerDialog.showTimePickerInRange(inTimeView, "00:00", "24:00",
                    Integer.parseInt(Objects.requireNonNull(formatTime(inTimeView.getText().toString(), "HH"))),
                    Integer.parseInt(Objects.requireNonNull(formatTime(inTimeView.getText().toString(), "mm"))));
        });

        outTimeView.setOnClickListener(view -> {
            DateTimePickerDialog timePickerDialog = new DateTimePickerDialog(getContext());
            timePickerDialog.setTimeFormat("TIME_FORMAT");
            timePickerDialog.showTimePickerInRange(outTimeView, "00:00", "24:00",
                    Integer.parseInt(Objects.requireNonNull(formatTime(outTimeView.getText().toString(), "HH"))),
                    Integer.parseInt(Objects.requireNonNull(formatTime(outTimeView.getText().toString(), "mm"))));
        });
    }

    public String getInTime() {
        return inTimeView.getText().toString();
    }

    public String getOutTime() {
        return outTimeView.getText().toString();
    }

    public void setInTime(String inTime) {
        inTimeView.setText(inTime);
    }

    public void setOutTime(String outTime) {
        outTimeView.setText(outTime);
    }

    /**
     * Only the cancel button dismisses on its own; the confirm listener decides whether to close
     * the dialog.
     */
    public WorkTeamDateDialog setOnPositiveClickListener(View.OnClickListener listener) {
        positiveView.setOnClickListener(listener);
        return this;
    }

    /**
     * Parses time as HH:mm and reformats it with the given pattern, so "HH" yields the two-digit
     * hour. On a parse failure the stack trace is printed and null is returned.
     */
    private String formatTime(String time, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat(format, Locale.getDefault());
        String formatTime = null;

        try {
            formatTime = timeFormat.format(dateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatTime;
    }
}
