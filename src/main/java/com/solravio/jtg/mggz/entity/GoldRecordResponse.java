/*
 * Page of gold transaction records; unlike most responses here it does not extend BaseResponse and
 * holds the records list directly, each record read-only.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class GoldRecordResponse {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String createTime;
        private int direction;
        private String msg;
        private int num;

        public String getCreateTime() {
            return createTime;
        }

        public int getDirection() {
            return direction;
        }

        public String getMsg() {
            return msg;
        }

        public int getNum() {
            return num;
        }
    }
}
