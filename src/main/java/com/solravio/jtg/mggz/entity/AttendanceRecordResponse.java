/*
 * Declares the nested DataBean, which is passed as the type argument to BaseResponse. Each
 * DataBean holds a message, an int result and a list of WorkerAttendanceBean rows, each row made
 * of three strings with plain accessors.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

/**
 * 打卡记录
 */
public class AttendanceRecordResponse extends BaseResponse<AttendanceRecordResponse.DataBean>{

    public static class DataBean {
        private String msg;
        /**
         * Here result is an int, whereas the sibling response classes use a boolean, so 0 is both
         * the default and a storable value.
         */
        private int result;
        private List<WorkerAttendanceBean> workerAttendance;

        public String getMsg() {
            return msg;
        }

        public int getResult() {
            return result;
        }

        public List<WorkerAttendanceBean> getWorkerAttendance() {
            return workerAttendance;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setWorkerAttendance(List<WorkerAttendanceBean> workerAttendance) {
            this.workerAttendance = workerAttendance;
        }

        public static class WorkerAttendanceBean {

            private String attendTime;
            private String direction;
            private String uid;

            public String getAttendTime() {
                return attendTime;
            }

            public String getDirection() {
                return direction;
            }

            public String getUid() {
                return uid;
            }

            public void setAttendTime(String attendTime) {
                this.attendTime = attendTime;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }
}
