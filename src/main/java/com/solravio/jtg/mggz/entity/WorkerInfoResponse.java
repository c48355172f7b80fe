/*
 * Carries, as the BaseResponse payload, a worker name and a team identifier; both are plain
 * strings that stay null until set.
 */
package com.solravio.jtg.mggz.entity;

public class WorkerInfoResponse extends BaseResponse<WorkerInfoResponse.DataBean> {
    public static class DataBean {

        private String teamUid;
        private String workerName;

        public String getTeamUid() {
            return teamUid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setTeamUid(String teamUid) {
            this.teamUid = teamUid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }
    }
}
