/*
 * Holds one worker's project details as a Serializable plain object. It is filled either field by
 * field through setters after the empty constructor, or in one step from a
 * CurrentProjectResponse.DataBean. The copying constructor sets eleven fields and leaves working,
 * teamLeader, hasReplaceTeamLeader, hasOutAttend, hasPhoneAttend and workerJid at their defaults,
 * so those must be set afterwards through their setters if they are needed.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

public class ProjectBean implements Serializable {
    // 工人正在工作
    private boolean working;
    // 工人是否为班组长
    private boolean teamLeader;
    // 是否已替换班组长
    private boolean hasReplaceTeamLeader;
    // 工人当前状态
    private int state;
    // 工人所在项目的名称
    private String projectName;
    // 工人所在项目的地址
    private String projectAddress;
    // 工人所属公司的名称
    private String corpName;

    /**
     * A primitive double, so an unset pay reads 0.0 and cannot be told apart from a real zero, and
     * amounts keep binary floating point rounding, as in 0.1 plus 0.2 giving 0.30000000000000004.
     */
    private double payRoll;

    /**
     * payRollType and state are plain ints stored as given, with no set of valid values checked
     * here, and both read 0 when never set.
     */
    private int payRollType;

    private boolean onJob;

    private boolean hasOutAttend;
    private boolean hasPhoneAttend;

    public boolean isCanRailAttend() {
        return canRailAttend;
    }

    public void setCanRailAttend(boolean canRailAttend) {
        this.canRailAttend = canRailAttend;
    }

    /**
     * Declared below its accessors, which is legal because a Java field is visible to every method
     * of its class wherever it is declared.
     */
    private boolean canRailAttend;


    public boolean isHasReplaceTeamLeader() {
        return hasReplaceTeamLeader;
    }

    public void setHasReplaceTeamLeader(boolean hasReplaceTeamLeader) {
        this.hasReplaceTeamLeader = hasReplaceTeamLeader;
    }

    // 工人id
    private String workerJid;

    private String projectJid;

    private String teamJid;

    private String teamLeaderPhone;

    /**
     * Leaves every boolean false, every number 0 and every String null until the setters run.
     */
    public ProjectBean() {
    }

    public String getCorpName() {
        return corpName;
    }

    public double getPayRoll() {
        return payRoll;
    }

    public int getPayRollType() {
        return payRollType;
    }

    public String getProjectAddress() {
        return projectAddress;
    }


    public String getProjectJid() {
        return projectJid;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getState() {
        return state;
    }

    public String getTeamJid() {
        return teamJid;
    }

    public String getTeamLeaderPhone() {
        return teamLeaderPhone;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public boolean isHasOutAttend() {
        return hasOutAttend;
    }

    public boolean isHasPhoneAttend() {
        return hasPhoneAttend;
    }

    public boolean isOnJob() {
        return onJob;
    }

    public boolean isTeamLeader() {
        return teamLeader;
    }

    public boolean isWorking() {
        return working;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }



    public void setHasOutAttend(boolean hasOutAttend) {
        this.hasOutAttend = hasOutAttend;
    }

    public void setHasPhoneAttend(boolean hasPhoneAttend) {
        this.hasPhoneAttend = hasPhoneAttend;
    }

    public void setOnJob(boolean onJob) {
        this.onJob = onJob;
    }

    public void setPayRoll(double payRoll) {
        this.payRoll = payRoll;
    }

    public void setPayRollType(int payRollType) {
        this.payRollType = payRollType;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public void setTeamLeader(boolean teamLeader) {
        this.teamLeader = teamLeader;
    }

    public void setTeamLeaderPhone(String teamLeaderPhone) {
        this.teamLeaderPhone = teamLeaderPhone;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    /**
     * Calls a method on bean first, so a null bean throws NullPointerException before any field is
     * set. Each value goes through the matching setter, so any rule placed in a setter also
     * applies to this copy.
     */
    public ProjectBean(CurrentProjectResponse.DataBean bean){
        setProjectName(bean.getProjectName());
        setProjectAddress(bean.getProjectAddress());
        setCorpName(bean.getCorpName());
        setPayRoll(bean.getPayRoll());
        setPayRollType(bean.getPayRollType());
        setOnJob(bean.isOnJob());
        setState(bean.getState());
        setProjectJid(bean.getProjectJid());
        setTeamJid(bean.getTeamJid());
        setTeamLeaderPhone(bean.getTeamLeaderPhone());
        setCanRailAttend(bean.isCanRailAttend());
    }
}
