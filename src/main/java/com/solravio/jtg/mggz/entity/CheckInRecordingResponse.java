/*
 * A response whose data is a list of attendance records, each with a time, a direction and a
 * source type. last is not only read but can be set on the client.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class CheckInRecordingResponse extends BaseResponse<List<CheckInRecordingResponse.DataBean>> {

    public static class DataBean {

        private int attendSourceType;
        private String attendTime;
        private String direction;
        private boolean last;

        public int getAttendSourceType() {
            return attendSourceType;
        }

        public String getAttendTime() {
            return attendTime;
        }

        public String getDirection() {
            return direction;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
