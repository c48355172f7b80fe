/*
 * Holds a result flag, a code, a message and a list of DataBean entries as its own fields rather
 * than through BaseResponse. Each DataBean pairs a project and a team by jid and name, and carries
 * period fields and a workerNumber as untyped values. It also keeps a hasCheck flag that is set
 * from outside. DataBean feeds a pickerview wheel by returning projectName as its label, and it is
 * Serializable, so whole entries can be written out by Java serialization.
 */
package com.solravio.jtg.mggz.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * 签到的项目列表
 */
@SuppressWarnings("unused")
public class SalesSignProjectListResponse {

    /**
     * result : true
     * code : 0
     * msg : null
     */

    private boolean result;
    private int code;
    private Object msg;
    private List<DataBean> data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Java serialization writes every non-transient field, hasCheck included. The Object fields
     * must hold serializable values at run time, or writing throws NotSerializableException.
     */
    public static class DataBean implements Serializable, IPickerViewData {
        /**
         * lastMonth : null
         * lastWeek : null
         * month : null
         * projectJid : 14bf9526642a4fc8bb75332912c77b65
         * teamJid : f535a975f52f430b96f030d978b6fb74
         * today : null
         * week : null
         * workerNumber : null
         */

        private Object lastMonth;
        /**
         * lastMonth, lastWeek, month, today, week and workerNumber are Object, so they keep
         * whatever type is set. Check the type before casting.
         */
        private Object lastWeek;
        private Object month;
        private String projectJid;
        private String projectName;
        private String teamJid;
        private String teamName;
        private Object today;
        private Object week;
        private Object workerNumber;
        /**
         * 是否选中
         */
        private boolean hasCheck;

        public Object getLastMonth() {
            return lastMonth;
        }

        public Object getLastWeek() {
            return lastWeek;
        }

        public Object getMonth() {
            return month;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getTeamJid() {
            return teamJid;
        }

        public String getTeamName() {
            return teamName;
        }

        public Object getToday() {
            return today;
        }

        public Object getWeek() {
            return week;
        }

        public Object getWorkerNumber() {
            return workerNumber;
        }

        /**
         * hasCheck starts false and changes only through setHasCheck. Selection state therefore
         * lives on the entry and is lost if the list is replaced with fresh entries.
         */
        public boolean isHasCheck() {
            return hasCheck;
        }

        public void setHasCheck(boolean hasCheck) {
            this.hasCheck = hasCheck;
        }

        public void setLastMonth(Object lastMonth) {
            this.lastMonth = lastMonth;
        }

        public void setLastWeek(Object lastWeek) {
            this.lastWeek = lastWeek;
        }

        public void setMonth(Object month) {
            this.month = month;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setTeamJid(String teamJid) {
            this.teamJid = teamJid;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setToday(Object today) {
            this.today = today;
        }

        public void setWeek(Object week) {
            this.week = week;
        }

        public void setWorkerNumber(Object workerNumber) {
            this.workerNumber = workerNumber;
        }

        @Override
        public String getPickerViewText() {
            // The picker label is projectName alone, so two entries for the same project with
            // different teams show the same text. A null name gives a null label.
            return this.projectName;
        }
    }
}
