/*
 * Page of make-up requests nested as DataBean.records; each record gives the attendance date,
 * creation date and examine type.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class MakeUpTimeListResponse extends BaseResponse<MakeUpTimeListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String attendDate;
            private String createDate;
            private int examineType;
            /**
             * Text form paired with examineType; nothing here derives one from the other.
             */
            private String examineTypeStr;

            public String getAttendDate() {
                return attendDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getExamineType() {
                return examineType;
            }

            public String getExamineTypeStr() {
                return examineTypeStr;
            }
        }
    }
}
