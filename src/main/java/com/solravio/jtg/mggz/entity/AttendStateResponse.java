/*
 * Response for attendance state. It has a top-level code and result flag, an untyped msg, and a
 * DataBean with its own message, an integer result code and a list of attendance records. Each
 * WorkerAttendanceBean holds a time string, a direction code as a string, a jid and an int source
 * type.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class AttendStateResponse {

    /**
     * code : 200
     * data : {"msg":"已经完成一次考勤打卡","result":2,"workerAttendance":[{"attendTime":"2019-12-09  09:30:20","direction":"1","jid":"845698a9-d6bb-4773-aa26-59ac9b1b864f"},{"attendTime":"2019-12-09  09:30:20","direction":"2","jid":"83abb725-fa6e-4c84-ab50-ea959d2b6fcb"}]}
     * msg : null
     * result : true
     */

    private int code;
    private DataBean data;
    /**
     * msg is typed Object because the sample sends null. A value that does arrive has a runtime
     * type chosen by the parser, so check the type before casting it.
     */
    private Object msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * msg : 已经完成一次考勤打卡
         * result : 2
         * workerAttendance : [{"attendTime":"2019-12-09  09:30:20","direction":"1","jid":"845698a9-d6bb-4773-aa26-59ac9b1b864f"},{"attendTime":"2019-12-09  09:30:20","direction":"2","jid":"83abb725-fa6e-4c84-ab50-ea959d2b6fcb"}]
         */

        private String msg;
        /**
         * This int result is separate from the outer boolean result; the sample pairs the value 2
         * with its message.
         */
        private int result;
        private List<WorkerAttendanceBean> workerAttendance;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public List<WorkerAttendanceBean> getWorkerAttendance() {
            return workerAttendance;
        }

        public void setWorkerAttendance(List<WorkerAttendanceBean> workerAttendance) {
            this.workerAttendance = workerAttendance;
        }

        public static class WorkerAttendanceBean {
            /**
             * attendTime : 2019-12-09  09:30:20
             * direction : 1
             * jid : 845698a9-d6bb-4773-aa26-59ac9b1b864f
             */

            private String attendTime;
            /**
             * direction is a string code, "1" and "2" in the sample, so compare it as text rather
             * than as a number.
             */
            private String direction;
            private String jid;
            /**
             * attendSourceType does not appear in the sample and reads as 0 when absent.
             */
            private int attendSourceType;

            public String getAttendTime() {
                return attendTime;
            }

            public void setAttendTime(String attendTime) {
                this.attendTime = attendTime;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getJid() {
                return jid;
            }

            public void setJid(String jid) {
                this.jid = jid;
            }

            public int getAttendSourceType() {
                return attendSourceType;
            }

            public void setAttendSourceType(int attendSourceType) {
                this.attendSourceType = attendSourceType;
            }
        }
    }
}
