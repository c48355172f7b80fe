/*
 * Models one page of projects by binding BaseResponse's type parameter to DataBean, which has the
 * same paging fields as the temporary-salary list (current, pages, size, total, searchCount and
 * orders) and a records list of RecordsBean rows, each holding a project jid, a project name and a
 * sort value.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * 临时工信息-可招项目列表
 */
public class TemporarySalaryProjectResponse extends BaseResponse<TemporarySalaryProjectResponse.DataBean> {

    public static class DataBean {

        private int current;
        private int pages;
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * orders is a List<?>, so its elements read back only as Object and nothing but null can
         * be added through this reference.
         */
        private List<?> orders;
        /**
         * records is null until setRecords is called, and getRecords returns the stored list
         * itself, so changes made through it show up in this bean.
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
         * sort is an int that reads 0 when unset; this class never orders the rows by it, so any
         * sorting by sort has to be done by the code that reads the list.
         */
        public static class RecordsBean {

            private String projectJid;
            private String projectName;
            private int sort;

            public String getProjectJid() {
                return projectJid;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getSort() {
                return sort;
            }

            public void setProjectJid(String projectJid) {
                this.projectJid = projectJid;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
