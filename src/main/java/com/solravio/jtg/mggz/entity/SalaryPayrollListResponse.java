/*
 * Carries one page of payroll rows as plain fields. The class binds BaseResponse's type parameter
 * to the nested DataBean, and DataBean holds the paging counters plus a list of RecordsBean. Each
 * RecordsBean carries workerJid and projectJid along with bank fields, entry and exit time, team
 * leader fields and salary figures. Salary values appear twice per row: once as Object fields and
 * once as double fields whose names end in Num. The two are set independently, and every member
 * reads or writes one field with no conversion between them.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * 点工管理
 */
public class SalaryPayrollListResponse extends BaseResponse<SalaryPayrollListResponse.DataBean> {


    /**
     * Static nested type, so it is built with no outer instance. Its ints and boolean read 0 and
     * false until set.
     */
    public static class DataBean {
        private int current;
        /**
         * The wildcard list returns elements as Object and accepts a list of any element type.
         */
        private List<?> orders;
        private int pages;
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        private int total;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, so callers share it with this page. It is null until
         * set.
         */
        public List<RecordsBean> getRecords() {
            return records;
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

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Every field here is stored exactly as set; no getter converts, trims or defaults a
         * value.
         */
        public static class RecordsBean {
            /**
             * bankCardNumber : null
             * bankName : null
             * bankSettleTime : null
             * entryTime : 2019-12-07 00:00
             * exitTime : 9999-12-31
             * jid : 71d435e7da86431c4aca74630dead6a8
             * laborSubcontract : LP1907120036
             * notPayAmountNum : 0
             * onJob : 1
             * planSalaryAmount : null
             * projectJid : 14bf9526642a4fc8bb75332912c77b65
             * salaryAmount : null
             * salaryAmountNum : 0
             * salaryJid : null
             * salaryMonth : null
             * workerJid : f535a975f52f430b96f030d978b6fb74
             */

            private Object bankCardNumber;
            /**
             * Bank fields are typed Object, so they hold whatever was set, including null. Cast
             * only after checking the runtime type.
             */
            private Object bankName;
            private Object bankSettleTime;
            private String contractorCorpName;
            /**
             * entryTime and exitTime are raw strings with no parsing, so two rows may use
             * different formats. Ordering rows by time needs parsing by the caller.
             */
            private String entryTime;
            private String exitTime;
            /**
             * jid is the row's own String field, separate from projectJid and workerJid; nothing
             * here links or compares them.
             */
            private String jid;
            private String laborSubcontract;
            /**
             * notPayAmountNum and salaryAmountNum are doubles that read 0.0 when unset, so an
             * unset figure and a real zero look the same.
             */
            private double notPayAmountNum;
            /**
             * onJob is a plain int with no range check; this class does not define what its values
             * mean.
             */
            private int onJob;
            /**
             * planSalaryAmount and salaryAmount are Object, unlike the Num doubles. Setting one
             * does not change the other, so a row can carry a null salaryAmount beside a
             * salaryAmountNum of 0.0.
             */
            private Object planSalaryAmount;
            private String projectJid;
            private String projectName;
            private Object salaryAmount;
            /**
             * Example: a row set with salaryAmountNum 1500 and salaryAmount never set returns
             * 1500.0 from getSalaryAmountNum and null from getSalaryAmount.
             */
            private double salaryAmountNum;
            private Object salaryJid;
            private Object salaryMonth;
            /**
             * teamLeader is Object while teamLeaderPhone is a String; each is set on its own.
             */
            private Object teamLeader;
            private String teamLeaderPhone;
            private String workerJid;

            public Object getBankCardNumber() {
                return bankCardNumber;
            }

            public Object getBankName() {
                return bankName;
            }

            public Object getBankSettleTime() {
                return bankSettleTime;
            }

            public String getContractorCorpName() {
                return contractorCorpName;
            }

            public String getEntryTime() {
                return entryTime;
            }

            public String getExitTime() {
                return exitTime;
            }

            public String getJid() {
                return jid;
            }

            public String getLaborSubcontract() {
                return laborSubcontract;
            }

            public double getNotPayAmountNum() {
                return notPayAmountNum;
            }

            public int getOnJob() {
                return onJob;
            }

            public Object getPlanSalaryAmount() {
                return planSalaryAmount;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public Object getSalaryAmount() {
                return salaryAmount;
            }

            public double getSalaryAmountNum() {
                return salaryAmountNum;
            }

            public Object getSalaryJid() {
                return salaryJid;
            }

            public Object getSalaryMonth() {
                return salaryMonth;
            }

            public Object getTeamLeader() {
                return teamLeader;
            }

            public String getTeamLeaderPhone() {
                return teamLeaderPhone;
            }

            public String getWorkerJid() {
                return workerJid;
            }

            public void setBankCardNumber(Object bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public void setBankSettleTime(Object bankSettleTime) {
                this.bankSettleTime = bankSettleTime;
            }

            public void setContractorCorpName(String contractorCorpName) {
                this.contractorCorpName = contractorCorpName;
            }

            public void setEntryTime(String entryTime) {
                this.entryTime = entryTime;
            }

            public void setExitTime(String exitTime) {
                this.exitTime = exitTime;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setLaborSubcontract(String laborSubcontract) {
                this.laborSubcontract = laborSubcontract;
            }

            public void setNotPayAmountNum(double notPayAmountNum) {
                this.notPayAmountNum = notPayAmountNum;
            }

            public void setOnJob(int onJob) {
                this.onJob = onJob;
            }

            public void setPlanSalaryAmount(Object planSalaryAmount) {
                this.planSalaryAmount = planSalaryAmount;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;

            }

            public void setSalaryAmount(Object salaryAmount) {
                this.salaryAmount = salaryAmount;
            }

            public void setSalaryAmountNum(double salaryAmountNum) {
                this.salaryAmountNum = salaryAmountNum;
            }

            public void setSalaryJid(Object salaryJid) {
                this.salaryJid = salaryJid;
            }

            public void setSalaryMonth(Object salaryMonth) {
                this.salaryMonth = salaryMonth;
            }

            public void setTeamLeader(Object teamLeader) {
                this.teamLeader = teamLeader;
            }

            public void setTeamLeaderPhone(String teamLeaderPhone) {
                this.teamLeaderPhone = teamLeaderPhone;
            }

            public void setWorkerJid(String workerJid) {
                this.workerJid = workerJid;
            }
        }
    }
}
