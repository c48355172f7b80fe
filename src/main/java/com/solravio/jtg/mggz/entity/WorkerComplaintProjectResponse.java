package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Projects a worker can complain about: a records list inside the data, each record giving a
 * project id and name. records stays null if absent, so check it before iterating.
 */
public class WorkerComplaintProjectResponse extends BaseResponse<WorkerComplaintProjectResponse.DataBean> {

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String projectJid;
            private String projectName;

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }
        }
    }
}
