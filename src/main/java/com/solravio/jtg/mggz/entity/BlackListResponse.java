/*
 * A response for a list of entries, each with an id, a creation date, a reason and a list of image
 * strings, all read-only.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class BlackListResponse extends BaseResponse<BlackListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String createDate;
            private String id;
            private List<String> listImgs;
            private String reason;

            public String getCreateDate() {
                return createDate;
            }

            public String getId() {
                return id;
            }

            public List<String> getListImgs() {
                return listImgs;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
