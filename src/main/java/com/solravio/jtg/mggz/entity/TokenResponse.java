/*
 * Holds the result of a token request: access and refresh tokens, token type, expiry, scope and
 * license, numeric and string user identifiers, tenant and dept ids, an active flag, and code, msg
 * and verifyCode values. Most token fields keep snake_case in both field and accessor names, such
 * as getAccess_token, while userId and verifyCode use camelCase.
 */
package com.solravio.jtg.mggz.entity;

public class TokenResponse {

    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * expires_in is stored as given, as an int with no unit stated here, and is never turned into
     * an absolute time, so checking expiry needs the moment the response arrived as well.
     */
    private int expires_in;
    private String scope;
    private String license;
    private int dept_id;
    /**
     * user_id, an int, and userId, a String, are separate fields, and setting one never changes
     * the other.
     */
    private int user_id;
    private String user_uid;
    private boolean active;
    private String username;
    private int tenant_id;
    private String msg;
    private int code;
    /**
     * verifyCode is set to 0 explicitly, which matches the int default, so an unset verifyCode and
     * an unset code both read 0.
     */
    private int verifyCode = 0;
    private String userId;

    public String getAccess_token() {
        return access_token;
    }

    public int getCode() {
        return code;
    }

    public int getDept_id() {
        return dept_id;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getLicense() {
        return license;
    }

    public String getMsg() {
        return msg;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public int getTenant_id() {
        return tenant_id;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getUserId() {
        return userId;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public String getUsername() {
        return username;
    }

    public int getVerifyCode() {
        return verifyCode;
    }

    public boolean isActive() {
        return active;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDept_id(int dept_id) {
        this.dept_id = dept_id;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setTenant_id(int tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerifyCode(int verifyCode) {
        this.verifyCode = verifyCode;
    }
}
