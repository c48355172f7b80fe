/*
 * Describes one project entry inside a generic response. The class binds BaseResponse's type
 * parameter to its nested DataBean, whose fields are filled and read through plain accessors.
 * DataBean does no checks or conversions, so the string times, the double payRoll and the flags
 * pass through exactly as set.
 */
package com.solravio.jtg.mggz.entity;

/**
 * Whatever BaseResponse holds of its type parameter is a ChooseProjectResponse.DataBean here.
 */
public class ChooseProjectResponse extends BaseResponse<ChooseProjectResponse.DataBean> {

    /**
     * Flat record of project, team and contractor fields; every accessor is a direct read or
     * write.
     */
    public static class DataBean {

        private String contractorCorpCode;
        private String contractorCorpName;
        private String corpCode;
        /**
         * Typed Object, unlike the string Jid fields, so a caller must check its type before
         * casting.
         */
        private Object corpJid;
        private String corpName;
        /**
         * entryTime and exitTime are unparsed strings; nothing checks that exitTime follows
         * entryTime or is present at all.
         */
        private String entryTime;
        private String exitTime;
        /**
         * hasSelect and onJob default to false, so an absent value reads the same as an explicit
         * false.
         */
        private boolean hasSelect;
        private boolean onJob;
        /**
         * Stored as a double, so binary rounding applies. For example, 0.1 plus 0.2 yields
         * 0.30000000000000004 in Java, and callers summing or comparing amounts must round.
         */
        private double payRoll;
        private String projectAddress;
        private String projectJid;
        private String projectName;
        private String projectWorkerJid;
        /**
         * ruleInTime and ruleOutTime are stored as text and never parsed or compared here.
         */
        private String ruleInTime;
        private String ruleOutTime;
        /**
         * Plain int, 0 until set; nothing here restricts its values.
         */
        private int state;
        private String teamJid;
        private String teamLeaderName;
        /**
         * Kept as a string with no format or length check.
         */
        private String teamLeaderPhone;
        private String teamName;

        public String getContractorCorpCode() {
            return contractorCorpCode;
        }

        public void setContractorCorpCode(String contractorCorpCode) {
            this.contractorCorpCode = contractorCorpCode;
        }

        public String getContractorCorpName() {
            return contractorCorpName;
        }

        public void setContractorCorpName(String contractorCorpName) {
            this.contractorCorpName = contractorCorpName;
        }

        public String getCorpCode() {
            return corpCode;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode;
        }

        public Object getCorpJid() {
            return corpJid;
        }

        public void setCorpJid(Object corpJid) {
            this.corpJid = corpJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getExitTime() {
            return exitTime;
        }

        public void setExitTime(String exitTime) {
            this.exitTime = exitTime;
        }

        /**
         * Returns the stored flag, false when never set.
         */
        public boolean isHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(boolean hasSelect) {
            this.hasSelect = hasSelect;
        }

        public boolean isOnJob() {
            return onJob;
        }

        public void setOnJob(boolean onJob) {
            this.onJob = onJob;
        }

        public double getPayRoll() {
            return payRoll;
        }

        public void setPayRoll(double payRoll) {
            this.payRoll = payRoll;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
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

        public String getProjectWorkerJid() {
            return projectWorkerJid;
        }

        public void setProjectWorkerJid(String projectWorkerJid) {
            this.projectWorkerJid = projectWorkerJid;
        }

        public String getRuleInTime() {
            return ruleInTime;
        }

        public void setRuleInTime(String ruleInTime) {
            this.ruleInTime = ruleInTime;
        }

        public String getRuleOutTime() {
            return ruleOutTime;
        }

        public void setRuleOutTime(String ruleOutTime) {
            this.ruleOutTime = ruleOutTime;
        }

        public int getState() {
            return state;
        }

        /**
         * Accepts any int, including negatives, with no range check.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public String getTeamLeaderName() {
            return teamLeaderName;
        }

        public void setTeamLeaderName(String teamLeaderName) {
            this.teamLeaderName = teamLeaderName;
        }

        public String getTeamLeaderPhone() {
            return teamLeaderPhone;
        }

        public void setTeamLeaderPhone(String teamLeaderPhone) {
            this.teamLeaderPhone = teamLeaderPhone;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
