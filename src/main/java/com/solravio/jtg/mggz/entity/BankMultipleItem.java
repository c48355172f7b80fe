/*
 * Wraps a bank entry as an item in a sectioned multi-type list. The (isHeader, header) constructor
 * makes a section header; the other makes an item of the given type.
 */
package com.solravio.jtg.mggz.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class BankMultipleItem extends SectionMultiEntity<BankListResponse.DataBean> {

    /**
     * Stays 0 for headers, because only the item constructor sets it.
     */
    private int itemType;

    public BankMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BankMultipleItem(int itemType, BankListResponse.DataBean t) {
        super(t);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public BankListResponse.DataBean getDataBean() {
        return t;
    }
}
