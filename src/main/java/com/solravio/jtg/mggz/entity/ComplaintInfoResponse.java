/*
 * Holds the worker, project and contact details tied to a complaint, without any handling list.
 * The class binds BaseResponse's type parameter to DataBean, whose accessors store and return each
 * field unchanged.
 */
package com.solravio.jtg.mggz.entity;

/**
 * Whatever BaseResponse holds of its type parameter is a ComplaintInfoResponse.DataBean here.
 */
public class ComplaintInfoResponse extends BaseResponse<ComplaintInfoResponse.DataBean> {


    /**
     * Flat record of string fields plus one flag; nothing is derived or validated.
     */
    public static class DataBean {

        private String corpJid;
        private String corpName;
        /**
         * firstCorpName and hasFirstCorp are set independently. The flag defaults to false, and
         * nothing requires the name to be present when the flag is true or absent when it is
         * false.
         */
        private String firstCorpName;
        private boolean hasFirstCorp;
        /**
         * Stored as a string, so leading zeros and letters are kept; no format check here.
         */
        private String idCardNumber;
        private String linkMan;
        private String linkPhone;
        /**
         * orgName is separate from corpName and firstCorpName; no code links the three.
         */
        private String orgName;
        private String pmName;
        private String pmPhone;
        private String presentAddress;
        private String projectName;
        private String workerName;
        private String workerPhone;

        public String getCorpJid() {
            return corpJid;
        }

        public void setCorpJid(String corpJid) {
            this.corpJid = corpJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getFirstCorpName() {
            return firstCorpName;
        }

        public void setFirstCorpName(String firstCorpName) {
            this.firstCorpName = firstCorpName;
        }

        /**
         * Returns false when the flag was never set.
         */
        public boolean isHasFirstCorp() {
            return hasFirstCorp;
        }

        public void setHasFirstCorp(boolean hasFirstCorp) {
            this.hasFirstCorp = hasFirstCorp;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPmName() {
            return pmName;
        }

        public void setPmName(String pmName) {
            this.pmName = pmName;
        }

        public String getPmPhone() {
            return pmPhone;
        }

        public void setPmPhone(String pmPhone) {
            this.pmPhone = pmPhone;
        }

        public String getPresentAddress() {
            return presentAddress;
        }

        public void setPresentAddress(String presentAddress) {
            this.presentAddress = presentAddress;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getWorkerPhone() {
            return workerPhone;
        }

        public void setWorkerPhone(String workerPhone) {
            this.workerPhone = workerPhone;
        }
    }
}
