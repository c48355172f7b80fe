/*
 * Carries a project list response made of a code, a result flag, an untyped msg and a DataBean.
 * The DataBean holds counters, a flag and a list of RecordsBean, where each RecordsBean describes
 * one project with its corporations, team, pay, state and rule times. The classes only store and
 * return what they are given, and no field is derived from another, so the counters, flags and
 * record list can disagree without any error here.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class ProjectListResponse {

    /**
     * code and result are stored separately and never compared, so code 0 with result true, or the
     * reverse, are both kept as given.
     */
    private int code;
    private boolean result;
    private DataBean data;
    /**
     * Typed Object, unlike the String msg in ProjectWorkerResponse and
     * ProjectBindBankCardListResponse, so a caller must check its runtime type or use toString
     * before showing it as text.
     */
    private Object msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getMsg() {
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

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {

        private int current;
        private int pages;
        private int size;
        private int total;
        private boolean searchCount;
        private List<?> orders;
        /**
         * Null until set: records set through setRecords with an empty list read back as empty,
         * while records never set read back as null.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        /**
         * pages is not computed from total and size. For example, with total 25 and size 10 it
         * holds whatever was set, not 3, so code that needs a page count relies on the stored
         * value having been filled consistently.
         */
        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * A primitive double, so a record built without it reads 0.0 and cannot tell an unset
             * pay from a zero one.
             */
            private double payRoll;
            private String contractorCorpCode;
            private String corpName;
            /**
             * A mutable flag that starts false. setHasSelect changes it on the record object
             * itself, so every holder of the same RecordsBean sees the new value.
             */
            private boolean hasSelect;
            /**
             * exitTime and entryTime are typed Object while ruleInTime and ruleOutTime are
             * Strings, so the Object pair needs a runtime type check before it is formatted.
             */
            private Object exitTime;
            private Object entryTime;
            private String contractorCorpName;
            private String projectWorkerJid;
            private String teamName;
            private String projectAddress;
            /**
             * Reads 0 when never set; no set of valid state values is checked in this class.
             */
            private int state;
            private String corpCode;
            private String ruleInTime;
            /**
             * ruleInTime and ruleOutTime are kept as raw strings with no parsing or ordering
             * between them, so an out time earlier than the in time is stored without complaint.
             */
            private String ruleOutTime;
            private String corpJid;
            private String projectName;
            private String projectJid;
            private boolean onJob;
            private String teamJid;

            public String getContractorCorpCode() {
                return contractorCorpCode;
            }

            public String getContractorCorpName() {
                return contractorCorpName;
            }

            public String getCorpCode() {
                return corpCode;
            }

            public String getCorpJid() {
                return corpJid;
            }

            public String getCorpName() {
                return corpName;
            }

            public Object getEntryTime() {
                return entryTime;
            }

            public Object getExitTime() {
                return exitTime;
            }

            public double getPayRoll() {
                return payRoll;
            }

            public String getProjectAddress() {
                return projectAddress;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectWorkerJid() {
                return projectWorkerJid;
            }

            public String getRuleInTime() {
                return ruleInTime;
            }

            public String getRuleOutTime() {
                return ruleOutTime;
            }

            public int getState() {
                return state;
            }

            public String getTeamJid() {
                return teamJid;
            }

            public String getTeamName() {
                return teamName;
            }

            public boolean isHasSelect() {
                return hasSelect;
            }

            public boolean isOnJob() {
                return onJob;
            }

            public void setContractorCorpCode(String contractorCorpCode) {
                this.contractorCorpCode = contractorCorpCode;
            }

            public void setContractorCorpName(String contractorCorpName) {
                this.contractorCorpName = contractorCorpName;
            }

            public void setCorpCode(String corpCode) {
                this.corpCode = corpCode;
            }

            public void setCorpJid(String corpJid) {
                this.corpJid = corpJid;
            }

            public void setCorpName(String corpName) {
                this.corpName = corpName;
            }

            public void setEntryTime(Object entryTime) {
                this.entryTime = entryTime;
            }

            public void setExitTime(Object exitTime) {
                this.exitTime = exitTime;
            }

            public void setHasSelect(boolean hasSelect) {
                this.hasSelect = hasSelect;
            }

            public void setOnJob(boolean onJob) {
                this.onJob = onJob;
            }

            public void setPayRoll(double payRoll) {
                this.payRoll = payRoll;
            }

            public void setProjectAddress(String projectAddress) {
                this.projectAddress = projectAddress;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectWorkerJid(String projectWorkerJid) {
                this.projectWorkerJid = projectWorkerJid;
            }

            public void setRuleInTime(String ruleInTime) {
                this.ruleInTime = ruleInTime;
            }

            public void setRuleOutTime(String ruleOutTime) {
                this.ruleOutTime = ruleOutTime;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTeamJid(String teamJid) {
                this.teamJid = teamJid;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }
        }
    }
}
