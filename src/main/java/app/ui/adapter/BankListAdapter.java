/*
 * Sectioned list of bank cards: header entries bind their title text in convertHead, and type-1
 * entries use the bank row layout bound in convert.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.BankMultipleItem;

/**
 * <pre>
 *     desc  : Bank卡列表
 * </pre>
 */
public class BankListAdapter extends BaseSectionMultiItemQuickAdapter<BankMultipleItem, BaseViewHolder> {

    public BankListAdapter() {
        super(R.layout.item_bank_title, null);
        addItemType(1, R.layout.item_bank);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BankMultipleItem item) {
        // The check icon is visible only for the card whose item is checked, because setGone shows
        // a view when given true.
        helper.setText(R.id.tv_bank, item.t.getPayRollBankName())
                .setGone(R.id.iv_check, item.t.isChecked());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BankMultipleItem item) {
        helper.setText(R.id.tv_title, item.header);
    }
}
