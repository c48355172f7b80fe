/*
 * Holds one sign record's position, a personal-type flag, a direction string and the identifiers
 * of a company, construction, project, worker and team, each as a plain mutable field with one
 * getter and one setter. It implements Serializable, and every field is a primitive or a String,
 * so an instance can go through Java serialization as it stands.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

public class SignDataBean implements Serializable {

    /**
     * latitude and longitude are primitive doubles, so a bean whose position was never set reads
     * 0.0 for both rather than null, and callers cannot tell an unset position from a real point
     * at 0,0.
     */
    private double latitude;
    private double longitude;
    private boolean personalType;
    private String companyId;
    private String constructionId;
    private String projectId;
    private String signDirection;
    private String workerId;
    private String teamId;// 班组ID

    public String getCompanyId() {
        return companyId;
    }

    public String getConstructionId() {
        return constructionId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSignDirection() {
        return signDirection;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public boolean isPersonalType() {
        return personalType;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setConstructionId(String constructionId) {
        this.constructionId = constructionId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPersonalType(boolean personalType) {
        this.personalType = personalType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSignDirection(String signDirection) {
        this.signDirection = signDirection;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
