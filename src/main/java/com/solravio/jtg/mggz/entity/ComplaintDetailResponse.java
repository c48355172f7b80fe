/*
 * Carries the detail of one complaint together with its handling history. The class binds
 * BaseResponse's type parameter to DataBean, which holds the complaint's party, project and status
 * fields plus a list of HandlingVoListBean entries. Each entry repeats workerComplaintJid, but
 * nothing here checks that an entry matches its parent's value. Accessors store and return values
 * directly, so the list passed to setHandlingVoList is the same reference later returned.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * Whatever BaseResponse holds of its type parameter is a ComplaintDetailResponse.DataBean here.
 */
public class ComplaintDetailResponse extends BaseResponse<ComplaintDetailResponse.DataBean> {

    /**
     * Complaint record; every scalar accessor is a direct read or write with no validation.
     */
    public static class DataBean {

        /**
         * Free text with no length or content check here.
         */
        private String complaintContent;
        private String corpJid;
        private String corpName;
        /**
         * Stored as an unparsed string; nothing here validates its format.
         */
        private String createDate;
        private String firstCorpName;
        /**
         * Kept as a string, so leading zeros and non-digit characters are preserved; no validation
         * happens here.
         */
        private String idCardNumber;
        private String labourContractorName;
        private String labourContractorPhone;
        private String linkMan;
        private String linkPhone;
        private String pmName;
        private String pmPhone;
        private String presentAddress;
        private String projectJid;
        private String projectName;
        /**
         * status and statusStr are set separately and nothing derives one from the other, so they
         * can disagree if a caller changes only one.
         */
        private int status;
        private String statusStr;
        private String workerComplaintJid;
        private String workerName;
        private String workerPhone;
        /**
         * Null until set; callers iterating the handling records must check for null before
         * looping.
         */
        private List<HandlingVoListBean> handlingVoList;

        public String getComplaintContent() {
            return complaintContent;
        }

        public void setComplaintContent(String complaintContent) {
            this.complaintContent = complaintContent;
        }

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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFirstCorpName() {
            return firstCorpName;
        }

        public void setFirstCorpName(String firstCorpName) {
            this.firstCorpName = firstCorpName;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getLabourContractorName() {
            return labourContractorName;
        }

        public void setLabourContractorName(String labourContractorName) {
            this.labourContractorName = labourContractorName;
        }

        public String getLabourContractorPhone() {
            return labourContractorPhone;
        }

        public void setLabourContractorPhone(String labourContractorPhone) {
            this.labourContractorPhone = labourContractorPhone;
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

        public String getProjectJid() {
            return projectJid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        /**
         * Returns 0 when status was never set, the same as an explicit 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getWorkerComplaintJid() {
            return workerComplaintJid;
        }

        public void setWorkerComplaintJid(String workerComplaintJid) {
            this.workerComplaintJid = workerComplaintJid;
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

        /**
         * Returns the stored list reference, so adding or removing entries through it changes this
         * bean.
         */
        public List<HandlingVoListBean> getHandlingVoList() {
            return handlingVoList;
        }

        /**
         * Keeps the given list itself rather than a copy; null is accepted.
         */
        public void setHandlingVoList(List<HandlingVoListBean> handlingVoList) {
            this.handlingVoList = handlingVoList;
        }

        /**
         * One handling record. Its fields are independent, and nothing here orders the records or
         * links them to the parent beyond the stored workerComplaintJid.
         */
        public static class HandlingVoListBean {

            private String content;
            private String corpJid;
            private String corpName;
            private String createDate;
            private String createId;
            private String createName;
            /**
             * flowType and flowTypeStr are independent; setting one does not update the other.
             */
            private int flowType;
            private String flowTypeStr;
            /**
             * handlingResult and handlingResultStr are likewise separate and can disagree.
             */
            private int handlingResult;
            private String handlingResultStr;
            private String jid;
            private String phone;
            /**
             * Copied per entry with no check that it equals the parent DataBean's
             * workerComplaintJid.
             */
            private String workerComplaintJid;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getCreateId() {
                return createId;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            /**
             * Returns 0 when the value was never set.
             */
            public int getFlowType() {
                return flowType;
            }

            public void setFlowType(int flowType) {
                this.flowType = flowType;
            }

            public String getFlowTypeStr() {
                return flowTypeStr;
            }

            public void setFlowTypeStr(String flowTypeStr) {
                this.flowTypeStr = flowTypeStr;
            }

            public int getHandlingResult() {
                return handlingResult;
            }

            public void setHandlingResult(int handlingResult) {
                this.handlingResult = handlingResult;
            }

            public String getHandlingResultStr() {
                return handlingResultStr;
            }

            public void setHandlingResultStr(String handlingResultStr) {
                this.handlingResultStr = handlingResultStr;
            }

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWorkerComplaintJid() {
                return workerComplaintJid;
            }

            public void setWorkerComplaintJid(String workerComplaintJid) {
                this.workerComplaintJid = workerComplaintJid;
            }
        }
    }
}
