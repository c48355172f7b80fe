/*
 * Request body for creating a personal project: its name, address, area code and the text form of
 * that code, an attendance point with a name, coordinates and range, and the in and out times. It
 * has only setters, so it is built field by field and read through serialization.
 */
package com.solravio.jtg.mggz.entity;

public class CreatePersonalProjectBean {

    private String address;
    private String areaCode;
    private String areaCodeStr;
    private String attendName;
    /**
     * Kept as a string here, while CurrentProjectResponse reads attendRange as an int.
     */
    private String attendRange;
    private String inTime;
    /**
     * lat and lng are primitive doubles, so they stay 0.0 until they are set.
     */
    private double lat;
    private double lng;
    private String name;
    private String outTime;
    private String spotName;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public void setAttendName(String attendName) {
        this.attendName = attendName;
    }

    public void setAttendRange(String attendRange) {
        this.attendRange = attendRange;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }
}
