/*
 * Holds the values for one track upload: address, creation date, an eleQuantity reading,
 * coordinates, project jid and name, worker jid, and the hasOpenLocation and hasInRail flags, each
 * kept in a plain field with a getter and setter.
 */
package com.solravio.jtg.mggz.entity;

public class UploadTrackBean{

    private String address;
    private String createDate;
    private double eleQuantity;
    /**
     * lat and lng are boxed Double, unlike eleQuantity here and the primitive lat and lng in
     * SignParamBean, so they can be null when no position is set; assigning getLat() to a double
     * unboxes it and throws NullPointerException on null.
     */
    private Double lat;
    private Double lng;
    private String projectJid;
    private String projectName;
    private String workerJid;
    /**
     * Both flags are primitive booleans and read false until set.
     */
    private boolean hasOpenLocation;
    private boolean hasInRail;

    public String getAddress() {
        return address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public double getEleQuantity() {
        return eleQuantity;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public boolean isHasInRail() {
        return hasInRail;
    }

    public boolean isHasOpenLocation() {
        return hasOpenLocation;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEleQuantity(double eleQuantity) {
        this.eleQuantity = eleQuantity;
    }

    public void setHasInRail(boolean hasInRail) {
        this.hasInRail = hasInRail;
    }

    public void setHasOpenLocation(boolean hasOpenLocation) {
        this.hasOpenLocation = hasOpenLocation;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }
}
