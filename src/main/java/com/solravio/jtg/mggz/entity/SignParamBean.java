/*
 * Carries the values for one sign-in or sign-out: attendance time and type codes, channel,
 * direction, the image as a URL or as Base64 text, coordinates, the project, team and worker jids
 * with the worker's name, an eleQuantity reading, two location flags and an address. There are two
 * constructors, an empty one and one that fills only the direction and the three jids, and every
 * other field is filled through its setter. toString writes out every field, so it is the one
 * place where the whole state shows at once.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

/**
 * 签到签退参数
 */
public class SignParamBean implements Serializable {

    /**
     * attendSourceType and type are ints and read 0 until set, while attendType is a String and
     * reads null, so a check for "not set" differs between these fields.
     */
    private int attendSourceType;
    private String attendTime;
    private String attendType;
    private String channel;
    private String direction;
    private String imgUrl;
    private String jid;
    /**
     * lat and lng are primitive doubles and read 0.0 when never set, so an unfilled position
     * cannot be told apart from a real one at 0,0.
     */
    private double lat;
    private double lng;
    private String projectJid;
    private String teamJid;
    private String workerJid;
    private String workerName;
    private int type;
    private double eleQuantity;
    /**
     * Both flags are primitive booleans, so a bean that never had them set reports false for each.
     */
    private boolean hasInRail;
    private boolean hasOpenLocation;
    /**
     * imgBase64 holds the image as text, and toString embeds it whole, so the printed form of a
     * bean grows with the size of the image.
     */
    private String imgBase64;
    private String address;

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

    public String getDirection() {
        return direction;
    }

    public double getEleQuantity() {
        return eleQuantity;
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

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public int getType() {
        return type;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public String getWorkerName() {
        return workerName;
    }

    public boolean isHasInRail() {
        return hasInRail;
    }

    public boolean isHasOpenLocation() {
        return hasOpenLocation;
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

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Builds a brace-enclosed list of name=value pairs in field order, with String values wrapped
     * in single quotes and numbers and booleans printed bare. A null String prints as the text
     * null, because string concatenation turns null into "null": new SignParamBean("in", "p1",
     * "t1", "w1").toString() starts with {attendSourceType=0, attendTime='null',
     * attendType='null'.
     */
    @Override
    public String toString() {
        return "{" +
                "attendSourceType=" + attendSourceType +
                ", attendTime='" + attendTime + '\'' +
                ", attendType='" + attendType + '\'' +
                ", channel='" + channel + '\'' +
                ", direction='" + direction + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", jid='" + jid + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", projectJid='" + projectJid + '\'' +
                ", teamJid='" + teamJid + '\'' +
                ", workerJid='" + workerJid + '\'' +
                ", workerName='" + workerName + '\'' +
                ", type=" + type +
                ", eleQuantity=" + eleQuantity +
                ", hasInRail=" + hasInRail +
                ", hasOpenLocation=" + hasOpenLocation +
                ", imgBase64='" + imgBase64 + '\'' +
                ", address='" + address + '\'' +
                '}';
    }

    /**
     * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
     * explicit empty constructor keeps new SignParamBean() available, with every field left at its
     * default.
     */
    public SignParamBean(){}

    /**
     * Sets only direction, projectJid, teamJid and workerJid; everything else stays at its
     * default, so lat and lng read 0.0, attendTime and imgBase64 read null, and both flags read
     * false until their setters are called.
     */
    public SignParamBean(String direction, String projectJid, String teamJid, String workerJid) {
        this.direction = direction;
        this.projectJid = projectJid;
        this.teamJid = teamJid;
        this.workerJid = workerJid;
    }
}
