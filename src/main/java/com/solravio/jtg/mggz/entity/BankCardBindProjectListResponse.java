/*
 * Wraps a reply as an int code, an untyped message, a result flag and a list of DataBean rows.
 * Each row pairs a boolean with three strings, and every accessor stores or returns its value
 * unchanged.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class BankCardBindProjectListResponse {

    private int code;
    /**
     * Typed Object, so callers must check for null and test its type before using it as text.
     */
    private Object msg;
    private boolean result;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * hasBind is false both when false was stored and when it was never set, so the two cases
         * cannot be told apart here.
         */
        private boolean hasBind;
        private String projectJid;
        private String projectName;
        private String time;

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getTime() {
            return time;
        }

        public boolean isHasBind() {
            return hasBind;
        }

        public void setHasBind(boolean hasBind) {
            this.hasBind = hasBind;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
