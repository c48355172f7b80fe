/*
 * Shows one worker's daily attendance rows, which only arrive through setAttendanceData. Refresh
 * and load-more are off and loadData does nothing, so the list changes only when a caller pushes
 * data. Each row converts the date from yyyy-MM-dd to MM-dd and shows the first-in and last-out
 * times, or "无" in a different colour when a time is missing.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.AttendanceGroupResponse;
import com.solravio.jtg.mggz.utils.DateUtils;

public class SignRecordFragment extends BaseRecyclerFragment<AttendanceGroupResponse.DataBean.WorkerAttendListBean> {

    private AttendanceGroupResponse.DataBean.WorkerAttendListBean workerAttendance;

    public static SignRecordFragment newInstance() {
        return new SignRecordFragment();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_sign_record;
    }

    /**
     * Left empty and without the super call, so nothing is fetched; setAttendanceData is the only
     * source of rows.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void bindViews() {
        super.bindViews();
    }

    @Override
    protected void convertItem(BaseViewHolder holder, AttendanceGroupResponse.DataBean.WorkerAttendListBean item) {
        super.convertItem(holder, item);

        holder.setText(R.id.tv_date, DateUtils.convertDateFormat(item.getAttendDate(), "yyyy-MM-dd", "MM-dd"));
        holder.setText(R.id.tv_time_enter, item.getFirstInTime() == null ? "无" : item.getFirstInTime());
        holder.setTextColor(R.id.tv_time_enter, item.getFirstInTime() == null ? ContextCompat.getColor(context, R.color.F66D61) : ContextCompat.getColor(context, R.color.FF6666));

        // Registers tv_change as a child click, so taps reach the adapter's item-child click
        // listener instead of the row click.
        holder.addOnClickListener(R.id.tv_change);
        // The gray dot appears only when both times are null; either time alone gives the green
        // dot.
        holder.setImageResource(R.id.iv_point, item.getFirstInTime() == null && item.getLastOutTime() == null ? R.drawable.ic_graypoint : R.drawable.ic_greenpoint);

        // source type 30: automatic sign
        holder.setGone(R.id.auto, item.getAttendSourceType() == 30);
        // Type 30 reads the exit time from getLastOutTimeOfAutoSing and tests it with isEmpty, so
        // an empty string also shows "无". Other types test only for null.
        if (item.getAttendSourceType() == 30) {
            holder.setText(R.id.tv_time_exit, !TextUtils.isEmpty(item.getLastOutTimeOfAutoSing()) ? item.getLastOutTimeOfAutoSing() : "无");
            holder.setTextColor(R.id.tv_time_exit, TextUtils.isEmpty(item.getLastOutTimeOfAutoSing()) ? ContextCompat.getColor(context, R.color.F66D61) : ContextCompat.getColor(context, R.color.FF6666));
        } else {
            holder.setText(R.id.tv_time_exit, item.getLastOutTime() != null ? item.getLastOutTime() : "无");
            holder.setTextColor(R.id.tv_time_exit, item.getLastOutTime() == null ? ContextCompat.getColor(context, R.color.F66D61) : ContextCompat.getColor(context, R.color.FF6666));
        }
    }

    /**
     * dataBean must be non-null; the list is replaced and scrolled to the top so a new worker's
     * records start at the first row.
     */
    public void setAttendanceData(AttendanceGroupResponse.DataBean dataBean) {
        setData(dataBean.getWorkerAttendList());
        recyclerView.scrollToPosition(0);
    }
}
