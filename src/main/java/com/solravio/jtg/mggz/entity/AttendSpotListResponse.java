/*
 * Response with a status code, a message, a result flag and a list of attendance spots. Each spot
 * holds a range, coordinates, a project reference, a name, a coordinate type string and a local
 * isCheck flag. A spot can be passed between Android components either as Serializable or as
 * Parcelable.
 */
package com.solravio.jtg.mggz.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class AttendSpotListResponse {

    /**
     * code : 200
     * data : [{"attendRange":10,"jid":"99474f026d67461fba100931cecbb79b","lat":0,"lng":0,"projectJid":"31231b7611f34a0b9245575ffc61ecb4","spotName":"xmzx051301"}]
     * msg :
     * result : true
     */

    private int code;
    private String msg;
    private boolean result;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The Parcelable path writes all eight fields of the class, so a spot rebuilt from a parcel
     * equals the one written, including its isCheck state.
     */
    public static class DataBean implements Serializable, Parcelable {
        /**
         * attendRange : 10
         * jid : 99474f026d67461fba100931cecbb79b
         * lat :
         * lng :
         * projectJid : 31231b7611f34a0b9245575ffc61ecb4
         * spotName : xmzx051301
         * spotCoordType: 0百度地图1GPS
         */

        private int attendRange;
        private String jid;
        private double lat;
        private double lng;
        private String projectJid;
        private String spotName;
        private String spotCoordType;
        /**
         * isCheck is absent from the sample response, so after parsing it stays false until it is
         * set locally.
         */
        private boolean isCheck;

        /**
         * Reads must mirror writeToParcel field for field: three strings, then lng before lat,
         * then attendRange, then the check byte, then spotCoordType. Any reordering shifts every
         * later value.
         */
        protected DataBean(Parcel in) {
            jid = in.readString();
            projectJid = in.readString();
            spotName = in.readString();
            lng = in.readDouble();
            lat = in.readDouble();
            attendRange = in.readInt();
            // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
            isCheck = in.readByte()!=0;
            spotCoordType = in.readString();
        }

        /**
         * CREATOR is the static field Android uses to rebuild DataBean objects from a parcel and
         * to size arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getAttendRange() {
            return attendRange;
        }

        public void setAttendRange(int attendRange) {
            this.attendRange = attendRange;
        }

        public String getJid() {
            return jid;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public String getSpotName() {
            return spotName;
        }

        public void setSpotName(String spotName) {
            this.spotName = spotName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getSpotCoordType() {
            return spotCoordType;
        }

        public void setSpotCoordType(String spotCoordType) {
            this.spotCoordType = spotCoordType;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(jid);
            parcel.writeString(projectJid);
            parcel.writeString(spotName);
            // Example: a spot with lng 116.4 and lat 39.9 writes 116.4 first. A reader that took
            // lat first would swap the two coordinates.
            parcel.writeDouble(lng);
            parcel.writeDouble(lat);
            parcel.writeInt(attendRange);
            parcel.writeByte((byte) (isCheck ? 1 : 0));
            parcel.writeString(spotCoordType);
        }
    }
}
