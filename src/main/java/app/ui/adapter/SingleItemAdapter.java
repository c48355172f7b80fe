/*
 * Shows each TextProvider's text in the item_single_layout row, writing to the view whose id comes
 * from the butterknife library's R class.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;

import app.attendance.presenter.TextProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solravio.jtg.mggz.R;

public class SingleItemAdapter extends BaseQuickAdapter<TextProvider, BaseViewHolder> {

    public SingleItemAdapter() {
        super(R.layout.item_single_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextProvider s) {
        helper.setText(butterknife.R.id.text, s.getText());
    }
}
