/*
 * Detail of one make-up attendance request as the BaseResponse payload: the date, in and out
 * times, remark, audit time, examine type and failure message, all read-only.
 */
package com.solravio.jtg.mggz.entity;

public class MakeUpMessageResponse extends BaseResponse<MakeUpMessageResponse.DataBean> {

    public static class DataBean {

        private String attendDate;
        private String auditorTime;
        /**
         * Raw int status; MakeUpTimeListResponse also carries examineTypeStr, but this detail has
         * only the number.
         */
        private int examineType;
        private String failMsg;
        private String inTime;
        private String outTime;
        private String remark;

        public String getAttendDate() {
            return attendDate;
        }

        public String getAuditorTime() {
            return auditorTime;
        }

        public int getExamineType() {
            return examineType;
        }

        public String getFailMsg() {
            return failMsg;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getRemark() {
            return remark;
        }
    }
}
