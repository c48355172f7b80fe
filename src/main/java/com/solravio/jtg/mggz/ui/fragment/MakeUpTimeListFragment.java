/*
 * Shows a paged list of make-up work requests for one project, worker and date; each row shows the
 * missing work date, the request time and a coloured status. bindViews reads the ids from the
 * arguments and sets the date, and loadData sends all three with the page to the server. Tapping a
 * row opens the request screen for that row's date. setDateAndReload lets the host change the date
 * and start again from the first page.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;
import com.solravio.jtg.mggz.entity.MakeUpTimeListResponse;
import com.solravio.jtg.mggz.ui.activity.MakeUpTimeActivity;

import app.net.api.RequestManager;
import app.net.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MakeUpTimeListFragment extends BaseRecyclerFragment<MakeUpTimeListResponse.DataBean.RecordsBean> {
    private String projectId;
    private String workerId;
    private String date;

    /**
     * The three values are stored under the keys that bindViews reads back.
     */
    public static MakeUpTimeListFragment newInstance(String projectId, String workerId, String date) {
        MakeUpTimeListFragment fragment = new MakeUpTimeListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("workerId", workerId);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Sends the stored ids, the date and the base fragment's paging values. setData is only
        // called when the response, its data and its records are all non-null; otherwise onNext
        // does nothing.
        RequestManager.getMakeUpTimeList(projectId, workerId, date, currentPage, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<MakeUpTimeListResponse>() {
                    @Override
                    public void onNext(MakeUpTimeListResponse response) {
                        if (response != null) {
                            if (response.getData() != null) {
                                if (response.getData().getRecords() != null) {
                                    setData(response.getData().getRecords());
                                }
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRequestFailed(e);
                    }
                });
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        // The date argument read here is replaced right afterwards, so only projectId and workerId
        // from the arguments take effect.
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
            workerId = getArguments().getString("workerId");
            date = getArguments().getString("date");
        }
        // The query date is always reset to today
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

        // The tapped row's attendDate is passed on, not the date used for the list query.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MakeUpTimeActivity.start(activity, projectId, workerId, adapter.getData().get(position).getAttendDate());
        });
    }

    @Override
    protected void convertItem(BaseViewHolder holder, MakeUpTimeListResponse.DataBean.RecordsBean item) {
        super.convertItem(holder, item);

        holder.setText(R.id.tv_apply_time, "缺工日期：" + item.getAttendDate())
                .setText(R.id.tv_time, "申请时间：" + item.getCreateDate())
                .setText(R.id.tv_state, item.getExamineTypeStr());
        // Status colour by examineType: 0, 5 and 10 each get their own colour. Any other value
        // leaves the colour the view already had, which on a recycled view may come from an
        // earlier row.
        switch (item.getExamineType()) {
            case 0:
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.F5A623));
                break;
            case 5:
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.FF3ECF6E));
                break;
            case 10:
                holder.setTextColor(R.id.tv_state, ContextCompat.getColor(activity, R.color.F66D61));
                break;
            default:
                break;
        }

    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_make_up_time_record;
    }

    /**
     * Reloads from the first page through refreshData.
     */
    public void setDateAndReload(String date) {
        this.date = date;
        refreshData();
    }

    @Override
    protected String getEmptyText() {
        return "暂无补工记录";
    }
}
