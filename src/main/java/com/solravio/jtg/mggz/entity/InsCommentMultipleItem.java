/*
 * Adapter row that is either a section header with a title or one comment record tagged with a
 * view type.
 */
package com.solravio.jtg.mggz.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class InsCommentMultipleItem extends SectionMultiEntity<InsCommentResponse.DataBean.RecordsBean> {

    /**
     * Left at 0 for header rows, since only the record constructor assigns it.
     */
    private int itemType;

    public InsCommentMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public InsCommentMultipleItem(int itemType, InsCommentResponse.DataBean.RecordsBean t) {
        super(t);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
