package com.solravio.jtg.mggz.entity;

/**
 * Write-only request body for saving a worker's resume: a brief, head image URL, jid, area code
 * and its string form, resume version, job, name, worker number, phone and role. Every field has
 * only a setter, so the instance is filled and then sent.
 */
public class ResumeBean {

    private String brief;
    private String headImgUrl;
    private String jid;
    /**
     * resumeAreaCode and resumeAreaCodeStr are separate fields set independently; neither is
     * derived from the other here, so both must be set.
     */
    private String resumeAreaCode;
    private String resumeAreaCodeStr;
    private String resumeVersion;
    private String workerJob;
    private String workerName;
    /**
     * An int that defaults to 0 if setWorkerNumber is never called.
     */
    private int workerNumber;
    private String workerPhone;
    private String workerRole;

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setResumeAreaCode(String resumeAreaCode) {
        this.resumeAreaCode = resumeAreaCode;
    }

    public void setResumeAreaCodeStr(String resumeAreaCodeStr) {
        this.resumeAreaCodeStr = resumeAreaCodeStr;
    }

    public void setResumeVersion(String resumeVersion) {
        this.resumeVersion = resumeVersion;
    }

    public void setWorkerJob(String workerJob) {
        this.workerJob = workerJob;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerNumber(int workerNumber) {
        this.workerNumber = workerNumber;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    public void setWorkerRole(String workerRole) {
        this.workerRole = workerRole;
    }
}
