/*
 * Models one page of a temporary-salary list by binding BaseResponse's type parameter to DataBean,
 * which holds the paging values current, pages, size and total, a searchCount flag, an untyped
 * orders list and the records for the page. Each RecordsBean row carries a jid, the project jid
 * and name, start, end and creation dates, payRoll, status, statusStr and type. Five row fields
 * are typed Object, so code that reads them has to check the runtime type before using one as
 * text.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * 临时工工薪列表 Response
 */
public class TemporarySalaryListResponse extends BaseResponse<TemporarySalaryListResponse.DataBean> {

    /**
     * The paging ints are independent fields; nothing here works out pages from total and size, so
     * with total 45 and size 10 pages holds whatever was set, not a computed 5.
     */
    public static class DataBean {

        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * orders is a List<?>, so its elements can only be read as Object, and nothing except null
         * can be added through this reference.
         */
        private List<?> orders;
        /**
         * records stays null until setRecords is called; the setter stores the list and the getter
         * returns that same object without copying it.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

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
         * corpName, createName, linkMan, linkPhone and workerPhone are typed Object, so turning
         * them into text needs an instanceof check or String.valueOf, and String.valueOf turns a
         * null into the text "null".
         */
        public static class RecordsBean {

            private Object corpName;
            private String createDate;
            private Object createName;
            private String endDate;
            private String jid;
            private Object linkMan;
            private Object linkPhone;
            /**
             * payRoll is a double with the usual binary rounding, so summing rows can give values
             * such as 0.30000000000000004 that need rounding before display.
             */
            private double payRoll;
            private String projectJid;
            private String projectName;
            private String startDate;
            /**
             * status and type are ints that read 0 when unset, and statusStr is stored separately
             * from status with no link between them.
             */
            private int status;
            private String statusStr;
            private int type;
            private Object workerPhone;

            public Object getCorpName() {
                return corpName;
            }

            public String getCreateDate() {
                return createDate;
            }

            public Object getCreateName() {
                return createName;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getJid() {
                return jid;
            }

            public Object getLinkMan() {
                return linkMan;
            }

            public Object getLinkPhone() {
                return linkPhone;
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

            public String getStartDate() {
                return startDate;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public int getType() {
                return type;
            }

            public Object getWorkerPhone() {
                return workerPhone;
            }

            public void setCorpName(Object corpName) {
                this.corpName = corpName;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateName(Object createName) {
                this.createName = createName;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public void setLinkMan(Object linkMan) {
                this.linkMan = linkMan;
            }

            public void setLinkPhone(Object linkPhone) {
                this.linkPhone = linkPhone;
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

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setWorkerPhone(Object workerPhone) {
                this.workerPhone = workerPhone;
            }
        }
    }
}
