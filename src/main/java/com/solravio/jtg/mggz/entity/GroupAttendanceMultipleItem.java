/*
 * Adapter row that is either a section header with a title or one worker record tagged with a view
 * type.
 */
package com.solravio.jtg.mggz.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class GroupAttendanceMultipleItem extends SectionMultiEntity<WorkerListResponse.Records> {

    /**
     * Only the record constructor assigns this, so header rows report 0.
     */
    private int itemType;

    public GroupAttendanceMultipleItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public GroupAttendanceMultipleItem(int itemType, WorkerListResponse.Records t) {
        super(t);
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
