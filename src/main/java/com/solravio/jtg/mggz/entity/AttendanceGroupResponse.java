/*
 * Wraps a reply as an int code, a String message, a result flag and a list of DataBean entries,
 * each carrying its own nested list of WorkerAttendListBean rows, giving two levels of lists. Only
 * the two nested classes implement Serializable. A single DataBean can therefore go through Java
 * serialization, while the outer response cannot. DataBean also keeps a checked flag that only its
 * own setter changes, alongside the values it receives.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

public class AttendanceGroupResponse {

    private int code;
    private List<DataBean> data;
    private String msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean implements Serializable{

        /**
         * countNumber is never checked against the size of workerAttendList, so the two can
         * differ.
         */
        private int countNumber;
        private String headImgUrl;
        private String projectUid;
        /**
         * ruleInTime and ruleOutTime are unparsed strings, so their format and order are whatever
         * the caller stored.
         */
        private String ruleInTime;
        private String ruleOutTime;
        private String teamUid;
        /**
         * The getter returns this list itself, so changes a caller makes through it show in the
         * bean; null until set.
         */
        private List<WorkerAttendListBean> workerAttendList;
        private String workerName;
        private String workerUid;
        /**
         * The field is named mIsChecked, but the accessors are isChecked and setChecked, so by
         * JavaBeans naming the property is checked. Tools that bind by field name and tools that
         * bind by accessor therefore see different names. The flag is false on a new instance.
         */
        private boolean mIsChecked;

        public int getCountNumber() {
            return countNumber;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getProjectUid() {
            return projectUid;
        }

        public String getRuleInTime() {
            return ruleInTime;
        }

        public String getRuleOutTime() {
            return ruleOutTime;
        }

        public String getTeamUid() {
            return teamUid;
        }

        public List<WorkerAttendListBean> getWorkerAttendList() {
            return workerAttendList;
        }

        public String getWorkerName() {
            return workerName;
        }

        public String getWorkerUid() {
            return workerUid;
        }

        public boolean isChecked() {
            return mIsChecked;
        }

        public void setChecked(boolean checked) {
            mIsChecked = checked;
        }

        public void setCountNumber(int countNumber) {
            this.countNumber = countNumber;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setProjectUid(String projectUid) {
            this.projectUid = projectUid;
        }

        public void setRuleInTime(String ruleInTime) {
            this.ruleInTime = ruleInTime;
        }

        public void setRuleOutTime(String ruleOutTime) {
            this.ruleOutTime = ruleOutTime;
        }

        public void setTeamUid(String teamUid) {
            this.teamUid = teamUid;
        }

        public void setWorkerAttendList(List<WorkerAttendListBean> workerAttendList) {
            this.workerAttendList = workerAttendList;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        public void setWorkerUid(String workerUid) {
            this.workerUid = workerUid;
        }

        public static class WorkerAttendListBean implements Serializable{

            private String attendDate;
            private int attendSourceType;
            private String firstInTime;
            private String lastOutTime;
            /**
             * Stored apart from lastOutTime; neither setter reads or updates the other field.
             */
            private String lastOutTimeOfAutoSing;

            public String getAttendDate() {
                return attendDate;
            }

            public int getAttendSourceType() {
                return attendSourceType;
            }

            public String getFirstInTime() {
                return firstInTime;
            }

            public String getLastOutTime() {
                return lastOutTime;
            }

            public String getLastOutTimeOfAutoSing() {
                return lastOutTimeOfAutoSing;
            }

            public void setAttendDate(String attendDate) {
                this.attendDate = attendDate;
            }

            public void setAttendSourceType(int attendSourceType) {
                this.attendSourceType = attendSourceType;
            }

            public void setFirstInTime(String firstInTime) {
                this.firstInTime = firstInTime;
            }

            public void setLastOutTime(String lastOutTime) {
                this.lastOutTime = lastOutTime;
            }

            public void setLastOutTimeOfAutoSing(String lastOutTimeOfAutoSing) {
                this.lastOutTimeOfAutoSing = lastOutTimeOfAutoSing;
            }
        }
    }
}
