/*
 * Shows selectable tag chips whose text colour and bordered background both follow the item's
 * checked flag.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kproduce.roundcorners.RoundTextView;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.InsTagsNumResponse;

/**
 * <pre>
 *     desc  : 标签
 * </pre>
 */
public class InsTagAdapter extends BaseQuickAdapter<InsTagsNumResponse.DataBean, BaseViewHolder> {

    public InsTagAdapter() {
        super(R.layout.item_ins_tip);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InsTagsNumResponse.DataBean item) {
        // Checked tags get the F56A00 text colour and the orange-stroke background, and unchecked
        // ones get A2A2A2 and the gray stroke. Both are set on every bind, so reused chips don't
        // keep an old state.
        helper.setText(R.id.item_ins_tip, item.getShotTagValue())
                .setTextColor(R.id.item_ins_tip, ContextCompat.getColor(mContext,
                        item.isChecked() ? R.color.F56A00 : R.color.A2A2A2));
        RoundTextView tipView = helper.getView(R.id.item_ins_tip);

        tipView.setBackground(ContextCompat.getDrawable(mContext,
                item.isChecked() ? R.drawable.white_bg_with_orange_stroke : R.drawable.white_bg_with_gray_stroke));
    }
}
