/*
 * Holds one page of salary records as plain fields. The class binds BaseResponse's type parameter
 * to the nested DataBean. DataBean carries the paging counters and a list of RecordsBean. Each
 * RecordsBean carries one salary row's amounts, month text and confirmation fields. There is no
 * logic: every member reads or writes a single field, so whatever fills these objects sets the
 * values and callers read them back unchanged.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * 工资详情
 */
public class SalaryDetailResponse extends BaseResponse<SalaryDetailResponse.DataBean> {


    /**
     * Static, so an instance can be created with no enclosing SalaryDetailResponse. Its int and
     * boolean fields start at 0 and false, so a page field that is never set reads as 0 rather
     * than showing as absent.
     */
    public static class DataBean {
        private int current;
        /**
         * Wildcard list: elements come back as Object, and the setter accepts a list of any
         * element type.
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
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this page. It is null until setRecords is called, so check it before iterating.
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
         * Amounts are doubles, so a whole amount such as 3000 reads back as 3000.0 when turned
         * into text with String.valueOf.
         */
        public static class RecordsBean {
            private String jid;
            private double planSalaryAmount;
            private String projectJid;
            private String reason;
            private double salaryAmount;
            private String salaryJid;
            private String salaryMonth;
            private String submitConfirmDate;
            private String text;
            /**
             * workerConfirmState is an int with no range check. A record built without it reports
             * 0, the same as one set to 0 explicitly.
             */
            private int workerConfirmState;
            private String workerConfirmTime;

            public String getJid() {
                return jid;
            }

            public double getPlanSalaryAmount() {
                return planSalaryAmount;
            }

            public String getProjectJid() {
                return projectJid;
            }

            public String getReason() {
                return reason;
            }

            public double getSalaryAmount() {
                return salaryAmount;
            }

            public String getSalaryJid() {
                return salaryJid;
            }

            public String getSalaryMonth() {
                return salaryMonth;
            }

            public String getSubmitConfirmDate() {
                return submitConfirmDate;
            }

            public String getText() {
                return text;
            }

            public int getWorkerConfirmState() {
                return workerConfirmState;
            }

            public String getWorkerConfirmTime() {
                return workerConfirmTime;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setPlanSalaryAmount(double planSalaryAmount) {
                this.planSalaryAmount = planSalaryAmount;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setSalaryAmount(double salaryAmount) {
                this.salaryAmount = salaryAmount;
            }

            public void setSalaryJid(String salaryJid) {
                this.salaryJid = salaryJid;
            }

            public void setSalaryMonth(String salaryMonth) {
                this.salaryMonth = salaryMonth;
            }

            public void setSubmitConfirmDate(String submitConfirmDate) {
                this.submitConfirmDate = submitConfirmDate;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setWorkerConfirmState(int workerConfirmState) {
                this.workerConfirmState = workerConfirmState;
            }

            public void setWorkerConfirmTime(String workerConfirmTime) {
                this.workerConfirmTime = workerConfirmTime;
            }
        }
    }
}
