/*
 * Carries one page of records as plain fields. The class binds BaseResponse's type parameter to
 * the nested DataBean, which holds the paging counters, an orders list and a list of RecordsBean.
 * Each RecordsBean has apply and approved date text, content, name, a jid and a payRollDay value.
 * All members are getters and setters over single fields.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * 验证工资
 */
@SuppressWarnings("unused")
public class SalaryNotConfirmListResponse extends BaseResponse<SalaryNotConfirmListResponse.DataBean> {

    /**
     * Page counters are ints that read 0 until set, so an empty page and an unset one look alike.
     */
    public static class DataBean {
        /**
         * current : 1
         * orders : []
         * pages : 0
         * searchCount : false
         * size : 10
         * total : 0
         */

        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        private List<?> orders;
        /**
         * getRecords returns this list itself, not a copy. It is null until setRecords runs, so
         * check for null before iterating.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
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

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * applyDate : null
             * approvedDate : null
             * jid : 4
             * payRollDay : 30
             */

            private String applyDate;
            /**
             * Both date fields are raw strings and may be null; nothing here parses them.
             */
            private String approvedDate;
            private String content;
            /**
             * jid is Object, so it keeps whatever type it was given. Compare it with equals or
             * check its type before casting, rather than assuming a String.
             */
            private Object jid;
            private String name;
            /**
             * payRollDay is a double, so a value of 30 reads back as 30.0 when printed with
             * String.valueOf.
             */
            private double payRollDay;

            public String getApplyDate() {
                return applyDate;
            }

            public String getApprovedDate() {
                return approvedDate;
            }

            public String getContent() {
                return content;
            }

            public Object getJid() {
                return jid;
            }

            public String getName() {
                return name;
            }

            public double getPayRollDay() {
                return payRollDay;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
            }

            public void setApprovedDate(String approvedDate) {
                this.approvedDate = approvedDate;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setJid(Object jid) {
                this.jid = jid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPayRollDay(double payRollDay) {
                this.payRollDay = payRollDay;
            }
        }
    }
}
