/*
 * Bundles an attendance area as one Serializable object: a list of LatLng fence points, the
 * project's attendance spots, and a flag set alongside them. The no-argument constructor leaves
 * both lists null and the flag false; the other sets all three fields at once.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡区域
 * */
public class AttendRangeBean implements Serializable {
    /**
     * Java serialization of this object succeeds only if the LatLng and spot element types in
     * these lists are serializable too.
     */
    private List<LatLng> electricFenceList;
    private List<CurrentProjectResponse.DataBean.ProjectAttendSpotListBean> attendSpotList;
    private boolean hasAttendInElc;

    public List<CurrentProjectResponse.DataBean.ProjectAttendSpotListBean> getAttendSpotList() {
        return attendSpotList;
    }

    public List<LatLng> getElectricFenceList() {
        return electricFenceList;
    }

    public boolean isHasAttendInElc() {
        return hasAttendInElc;
    }

    public void setAttendSpotList(List<CurrentProjectResponse.DataBean.ProjectAttendSpotListBean> attendSpotList) {
        this.attendSpotList = attendSpotList;
    }

    public void setElectricFenceList(List<LatLng> electricFenceList) {
        this.electricFenceList = electricFenceList;
    }

    public void setHasAttendInElc(boolean hasAttendInElc) {
        this.hasAttendInElc = hasAttendInElc;
    }

    public AttendRangeBean() {
    }

    public AttendRangeBean(List<LatLng> electricFenceList, List<CurrentProjectResponse.DataBean.ProjectAttendSpotListBean> attendSpotList, boolean hasAttendInElc) {
        this.electricFenceList = electricFenceList;
        this.attendSpotList = attendSpotList;
        this.hasAttendInElc = hasAttendInElc;
    }
}
