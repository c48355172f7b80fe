/*
 * Models the reply for a single job posting. Unlike the other response classes, WorkDetailResponse
 * does not extend BaseResponse; it declares its own code, data, msg and result fields with
 * accessors. The posting itself sits in the nested DataBean as plain fields: contact, company,
 * dates, recruiting requirements, salary bounds and a welfare list. Nothing is computed or
 * validated, and each getter returns exactly what its setter stored.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class WorkDetailResponse {

    /**
     * code is a primitive int, so a reply without it reads 0 rather than null.
     */
    private int code;
    private DataBean data;
    /**
     * msg is typed Object, so callers must check its runtime type before treating it as text.
     */
    private Object msg;
    /**
     * result defaults to false when unset, and its getter is isResult, per the bean convention for
     * booleans.
     */
    private boolean result;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until setData runs, so callers must check it before reading any posting field.
     */
    public DataBean getData() {
        return data;
    }

    public Object getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * The posting payload. Its dates are kept as Strings, its two show flags as ints, and its
     * salary bounds as Object, so any arithmetic or date logic has to convert the values first.
     */
    public static class DataBean {

        /**
         * apply is a primitive boolean read through isApply, so it reads false when never set.
         */
        private boolean apply;
        private String contactName;
        private String contactPhone;
        private String corpName;
        private String corpSid;
        /**
         * createDate, onJobDateStart and onJobDateEnd are unparsed strings. Checking that start
         * comes before end, or any other date comparison, needs parsing, and no code here checks
         * their order.
         */
        private String createDate;
        private String createId;
        /**
         * hasShowContact and hasShowPublic are ints, not booleans, so callers compare them against
         * numbers; both default to 0.
         */
        private int hasShowContact;
        private int hasShowPublic;
        private String jid;
        private String jobDesc;
        private Object offShellMsg;
        private String onJobDateEnd;
        private String onJobDateStart;
        private String onShellState;
        private String publishState;
        private String recruitJobs;
        private String recruitName;
        /**
         * recruitWorkerNumber defaults to 0 and has no bounds check, so negative values are stored
         * as given.
         */
        private int recruitWorkerNumber;
        private String requireAddress;
        /**
         * requireAreaCode and requireAreaCodeStr are independent strings; updating one does not
         * change the other.
         */
        private String requireAreaCode;
        private String requireAreaCodeStr;
        private String requireGender;
        /**
         * salaryCeiling and salaryFloor are Object and may be null. No code checks that the floor
         * is at most the ceiling, so both need type checks before being compared.
         */
        private Object salaryCeiling;
        private Object salaryFloor;
        private String salaryType;
        private String updateId;
        /**
         * welfares is null until set, so callers must distinguish a missing list from an empty
         * one.
         */
        private List<String> welfares;

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getCorpSid() {
            return corpSid;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateId() {
            return createId;
        }

        public int getHasShowContact() {
            return hasShowContact;
        }

        public int getHasShowPublic() {
            return hasShowPublic;
        }

        public String getJid() {
            return jid;
        }

        public String getJobDesc() {
            return jobDesc;
        }

        public Object getOffShellMsg() {
            return offShellMsg;
        }

        public String getOnJobDateEnd() {
            return onJobDateEnd;
        }

        public String getOnJobDateStart() {
            return onJobDateStart;
        }

        public String getOnShellState() {
            return onShellState;
        }

        public String getPublishState() {
            return publishState;
        }

        public String getRecruitJobs() {
            return recruitJobs;
        }

        public String getRecruitName() {
            return recruitName;
        }

        public int getRecruitWorkerNumber() {
            return recruitWorkerNumber;
        }

        public String getRequireAddress() {
            return requireAddress;
        }

        public String getRequireAreaCode() {
            return requireAreaCode;
        }

        public String getRequireAreaCodeStr() {
            return requireAreaCodeStr;
        }

        public String getRequireGender() {
            return requireGender;
        }

        public Object getSalaryCeiling() {
            return salaryCeiling;
        }

        public Object getSalaryFloor() {
            return salaryFloor;
        }

        public String getSalaryType() {
            return salaryType;
        }

        public String getUpdateId() {
            return updateId;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this posting's
         * welfares.
         */
        public List<String> getWelfares() {
            return welfares;
        }

        public boolean isApply() {
            return apply;
        }

        public void setApply(boolean apply) {
            this.apply = apply;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setCorpSid(String corpSid) {
            this.corpSid = corpSid;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public void setHasShowContact(int hasShowContact) {
            this.hasShowContact = hasShowContact;
        }

        public void setHasShowPublic(int hasShowPublic) {
            this.hasShowPublic = hasShowPublic;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        public void setOffShellMsg(Object offShellMsg) {
            this.offShellMsg = offShellMsg;
        }

        public void setOnJobDateEnd(String onJobDateEnd) {
            this.onJobDateEnd = onJobDateEnd;
        }

        public void setOnJobDateStart(String onJobDateStart) {
            this.onJobDateStart = onJobDateStart;
        }

        public void setOnShellState(String onShellState) {
            this.onShellState = onShellState;
        }

        public void setPublishState(String publishState) {
            this.publishState = publishState;
        }

        public void setRecruitJobs(String recruitJobs) {
            this.recruitJobs = recruitJobs;
        }

        public void setRecruitName(String recruitName) {
            this.recruitName = recruitName;
        }

        public void setRecruitWorkerNumber(int recruitWorkerNumber) {
            this.recruitWorkerNumber = recruitWorkerNumber;
        }

        public void setRequireAddress(String requireAddress) {
            this.requireAddress = requireAddress;
        }

        public void setRequireAreaCode(String requireAreaCode) {
            this.requireAreaCode = requireAreaCode;
        }

        public void setRequireAreaCodeStr(String requireAreaCodeStr) {
            this.requireAreaCodeStr = requireAreaCodeStr;
        }

        public void setRequireGender(String requireGender) {
            this.requireGender = requireGender;
        }

        public void setSalaryCeiling(Object salaryCeiling) {
            this.salaryCeiling = salaryCeiling;
        }

        public void setSalaryFloor(Object salaryFloor) {
            this.salaryFloor = salaryFloor;
        }

        public void setSalaryType(String salaryType) {
            this.salaryType = salaryType;
        }

        public void setUpdateId(String updateId) {
            this.updateId = updateId;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list are
         * visible here.
         */
        public void setWelfares(List<String> welfares) {
            this.welfares = welfares;
        }
    }
}
