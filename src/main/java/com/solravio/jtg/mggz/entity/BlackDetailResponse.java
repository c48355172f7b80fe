/*
 * A response for one entry's detail: creation date, reason, a list of image strings, and an int
 * status.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class BlackDetailResponse extends BaseResponse<BlackDetailResponse.DataBean> {

    public static class DataBean {

        private String createDate;
        /**
         * Null if the response carries no list.
         */
        private List<String> listImgs;
        private String reason;
        private int status;

        public String getCreateDate() {
            return createDate;
        }

        public List<String> getListImgs() {
            return listImgs;
        }

        public String getReason() {
            return reason;
        }

        public int getStatus() {
            return status;
        }
    }
}
