/*
 * Holds 27 private fields, each read and written through a plain getter and setter pair that
 * stores or returns the value as given. There is no validation, conversion, copying or cross-field
 * rule. Fields that are never set keep Java defaults: null for strings, 0 for the numbers and
 * false for the booleans.
 */
package com.solravio.jtg.mggz.entity;

/**
 * 考勤记录的Bean
 */
public class AttendanceBean {

    private String address;
    private int attendSourceType;
    /**
     * Times and dates here are plain strings that are never parsed or checked. Comparing two of
     * them with compareTo orders them by characters, which matches time order only if both use one
     * fixed-width format.
     */
    private String attendTime;
    private String attendType;
    private String channel;
    private String createDate;
    private String createId;
    /**
     * Kept as free text; inDirection and outDirection are separate fields that this class never
     * derives from it or writes back into it.
     */
    private String direction;
    /**
     * Defaults to 0.0 when never set, which a reader cannot tell apart from a stored zero.
     */
    private double eleQuantity;
    /**
     * Like every boolean here, this is false both when it was never set and when false was stored.
     */
    private boolean hasInRail;
    private boolean hasOpenLocation;
    private String headImgUrl;
    private String imgBase64;
    private String imgUrl;
    /**
     * inDirection and outDirection are independent flags: nothing stops both being true, or both
     * false, at the same time.
     */
    private boolean inDirection;
    private String jid;
    /**
     * lat and lng are int fields, so only whole numbers are kept. A caller holding a fractional
     * coordinate must convert it first, and a plain cast truncates, turning 30.67 into 30.
     */
    private int lat;
    private int lng;
    private boolean outDirection;
    private String projectJid;
    private String teamJid;
    private String teamName;
    private String type;
    private String workerJid;
    private String workerName;
    private String workerPhone;
    private String workerTypeStr;

    public String getAddress() {
        return address;
    }

    public int getAttendSourceType() {
        return attendSourceType;
    }

    public String getAttendTime() {
        return attendTime;
    }

    public String getAttendType() {
        return attendType;
    }

    public String getChannel() {
        return channel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateId() {
        return createId;
    }

    public String getDirection() {
        return direction;
    }

    public double getEleQuantity() {
        return eleQuantity;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getImgBase64() {
        return imgBase64;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJid() {
        return jid;
    }

    public int getLat() {
        return lat;
    }

    public int getLng() {
        return lng;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getType() {
        return type;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public String getWorkerTypeStr() {
        return workerTypeStr;
    }

    /**
     * The getter uses an is prefix on a has field, so under JavaBeans naming the property is
     * hasInRail, matching the field; isHasOpenLocation follows the same pattern.
     */
    public boolean isHasInRail() {
        return hasInRail;
    }

    public boolean isHasOpenLocation() {
        return hasOpenLocation;
    }

    public boolean isInDirection() {
        return inDirection;
    }

    public boolean isOutDirection() {
        return outDirection;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttendSourceType(int attendSourceType) {
        this.attendSourceType = attendSourceType;
    }

    public void setAttendTime(String attendTime) {
        this.attendTime = attendTime;
    }

    public void setAttendType(String attendType) {
        this.attendType = attendType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setDirection(String direction) {
        this.direction = direction;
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

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInDirection(boolean inDirection) {
        this.inDirection = inDirection;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public void setLng(int lng) {
        this.lng = lng;
    }

    public void setOutDirection(boolean outDirection) {
        this.outDirection = outDirection;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public void setWorkerTypeStr(String workerTypeStr) {
        this.workerTypeStr = workerTypeStr;
    }
}
