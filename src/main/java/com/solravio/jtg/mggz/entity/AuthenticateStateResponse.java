/*
 * Wraps a reply as an int code, a String message, a result flag and a list of DataBean entries,
 * each with 32 fields. Eleven of those fields are typed Object, so callers must check for null and
 * test the type before casting. The rest are Strings and are compared as text. Only DataBean
 * implements Serializable, so a single entry can go through Java serialization while the outer
 * response cannot.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 实名认证状态
 */
public class AuthenticateStateResponse {

    private int code;
    /**
     * The getter returns the stored list itself, so a caller's changes show in the response. The
     * list is null until set, and calling get(0) on an empty list throws
     * IndexOutOfBoundsException, so check before reading.
     */
    private List<DataBean> data;
    private String msg;
    private boolean result;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public static class DataBean implements Serializable{

        private String authResults;
        private String authType;
        /**
         * chacronym, chname, enacronym and enname accept any object. Read them with an instanceof
         * check rather than a direct String cast, which throws ClassCastException on a non-String
         * value.
         */
        private Object chacronym;
        private Object chname;
        private String createId;
        /**
         * createTime is a String while updateTime is an Object, so the two cannot be compared
         * without first converting updateTime.
         */
        private String createTime;
        private Object descs;
        private String domicileAddress;
        private Object enacronym;
        private Object enname;
        /**
         * hasDel and hasUse are Strings, so any test on them is a text comparison. Calling equals
         * on a null field throws, so compare with Objects.equals or with a constant as the
         * receiver.
         */
        private String hasDel;
        private String hasUse;
        private String identityAuthority;
        private String identityBack;
        private String identityCard;
        private String identityExpirationDate;
        private String identityFront;
        private String identityValidType;
        private String labelUid;
        private String name;
        /**
         * nation is an Object here but a String in AuthenticateBean, so moving a value between the
         * two needs a conversion.
         */
        private Object nation;
        /**
         * orders, status and version are also Object. A numeric reading needs an instanceof Number
         * check before a call such as intValue().
         */
        private Object orders;
        private String phone;
        private String phone2;
        private String realPhoto;
        private String sex;
        private Object status;
        private String tenantId;
        /**
         * updateId is an Object while createId is a String, so code that handles both must treat
         * them differently.
         */
        private Object updateId;
        private Object updateTime;
        private String uraSid;
        private Object version;

        public String getAuthResults() {
            return authResults;
        }

        public String getAuthType() {
            return authType;
        }

        public Object getChacronym() {
            return chacronym;
        }

        public Object getChname() {
            return chname;
        }

        public String getCreateId() {
            return createId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDescs() {
            return descs;
        }

        public String getDomicileAddress() {
            return domicileAddress;
        }

        public Object getEnacronym() {
            return enacronym;
        }

        public Object getEnname() {
            return enname;
        }

        public String getHasDel() {
            return hasDel;
        }

        public String getHasUse() {
            return hasUse;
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

        public String getIdentityValidType() {
            return identityValidType;
        }

        public String getLabelUid() {
            return labelUid;
        }

        public String getName() {
            return name;
        }

        public Object getNation() {
            return nation;
        }

        public Object getOrders() {
            return orders;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone2() {
            return phone2;
        }

        public String getRealPhoto() {
            return realPhoto;
        }

        public String getSex() {
            return sex;
        }

        public Object getStatus() {
            return status;
        }

        public String getTenantId() {
            return tenantId;
        }

        public Object getUpdateId() {
            return updateId;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUraSid() {
            return uraSid;
        }

        public Object getVersion() {
            return version;
        }

        public void setAuthResults(String authResults) {
            this.authResults = authResults;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setChacronym(Object chacronym) {
            this.chacronym = chacronym;
        }

        public void setChname(Object chname) {
            this.chname = chname;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescs(Object descs) {
            this.descs = descs;
        }

        public void setDomicileAddress(String domicileAddress) {
            this.domicileAddress = domicileAddress;
        }

        public void setEnacronym(Object enacronym) {
            this.enacronym = enacronym;
        }

        public void setEnname(Object enname) {
            this.enname = enname;
        }

        public void setHasDel(String hasDel) {
            this.hasDel = hasDel;
        }

        public void setHasUse(String hasUse) {
            this.hasUse = hasUse;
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

        public void setIdentityValidType(String identityValidType) {
            this.identityValidType = identityValidType;
        }

        public void setLabelUid(String labelUid) {
            this.labelUid = labelUid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public void setOrders(Object orders) {
            this.orders = orders;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone2(String phone2) {
            this.phone2 = phone2;
        }

        public void setRealPhoto(String realPhoto) {
            this.realPhoto = realPhoto;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUpdateId(Object updateId) {
            this.updateId = updateId;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUraSid(String uraSid) {
            this.uraSid = uraSid;
        }

        public void setVersion(Object version) {
            this.version = version;
        }
    }
}
