/*
 * Holds the detail of one work team together with its own response status, as a plain container.
 * Each getter returns its field unchanged, and each setter stores its argument unchanged, with no
 * validation, defaults or derived values. The outer object carries the code, msg and result status
 * fields plus a single DataBean. The DataBean holds the team record: company, project, entry and
 * exit times, team leader and responsible person. Nothing here reads one field to compute another,
 * so checking the status or a null data value is left to the caller.
 */
package com.solravio.jtg.mggz.entity;

/**
 * Unlike WorkTeamResponse, WorkerInfoResponse and WorkerListResponse, this class does not extend
 * BaseResponse and declares its own status and data fields, so code written against BaseResponse
 * cannot take it.
 */
public class WorkTeamDetailResponse {
    /**
     * A primitive int, so it reads 0 until set; a zero cannot be told apart from a code that was
     * never supplied.
     */
    private int code;
    /**
     * Typed as Object, so it may hold a String or a value of any other class; showing it as text
     * needs an instanceof check or String.valueOf first.
     */
    private Object msg;
    /**
     * A primitive boolean that defaults to false, so an unset flag looks the same as an explicit
     * false.
     */
    private boolean result;
    /**
     * Null until setData is called; in that case getData returns null, so each read of a detail
     * field needs a null guard on this first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The team detail record. Its String and Object fields are null until set, and the
     * Object-typed ones accept a value of any class, so their runtime type depends only on what
     * the setter was given.
     */
    public static class DataBean {
        private String attendName;
        private String corpCode;
        private String corpJid;
        private String corpName;
        /**
         * Kept as a String exactly as given; nothing in this class parses it as a date or checks
         * its format.
         */
        private String createDate;
        /**
         * The entry and exit attachment and time fields that follow are all Object, while inTime
         * and outTime are String; no code here converts between the two groups.
         */
        private Object entryAttachId;
        private Object entryAttachUrl;
        private Object entryTime;
        private Object exitAttachId;
        private Object exitAttachUrl;
        private Object exitTime;
        /**
         * inTime and outTime are separate strings with no ordering check, so an outTime earlier
         * than inTime is stored as given.
         */
        private String inTime;
        private String jid;
        private String outTime;
        /**
         * projectCode is Object while projectJid is String, so comparing the two project
         * identifiers needs projectCode converted first.
         */
        private Object projectCode;
        private String projectJid;
        private String remark;
        /**
         * The responsible-person id card type and its Str companion are stored independently, so
         * setting one leaves the other unchanged.
         */
        private Object responsiblePersonIdCardType;
        private Object responsiblePersonIdCardTypeStr;
        private Object responsiblePersonIdNumber;
        private Object responsiblePersonName;
        /**
         * The phone and PhoneSecret fields are separate values with no link between them; each
         * must be read through its own getter.
         */
        private Object responsiblePersonPhone;
        private Object responsiblePersonPhoneSecret;
        private Object teamLeaderIdCardType;
        private Object teamLeaderIdCardTypeStr;
        private Object teamLeaderIdNumber;
        /**
         * teamLeaderName is a String while every other team-leader field is Object, so it is the
         * only leader field that reads as text without a cast.
         */
        private String teamLeaderName;
        private Object teamLeaderPhone;
        private Object teamLeaderPhoneSecret;
        private Object teamLeaderWorkerJid;
        private String teamName;
        /**
         * An int here, whereas the list record in WorkTeamResponse keeps workerNumber as a String,
         * so moving a value between the two needs Integer.parseInt or String.valueOf; it reads 0
         * until set.
         */
        private int workerNumber;

        public String getAttendName() {
            return attendName;
        }

        public String getCorpCode() {
            return corpCode;
        }

        public String getCorpJid() {
            return corpJid;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Object getEntryAttachId() {
            return entryAttachId;
        }

        public Object getEntryAttachUrl() {
            return entryAttachUrl;
        }

        public Object getEntryTime() {
            return entryTime;
        }

        public Object getExitAttachId() {
            return exitAttachId;
        }

        public Object getExitAttachUrl() {
            return exitAttachUrl;
        }

        public Object getExitTime() {
            return exitTime;
        }

        public String getInTime() {
            return inTime;
        }

        public String getJid() {
            return jid;
        }

        public String getOutTime() {
            return outTime;
        }

        public Object getProjectCode() {
            return projectCode;
        }

        public String getProjectJid() {
            return projectJid;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Returns whatever object was stored, possibly null; the declared type gives no guarantee
         * that it is a String or a number.
         */
        public Object getResponsiblePersonIdCardType() {
            return responsiblePersonIdCardType;
        }

        public Object getResponsiblePersonIdCardTypeStr() {
            return responsiblePersonIdCardTypeStr;
        }

        public Object getResponsiblePersonIdNumber() {
            return responsiblePersonIdNumber;
        }

        public Object getResponsiblePersonName() {
            return responsiblePersonName;
        }

        public Object getResponsiblePersonPhone() {
            return responsiblePersonPhone;
        }

        public Object getResponsiblePersonPhoneSecret() {
            return responsiblePersonPhoneSecret;
        }

        public Object getTeamLeaderIdCardType() {
            return teamLeaderIdCardType;
        }

        public Object getTeamLeaderIdCardTypeStr() {
            return teamLeaderIdCardTypeStr;
        }

        public Object getTeamLeaderIdNumber() {
            return teamLeaderIdNumber;
        }

        public String getTeamLeaderName() {
            return teamLeaderName;
        }

        public Object getTeamLeaderPhone() {
            return teamLeaderPhone;
        }

        public Object getTeamLeaderPhoneSecret() {
            return teamLeaderPhoneSecret;
        }

        public Object getTeamLeaderWorkerJid() {
            return teamLeaderWorkerJid;
        }

        public String getTeamName() {
            return teamName;
        }

        /**
         * Returns 0 both for a team with no workers and for a record whose count was never set.
         */
        public int getWorkerNumber() {
            return workerNumber;
        }

        public void setAttendName(String attendName) {
            this.attendName = attendName;
        }

        public void setCorpCode(String corpCode) {
            this.corpCode = corpCode;
        }

        public void setCorpJid(String corpJid) {
            this.corpJid = corpJid;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEntryAttachId(Object entryAttachId) {
            this.entryAttachId = entryAttachId;
        }

        public void setEntryAttachUrl(Object entryAttachUrl) {
            this.entryAttachUrl = entryAttachUrl;
        }

        public void setEntryTime(Object entryTime) {
            this.entryTime = entryTime;
        }

        public void setExitAttachId(Object exitAttachId) {
            this.exitAttachId = exitAttachId;
        }

        public void setExitAttachUrl(Object exitAttachUrl) {
            this.exitAttachUrl = exitAttachUrl;
        }

        public void setExitTime(Object exitTime) {
            this.exitTime = exitTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        public void setJid(String jid) {
            this.jid = jid;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setProjectCode(Object projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectJid(String projectJid) {
            this.projectJid = projectJid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResponsiblePersonIdCardType(Object responsiblePersonIdCardType) {
            this.responsiblePersonIdCardType = responsiblePersonIdCardType;
        }

        public void setResponsiblePersonIdCardTypeStr(Object responsiblePersonIdCardTypeStr) {
            this.responsiblePersonIdCardTypeStr = responsiblePersonIdCardTypeStr;
        }

        public void setResponsiblePersonIdNumber(Object responsiblePersonIdNumber) {
            this.responsiblePersonIdNumber = responsiblePersonIdNumber;
        }

        public void setResponsiblePersonName(Object responsiblePersonName) {
            this.responsiblePersonName = responsiblePersonName;
        }

        public void setResponsiblePersonPhone(Object responsiblePersonPhone) {
            this.responsiblePersonPhone = responsiblePersonPhone;
        }

        public void setResponsiblePersonPhoneSecret(Object responsiblePersonPhoneSecret) {
            this.responsiblePersonPhoneSecret = responsiblePersonPhoneSecret;
        }

        public void setTeamLeaderIdCardType(Object teamLeaderIdCardType) {
            this.teamLeaderIdCardType = teamLeaderIdCardType;
        }

        public void setTeamLeaderIdCardTypeStr(Object teamLeaderIdCardTypeStr) {
            this.teamLeaderIdCardTypeStr = teamLeaderIdCardTypeStr;
        }

        public void setTeamLeaderIdNumber(Object teamLeaderIdNumber) {
            this.teamLeaderIdNumber = teamLeaderIdNumber;
        }

        public void setTeamLeaderName(String teamLeaderName) {
            this.teamLeaderName = teamLeaderName;
        }

        public void setTeamLeaderPhone(Object teamLeaderPhone) {
            this.teamLeaderPhone = teamLeaderPhone;
        }

        public void setTeamLeaderPhoneSecret(Object teamLeaderPhoneSecret) {
            this.teamLeaderPhoneSecret = teamLeaderPhoneSecret;
        }

        public void setTeamLeaderWorkerJid(Object teamLeaderWorkerJid) {
            this.teamLeaderWorkerJid = teamLeaderWorkerJid;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        /**
         * Stores the count as given with no range check, so a negative value is kept as is.
         */
        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }
    }
}
