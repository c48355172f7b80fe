/*
 * Carries the profile data of a user-info reply as a plain bean. UserInfoResponse only supplies
 * its nested DataBean as the type argument of BaseResponse. DataBean keeps one private field per
 * value, each with a getter and a setter. Nothing is computed or checked: each getter returns the
 * stored value as-is and each setter overwrites it, so the content depends entirely on whatever
 * fills the bean. Two accessor pairs use property names that differ from the fields they read and
 * write.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

public class UserInfoResponse extends BaseResponse<UserInfoResponse.DataBean> {

    /**
     * DataBean implements Serializable, and its fields are String, int or Object, so Java
     * serialization only succeeds if every Object field holds a serializable value when written;
     * otherwise ObjectOutputStream throws NotSerializableException. No serialVersionUID is
     * declared, so Java derives one from the class shape, and adding, removing or retyping a field
     * changes it.
     */
    public static class DataBean implements Serializable {

        private String authType;
        private String avatar;
        /**
         * The int fields here start at 0 and stay 0 unless a setter runs, so a 0 read back cannot
         * be told apart from a value that was never supplied.
         */
        private int creditStatus;
        private int cropId;
        /**
         * Fields typed Object hand back whatever instance was stored, so callers must test it with
         * instanceof before casting, or a ClassCastException follows.
         */
        private Object cropName;
        private int currExpValue;
        /**
         * currGoldNum is kept as text, unlike the int experience fields around it, so it must be
         * parsed before arithmetic; Integer.parseInt throws NumberFormatException on null or
         * non-numeric input.
         */
        private String currGoldNum;
        private int currLevelMinExp;
        private String currentLevelName;
        private Object deptId;
        private Object deptName;
        private int diffValue;
        private String faceUrl;
        private String fairyUrl;
        private String id;
        private String identityBack;
        private String identityFront;
        private String identityTypeId;
        /**
         * The name field is reached only through getUserNameXm and setUserNameXm; no accessor is
         * called getName.
         */
        private String name;
        private int nextLevelMinExp;
        private String nextLevelName;
        private String phone;
        private Object post;
        private Object postJob;
        private Object realPhoto;
        private Object sex;
        private String socialImage;
        private String userType;

        public String getAuthType() {
            return authType;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCreditStatus() {
            return creditStatus;
        }

        public int getCropId() {
            return cropId;
        }

        public Object getCropName() {
            return cropName;
        }

        public int getCurrExpValue() {
            return currExpValue;
        }

        public String getCurrGoldNum() {
            return currGoldNum;
        }

        public int getCurrLevelMinExp() {
            return currLevelMinExp;
        }

        public String getCurrentLevelName() {
            return currentLevelName;
        }

        public Object getDeptId() {
            return deptId;
        }

        public Object getDeptName() {
            return deptName;
        }

        public int getDiffValue() {
            return diffValue;
        }

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getFairyUrl() {
            return fairyUrl;
        }

        public String getIdentityBack() {
            return identityBack;
        }

        public String getIdentityFront() {
            return identityFront;
        }

        public String getIdentityTypeId() {
            return identityTypeId;
        }

        public int getNextLevelMinExp() {
            return nextLevelMinExp;
        }

        public String getNextLevelName() {
            return nextLevelName;
        }

        public String getPhone() {
            return phone;
        }

        public Object getPost() {
            return post;
        }

        public Object getPostJob() {
            return postJob;
        }

        public Object getRealPhoto() {
            return realPhoto;
        }

        public Object getSex() {
            return sex;
        }

        public String getSocialImage() {
            return socialImage;
        }

        /**
         * The property is userNameXm while the field is name, so a mapper that goes by accessors
         * sees the key userNameXm and one that reads fields sees name; a rename must keep both in
         * step.
         */
        public String getUserNameXm() {
            return name;
        }

        public String getUserType() {
            return userType;
        }

        /**
         * The id field follows the same split as name: accessors expose the property userUId,
         * while field-based mapping uses id.
         */
        public String getUserUId() {
            return id;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreditStatus(int creditStatus) {
            this.creditStatus = creditStatus;
        }

        public void setCropId(int cropId) {
            this.cropId = cropId;
        }

        public void setCropName(Object cropName) {
            this.cropName = cropName;
        }

        public void setCurrExpValue(int currExpValue) {
            this.currExpValue = currExpValue;
        }

        public void setCurrGoldNum(String currGoldNum) {
            this.currGoldNum = currGoldNum;
        }

        public void setCurrLevelMinExp(int currLevelMinExp) {
            this.currLevelMinExp = currLevelMinExp;
        }

        public void setCurrentLevelName(String currentLevelName) {
            this.currentLevelName = currentLevelName;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public void setDiffValue(int diffValue) {
            this.diffValue = diffValue;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }

        public void setFairyUrl(String fairyUrl) {
            this.fairyUrl = fairyUrl;
        }

        public void setIdentityBack(String identityBack) {
            this.identityBack = identityBack;
        }

        public void setIdentityFront(String identityFront) {
            this.identityFront = identityFront;
        }

        public void setIdentityTypeId(String identityTypeId) {
            this.identityTypeId = identityTypeId;
        }

        public void setNextLevelMinExp(int nextLevelMinExp) {
            this.nextLevelMinExp = nextLevelMinExp;
        }

        public void setNextLevelName(String nextLevelName) {
            this.nextLevelName = nextLevelName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPost(Object post) {
            this.post = post;
        }

        public void setPostJob(Object postJob) {
            this.postJob = postJob;
        }

        public void setRealPhoto(Object realPhoto) {
            this.realPhoto = realPhoto;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public void setSocialImage(String socialImage) {
            this.socialImage = socialImage;
        }

        public void setUserNameXm(String name) {
            this.name = name;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        /**
         * Like every setter here, the value is stored without checks, so null or an empty id is
         * kept and returned later as-is.
         */
        public void setUserUId(String id) {
            this.id = id;
        }
    }
}
