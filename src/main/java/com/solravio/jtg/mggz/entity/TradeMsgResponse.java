/*
 * Wraps a list of MessageResponse.DataBean.RecordsBean entries, which it stores and returns by
 * reference, and which stays null until setRecords is called.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class TradeMsgResponse {

    private List<MessageResponse.DataBean.RecordsBean> records;

    public List<MessageResponse.DataBean.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<MessageResponse.DataBean.RecordsBean> records) {
        this.records = records;
    }
}
