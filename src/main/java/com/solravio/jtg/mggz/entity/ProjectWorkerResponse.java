/*
 * Carries one worker's standing on a project. The response holds code, result, msg and a single
 * DataBean rather than a list. The DataBean keeps ids, names, rule times, a settle month, work
 * type values and four boolean flags. All members only store and return fields, with no checks or
 * derived values.
 */
package com.solravio.jtg.mggz.entity;

public class ProjectWorkerResponse {

    /**
     * code and result are independent fields, both stored as given and never checked against each
     * other.
     */
    private int code;
    private boolean result;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        /**
         * Typed Object, unlike the double payRoll in ProjectBean, so a caller must check whether
         * it is a number, a string or null before using it in arithmetic.
         */
        private Object payRoll;
        private String teamJid;
        private boolean hasOutAttend;
        private String workerName;
        private boolean hasReplaceTeamLeader;
        private String ruleInTime;
        /**
         * workType is untyped while workTypeStr is a String, and the two are stored separately, so
         * setting one leaves the other unchanged.
         */
        private Object workType;
        /**
         * Reads 0 when never set; no range is enforced here.
         */
        private int payRollSettleMonth;
        private String workerJid;
        /**
         * projectWorkerJid and workerJid have separate setters, and nothing ties or checks one
         * against the other.
         */
        private String projectWorkerJid;
        private boolean teamLeader;
        private boolean hasPhoneAttend;
        private String projectName;
        private String projectJid;
        private String workTypeStr;
        private String ruleOutTime;

        public Object getPayRoll() {
            return payRoll;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getRuleInTime() {
            return ruleInTime;
        }

        public Object getWorkType() {
            return workType;
        }

        public int getPayRollSettleMonth() {
            return payRollSettleMonth;
        }

        public String getWorkerJid() {
            return workerJid;
        }

        public String getProjectWorkerJid() {
            return projectWorkerJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getWorkTypeStr() {
            return workTypeStr;
        }

        public String getRuleOutTime() {
            return ruleOutTime;
        }

        public boolean isHasOutAttend() {
            return hasOutAttend;
        }

        public boolean isTeamLeader() {
            return teamLeader;
        }

        public boolean isHasPhoneAttend() {
            return hasPhoneAttend;
        }


        /**
         * Accepts any object, and a value stored here comes back from getPayRoll with its type
         * unchanged, not converted to a number.
         */
        public void setPayRoll(Object payRoll) {
            this.payRoll = payRoll;
        }

        /**
         * Uses the get prefix rather than is, unlike the other three boolean getters here, so code
         * reading this flag must call getHasReplaceTeamLeader, while the setter keeps the usual
         * setHasReplaceTeamLeader name.
         */
        public boolean getHasReplaceTeamLeader() {
            return hasReplaceTeamLeader;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setRuleInTime(String ruleInTime) {
            this.ruleInTime = ruleInTime;
        }

        public void setWorkType(Object workType) {
            this.workType = workType;
        }

        public void setPayRollSettleMonth(int payRollSettleMonth) {
            this.payRollSettleMonth = payRollSettleMonth;
        }

        public void setWorkerJid(String workerJid) {
            this.workerJid = workerJid;
        }

        public void setProjectWorkerJid(String projectWorkerJid) {
            this.projectWorkerJid = projectWorkerJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setWorkTypeStr(String workTypeStr) {
            this.workTypeStr = workTypeStr;
        }

        public void setRuleOutTime(String ruleOutTime) {
            this.ruleOutTime = ruleOutTime;
        }

        public void setHasOutAttend(boolean hasOutAttend) {
            this.hasOutAttend = hasOutAttend;
        }

        public void setTeamLeader(boolean teamLeader) {
            this.teamLeader = teamLeader;
        }

        public void setHasReplaceTeamLeader(boolean hasReplaceTeamLeader) {
            this.hasReplaceTeamLeader = hasReplaceTeamLeader;
        }

        public void setHasPhoneAttend(boolean hasPhoneAttend) {
            this.hasPhoneAttend = hasPhoneAttend;
        }


    }
}
