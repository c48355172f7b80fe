/*
 * A response listing appeal audit results: data wraps records, each with an audit date, a reason
 * and an int result.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class BlackAppealResultResponse extends BaseResponse<BlackAppealResultResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String auditCreateDate;
            private String auditReason;
            /**
             * Raw int from the response; 0 when it is absent.
             */
            private int auditResult;

            public String getAuditCreateDate() {
                return auditCreateDate;
            }

            public String getAuditReason() {
                return auditReason;
            }

            public int getAuditResult() {
                return auditResult;
            }
        }
    }
}
