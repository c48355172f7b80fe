/*
 * Describes a page of workers. The DataBean payload holds a list of Records, and each Records
 * entry is one worker with identity, team, project, photo and attendance fields. Records is nested
 * directly in the response class rather than inside DataBean, so it is referred to as
 * WorkerListResponse.Records. The accessors only store and return values, with no derived state.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class WorkerListResponse extends BaseResponse<WorkerListResponse.DataBean> {
    public static class DataBean {

        /**
         * Null until setRecords is called, so a missing list needs its own guard apart from an
         * empty one.
         */
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }

        public void setRecords(List<Records> records) {
            this.records = records;
        }
    }

    public static class Records {
        private String authType;
        private String birthday;
        /**
         * hasAttend, hasPresent and isSignIn are three independent booleans, each false until set;
         * setting one leaves the others unchanged.
         */
        private boolean hasAttend;
        private boolean hasPresent;
        private String headImgUrl;
        private String jid;
        /**
         * lastAttendTime and phoneNumber are typed Object, so their runtime type depends on what
         * was set, and they need a cast or String.valueOf before use as text.
         */
        private Object lastAttendTime;
        private Object phoneNumber;
        private String projectJid;
        private String sex;
        /**
         * The field is named isSignIn but its accessors are isSignIn() and setSignIn, so tools
         * working from accessors see a property named signIn, while tools reading fields directly
         * see isSignIn.
         */
        private boolean isSignIn;
        private String teamJid;
        private String teamName;
        private String workerJid;
        private String workerName;
        private String workerTypeStr;

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public boolean isHasAttend() {
            return hasAttend;
        }

        public void setHasAttend(boolean hasAttend) {
            this.hasAttend = hasAttend;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public Object getLastAttendTime() {
            return lastAttendTime;
        }

        public void setLastAttendTime(Object lastAttendTime) {
            this.lastAttendTime = lastAttendTime;
        }

        public Object getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(Object phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public String getWorkerTypeStr() {
            return workerTypeStr;
        }

        public void setWorkerTypeStr(String workerTypeStr) {
            this.workerTypeStr = workerTypeStr;
        }

        public boolean isHasPresent() {
            return hasPresent;
        }

        public void setHasPresent(boolean hasPresent) {
            this.hasPresent = hasPresent;
        }

        /**
         * The getter shares the field's name, which Java allows because fields and methods live in
         * separate namespaces.
         */
        public boolean isSignIn() {
            return isSignIn;
        }

        /**
         * Assigns without this. because the parameter is named signIn and so does not shadow the
         * isSignIn field.
         */
        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }
    }
}
