/*
 * A response for a list of complaints: data wraps records, each with the complaint text, the
 * creation date, the creator's name, the project's jid and name, and the complaint's own jid.
 * Every field is a read-only string filled from the response.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class ComplaintListResponse extends BaseResponse<ComplaintListResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String complaintContent;
            private String createDate;
            private String createName;
            private String projectJid;
            private String projectName;
            private String workerComplaintJid;

            public String getComplaintContent() {
                return complaintContent;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateName() {
                return createName;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getWorkerComplaintJid() {
                return workerComplaintJid;
            }
        }
    }
}
