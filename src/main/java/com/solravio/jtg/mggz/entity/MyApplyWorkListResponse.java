/*
 * Page of job applications nested as DataBean.records; each record links to a recruitment by
 * recruitJid and recruitName and carries a salary range, salary type and welfare tags.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class MyApplyWorkListResponse extends BaseResponse<MyApplyWorkListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String jid;
            private String recruitJid;
            private String recruitName;
            /**
             * Salary bounds are Strings, so comparing floor and ceiling needs parsing, and nothing
             * here checks that the floor is not above the ceiling.
             */
            private String salaryCeiling;
            private String salaryFloor;
            private String salaryType;
            /**
             * Stays null when not filled, so check before iterating.
             */
            private List<String> welfares;

            public String getJid() {
                return jid;
            }

            public String getRecruitJid() {
                return recruitJid;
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
        }
    }
}
