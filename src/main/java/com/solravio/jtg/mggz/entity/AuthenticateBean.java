/*
 * Carries 19 String fields, each read and written through a plain getter and setter pair with no
 * trimming or format checks, so any string, including null or empty, is stored as given. Unlike
 * AuthenticateStateResponse.DataBean, it does not implement Serializable. It also holds
 * identityTypeId, projectName, sourceType and userUid, which that class lacks.
 */
package com.solravio.jtg.mggz.entity;

public class AuthenticateBean {

    /**
     * authResults is free text; the class defines no allowed values for it and does not check what
     * is stored.
     */
    private String authResults;
    private String authType;
    private String domicileAddress;
    private String identityAuthority;
    private String identityBack;
    private String identityCard;
    /**
     * The expiration date is a String, so nothing checks that it is a date. Comparing two such
     * strings orders them by characters, not by time.
     */
    private String identityExpirationDate;
    private String identityFront;
    private String identityTypeId;
    private String identityValidType;
    private String name;
    /**
     * nation is a String here but an Object in AuthenticateStateResponse.DataBean, so copying
     * between the two needs a conversion on this field.
     */
    private String nation;
    /**
     * phone and phone2 are stored independently; nothing fills one from the other when one is
     * empty or null.
     */
    private String phone;
    private String phone2;
    private String projectName;
    private String realPhoto;
    private String sex;
    private String sourceType;
    private String userUid;

    public String getAuthResults() {
        return authResults;
    }

    public String getAuthType() {
        return authType;
    }

    public String getDomicileAddress() {
        return domicileAddress;
    }

    public String getIdentityAuthority() {
        return identityAuthority;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getIdentityExpirationDate() {
        return identityExpirationDate;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public String getIdentityTypeId() {
        return identityTypeId;
    }

    public String getIdentityValidType() {
        return identityValidType;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRealPhoto() {
        return realPhoto;
    }

    public String getSex() {
        return sex;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setAuthResults(String authResults) {
        this.authResults = authResults;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setDomicileAddress(String domicileAddress) {
        this.domicileAddress = domicileAddress;
    }

    public void setIdentityAuthority(String identityAuthority) {
        this.identityAuthority = identityAuthority;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIdentityExpirationDate(String identityExpirationDate) {
        this.identityExpirationDate = identityExpirationDate;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public void setIdentityTypeId(String identityTypeId) {
        this.identityTypeId = identityTypeId;
    }

    public void setIdentityValidType(String identityValidType) {
        this.identityValidType = identityValidType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRealPhoto(String realPhoto) {
        this.realPhoto = realPhoto;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}
