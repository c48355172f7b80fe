/*
 * Lists report reasons, each with its text and a selected or unselected check icon taken from the
 * item's checked flag.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.InsReportResponse;

import java.util.List;

public class InsReportAdapter extends BaseQuickAdapter<InsReportResponse.DataBean, BaseViewHolder> {

    public InsReportAdapter() {
        super(R.layout.item_ins_report);
    }

    /**
     * Only forwards to the base class; payload binds are unchanged.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InsReportResponse.DataBean item) {
        // Selection state lives on the data item, so toggling it needs a rebind of that row to
        // update the icon.
        helper.setText(R.id.tv_report, item.getValue())
                .setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.xz_select : R.mipmap.xz_defaulted);
    }
}
