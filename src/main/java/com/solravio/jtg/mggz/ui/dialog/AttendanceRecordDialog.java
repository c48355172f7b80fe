/*
 * A centred dialog listing attendance entries in a vertical RecyclerView. The dialog is half the
 * screen high and nine tenths as wide. Each row shows an entry-or-exit icon and label, the
 * attendance time, and an extra view that depends on the source type.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.config.model.SignDirection;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.AttendStateResponse;
import com.solravio.jtg.app.helper.ItemDecorationHelper;
import app.insets.DensityUtils;

import java.util.List;

public class AttendanceRecordDialog extends BaseCenterDialog {

    private RecordAdapter adapter;

    public AttendanceRecordDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getDialogHeight() {
        // Half the screen height. For example, a 2000 px tall screen gives 1000 px.
        return (int) (DensityUtils.getScreenHeight(getContext()) * 0.5d);
    }

    @Override
    protected int getDialogWidth() {
        return (int) (DensityUtils.getScreenWidth(getContext()) * 0.9d);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_attendance_record_layout;
    }

    @Override
    protected void bindViews(View decorView) {
        RecyclerView recordView = decorView.findViewById(R.id.record);
        recordView.setLayoutManager(new LinearLayoutManager(getContext()));
        recordView.addItemDecoration(new ItemDecorationHelper(getContext()));
        adapter = new RecordAdapter();
        // The adapter exists only after bindViews has run, so setRecords must be called after
        // that.
        adapter.bindToRecyclerView(recordView);
    }

    public static class RecordAdapter extends BaseQuickAdapter<AttendStateResponse.DataBean.WorkerAttendanceBean, BaseViewHolder> {

        public RecordAdapter() {
            super(R.layout.item_attendance_record_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AttendStateResponse.DataBean.WorkerAttendanceBean workerAttendanceBean) {
            // A null item leaves the row's views as they were.
            if (workerAttendanceBean != null) {
                String tipText = null;
                int iconRes = 0;
                // Only IN and OUT set values; any other direction leaves iconRes at 0 and tipText
                // null, and both are still applied below.
                switch (SignDirection.fromCode(workerAttendanceBean.getDirection())) {
                    case IN: {
                        iconRes = R.mipmap.tc_ru_normal;
                        tipText = "入场时间";
                    }
                    break;
                    case OUT: {
                        iconRes = R.mipmap.tc_chu_normal;
                        tipText = "出场时间";
                    }
                    break;
                }
                helper.setImageResource(R.id.iv_sign_icon, iconRes);
                helper.setText(R.id.tv_sign_tip, tipText);
                helper.setText(R.id.tv_sign_time, workerAttendanceBean.getAttendTime());
                // With this BaseViewHolder, the boolean decides visibility: the auto view shows
                // when the source type is 30 and is gone otherwise.
                helper.setGone(R.id.auto, workerAttendanceBean.getAttendSourceType() == 30);
            }
        }

    }

    /**
     * Replaces the whole list rather than appending to it.
     */
    public AttendanceRecordDialog setRecords(List<AttendStateResponse.DataBean.WorkerAttendanceBean> records) {
        this.adapter.setNewData(records);
        return this;
    }

}
