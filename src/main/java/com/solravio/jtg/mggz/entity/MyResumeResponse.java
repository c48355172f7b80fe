/*
 * The user's resume as the BaseResponse payload, all read-only: jid, name, phone, head image URL,
 * role, job, brief, area and a worker number.
 */
package com.solravio.jtg.mggz.entity;

public class MyResumeResponse extends BaseResponse<MyResumeResponse.DataBean> {

    public static class DataBean {

        private String brief;
        private String headImgUrl;
        private String jid;
        /**
         * Area comes both as a code and as its display string; nothing here derives one from the
         * other.
         */
        private String resumeAreaCode;
        private String resumeAreaCodeStr;
        private String workerJob;
        private String workerName;
        /**
         * Plain int, so it reads 0 when the value is absent rather than null, unlike the String
         * fields.
         */
        private int workerNumber;
        private String workerPhone;
        private String workerRole;

        public String getBrief() {
            return brief;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getJid() {
            return jid;
        }

        public String getResumeAreaCode() {
            return resumeAreaCode;
        }

        public String getResumeAreaCodeStr() {
            return resumeAreaCodeStr;
        }

        public String getWorkerJob() {
            return workerJob;
        }

        public String getWorkerName() {
            return workerName;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        public String getWorkerPhone() {
            return workerPhone;
        }

        public String getWorkerRole() {
            return workerRole;
        }
    }
}
