/*
 * A centred dialog with a single confirm view that reports taps to a callback registered through
 * setOnConfirmListener.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solravio.jtg.mggz.R;

public class AttendanceRangeDialog extends BaseCenterDialog {

    private TextView confirmView;

    private OnConfirmListener listener;

    public AttendanceRangeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void bindViews(View decorView) {
        confirmView = decorView.findViewById(R.id.tv_bottom);
        // The listener is read when the view is tapped, not when it is bound, and it receives this
        // dialog so the callback can act on it, for example dismiss it.
        confirmView.setOnClickListener(v -> listener.onConfirm(AttendanceRangeDialog.this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_attendance_range;
    }

    public AttendanceRangeDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmListener {

        void onConfirm(AttendanceRangeDialog dialog);

    }

}
