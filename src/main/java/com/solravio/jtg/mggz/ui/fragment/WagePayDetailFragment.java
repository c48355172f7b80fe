/*
 * Provides a list screen of untyped items whose overrides only call the base class: loadData sends
 * no request and convertItem binds nothing into the pay-detail row layout.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseRecyclerFragment;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 工资发放明细
 */
public class WagePayDetailFragment extends BaseRecyclerFragment<Object> {
    public static WagePayDetailFragment newInstance() {
        WagePayDetailFragment fragment = new WagePayDetailFragment();
        return fragment;
    }

    @Override
    protected void convertItem(BaseViewHolder baseViewHolder, Object dataBean) {
        super.convertItem(baseViewHolder, dataBean);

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
        return R.layout.item_wage_pay_detail_list;
    }
}
