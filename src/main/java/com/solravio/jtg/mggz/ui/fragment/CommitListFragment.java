/*
 * A recycler fragment over String items that draws each row with the item_commit layout; apart
 * from choosing that layout, its overrides only call the base versions, so loading, binding and
 * row conversion follow BaseRecyclerFragment unchanged.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.chad.library.adapter.base.BaseViewHolder;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;

public class CommitListFragment extends BaseRecyclerFragment<String> {

    public static CommitListFragment newInstance() {
        return new CommitListFragment();
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void bindViews() {
        super.bindViews();
    }

    @Override
    protected int getAdapterLayoutId() {
        return R.layout.item_commit;
    }

    @Override
    protected void convertItem(BaseViewHolder holder, String item) {
        super.convertItem(holder, item);
    }
}
