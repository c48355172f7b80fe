/*
 * Write-only request model for a project: callers fill in address, area, coordinates, picture and
 * voice entries through setters, and nothing in this class reads them back.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class FreeProjectBean {

    private String address;
    private String areaCode;
    private String areaCodeStr;
    /**
     * lat and lng are meant in the system named by projectCoordType, so set all three together.
     */
    private double lat;
    private double lng;
    private String picture;
    private String projectCoordType;
    /**
     * Stored by reference as passed, so later changes to the caller's list show up here.
     */
    private List<VoiceBean> voiceList;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaCodeStr(String areaCodeStr) {
        this.areaCodeStr = areaCodeStr;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProjectCoordType(String projectCoordType) {
        this.projectCoordType = projectCoordType;
    }

    public void setVoiceList(List<VoiceBean> voiceList) {
        this.voiceList = voiceList;
    }
}
