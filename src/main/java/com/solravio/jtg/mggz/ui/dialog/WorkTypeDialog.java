/*
 * Lets the user check work types in a bottom sheet. The first row is exclusive of all the others,
 * and at least one row always stays checked. setData supplies the list and the click handler edits
 * each bean's checked flag in place. getDataList returns the list passed to setData for the
 * caller's confirm listener.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.ResumeWorkTypeResponse;

import java.util.List;

public class WorkTypeDialog extends BaseCenterDialog {
    private RecyclerView recyclerView;
    private WorkTypeAdapter adapter;
    private List<ResumeWorkTypeResponse.DataBean> dataList;
    private TextView cancelView, confirmView;

    public WorkTypeDialog(@NonNull Context context) {
        super(context, R.style.bottom_in_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_work_type_layout;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void bindViews(View rootView) {
        cancelView = rootView.findViewById(R.id.cancel);
        confirmView = rootView.findViewById(R.id.confirm);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        adapter = new WorkTypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(recyclerView);
        // Tapping row 0 clears every other row; tapping any other row clears row 0 and toggles
        // that row. If that leaves nothing checked, row 0 is checked again: with row 0 off and
        // only row 2 on, tapping row 2 unchecks it and row 0 comes back on.
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            ResumeWorkTypeResponse.DataBean bean = adapter.getItem(position);
            if (bean == null) {
                return;
            }

            if (position == 0) {
                bean.setChecked(true);
                for (int i = 1; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setChecked(false);
                }
            } else {
                adapter.getData().get(0).setChecked(false);
                bean.setChecked(!bean.isChecked());
            }

            // Because of the assignment inside the condition, hasChecked is true only when the
            // loop breaks on a checked row.
            boolean hasChecked = false;
            for (ResumeWorkTypeResponse.DataBean item : adapter.getData()) {
                if ((hasChecked = item.isChecked())) {
                    break;
                }
            }

            if (!hasChecked) {
                adapter.getItem(0).setChecked(true);
            }

            // The whole list is redrawn because a single tap can change several rows.
            adapter.notifyDataSetChanged();
        });

        cancelView.setOnClickListener(view -> dismiss());
    }

    public List<ResumeWorkTypeResponse.DataBean> getDataList() {
        return dataList;
    }

    public void setData(List<ResumeWorkTypeResponse.DataBean> data) {
        dataList = data;

        adapter.setNewData(data);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }

    private class WorkTypeAdapter extends BaseQuickAdapter<ResumeWorkTypeResponse.DataBean, BaseViewHolder> {
        public WorkTypeAdapter() {
            super(R.layout.item_work_type_layout);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ResumeWorkTypeResponse.DataBean item) {
            // The row icon is drawn from the bean's checked flag, so the selection lives in the
            // data rather than in the views.
            helper.setImageResource(R.id.check, item.isChecked() ? R.mipmap.eq_fl_selected : R.mipmap.eq_fl_default);
            helper.setText(R.id.type, item.getWorkerJob());
        }
    }
}
