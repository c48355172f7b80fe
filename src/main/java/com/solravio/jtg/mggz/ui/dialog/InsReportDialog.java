/*
 * A builder for a dialog that lists report options and lets the user pick exactly one. A tap marks
 * that item checked and clears every other item, then records its name for getSelectedName. The
 * cancel view dismisses the dialog; the report view runs whatever listener the caller supplies.
 */
package com.solravio.jtg.mggz.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.adapter.InsReportAdapter;

import cn.baseuilibrary.BaseDialog;
import cn.baseuilibrary.style.DialogStyle;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.InsReportResponse;

import java.util.List;

public class InsReportDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Stays null until an item is tapped, and is not reset by setReports.
         */
        private String selectedName;

        private RecyclerView recyclerView;
        private TextView cancelView;
        private TextView reportView;

        private InsReportAdapter adapter;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_ins_report);
            setStyle(DialogStyle.STANDARD);

            recyclerView = findViewById(R.id.recycler_view);
            cancelView = findViewById(R.id.tv_cancel);
            reportView = findViewById(R.id.tv_report);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new InsReportAdapter();
            adapter.bindToRecyclerView(recyclerView);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InsReportResponse.DataBean dataBean = Builder.this.adapter.getItem(position);
                    // Tapping the item that is already checked does nothing, which avoids a full
                    // redraw.
                    if (dataBean.isChecked()) {
                        return;
                    }
                    // Clears every item first, so at most one stays checked even if the supplied
                    // data had several.
                    for (InsReportResponse.DataBean bean : Builder.this.adapter.getData()) {
                        bean.setChecked(false);
                    }
                    dataBean.setChecked(true);
                    // Redraws all rows, because any row may have lost its check mark.
                    Builder.this.adapter.notifyDataSetChanged();
                    selectedName = dataBean.getName();
                }
            });

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * The checked state comes from the beans themselves; selectedName is not recalculated from
         * them.
         */
        public void setReports(List<InsReportResponse.DataBean> reports) {
            this.adapter.setNewData(reports);
        }

        /**
         * The caller's listener is expected to read getSelectedName; this view has no built-in
         * action.
         */
        public void setReportListener(View.OnClickListener listener) {
            this.reportView.setOnClickListener(listener);
        }

        public String getSelectedName() {
            return selectedName;
        }

    }

}
