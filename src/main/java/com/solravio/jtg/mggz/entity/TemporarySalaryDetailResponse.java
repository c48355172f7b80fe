/*
 * Models the detail of one temporary-salary entry by binding BaseResponse's type parameter to the
 * nested DataBean, which holds the worker, project and team names and jids, start, end and
 * creation dates, payRoll, status, type and a list of RecordVoListBean entries. Each
 * RecordVoListBean carries its own jid, content, creator, date and status, plus a
 * salaryTemporaryChangeJid string. Both nested classes keep their values in plain fields, and the
 * list is stored and returned by reference, so whoever holds it can change what the bean reports.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

public class TemporarySalaryDetailResponse extends BaseResponse<TemporarySalaryDetailResponse.DataBean> {

    /**
     * DataBean and RecordVoListBean both implement Serializable, so serializing a DataBean also
     * writes its recordVoList; that works when the list object is itself serializable, as
     * ArrayList is.
     */
    public static class DataBean implements Serializable {

        /**
         * age, status and type are ints that read 0 until set, and every date is kept as a plain
         * String that this class neither parses nor checks for format.
         */
        private int age;
        private String content;
        private String createDate;
        private String endDate;
        private String headImgUrl;
        private String jid;
        /**
         * payRoll is a binary double, which cannot hold every decimal amount exactly; for example,
         * 0.1 + 0.2 gives 0.30000000000000004, so sums of payRoll values may need rounding before
         * they are shown as money.
         */
        private double payRoll;
        private String projectJid;
        private String projectName;
        private String sex;
        private String startDate;
        /**
         * status and statusStr are separate fields with no link in this class; setting one never
         * updates the other, so the two can disagree.
         */
        private int status;
        private String statusStr;
        private String teamName;
        private int type;
        private String workType;
        private String workerJid;
        private String workerName;
        /**
         * recordVoList stays null until setRecordVoList is called, and the setter stores the given
         * list itself rather than a copy.
         */
        private List<RecordVoListBean> recordVoList;

        public int getAge() {
            return age;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getJid() {
            return jid;
        }

        public double getPayRoll() {
            return payRoll;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        /**
         * Returns the stored list object, which may be null, so callers must check for null first,
         * and adding or removing items through it changes this bean's contents.
         */
        public List<RecordVoListBean> getRecordVoList() {
            return recordVoList;
        }

        public String getSex() {
            return sex;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getType() {
            return type;
        }

        public String getWorkType() {
            return workType;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setPayRoll(double payRoll) {
            this.payRoll = payRoll;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRecordVoList(List<RecordVoListBean> recordVoList) {
            this.recordVoList = recordVoList;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWorkType(String workType) {
            this.workType = workType;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        /**
         * Holds one entry of recordVoList with its own jid, content, creator id and name, creation
         * date and status. salaryTemporaryChangeJid is a separate string from jid, and nothing
         * here checks that it matches the parent DataBean's jid.
         */
        public static class RecordVoListBean implements Serializable{

            private String content;
            private String createDate;
            private String createId;
            private String createName;
            private String jid;
            private String salaryTemporaryChangeJid;
            /**
             * status reads 0 until set, and, as in the parent, statusStr is set on its own and is
             * never derived from status.
             */
            private int status;
            private String statusStr;

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateId() {
                return createId;
            }

            public String getCreateName() {
                return createName;
            }

            public String getJid() {
                return jid;
            }

            public String getSalaryTemporaryChangeJid() {
                return salaryTemporaryChangeJid;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateId(String createId) {
                this.createId = createId;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setSalaryTemporaryChangeJid(String salaryTemporaryChangeJid) {
                this.salaryTemporaryChangeJid = salaryTemporaryChangeJid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }
        }
    }
}
