package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Holds a page of job postings. The data wraps a records list, and each record gives the jid,
 * recruit name, salary bounds and type, a welfare list and whether the user has applied.
 */
public class RecruitListResponse extends BaseResponse<RecruitListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String jid;
            private String recruitName;
            /**
             * The salary bounds and type arrive as strings, so comparing or formatting them needs
             * parsing by the caller, and a missing bound stays null.
             */
            private String salaryCeiling;
            private String salaryFloor;
            private String salaryType;
            /**
             * Null rather than empty when the payload omits it, so check it before joining or
             * iterating.
             */
            private List<String> welfares;
            /**
             * Defaults to false when absent.
             */
            private boolean apply;

            public String getJid() {
                return jid;
            }

            public String getRecruitName() {
                return recruitName;
            }

            public String getSalaryCeiling() {
                return salaryCeiling;
            }

            public String getSalaryFloor() {
                return salaryFloor;
            }

            public String getSalaryType() {
                return salaryType;
            }

            public List<String> getWelfares() {
                return welfares;
            }

            public boolean isApply() {
                return apply;
            }
        }
    }
}
