/*
 * Write-only request model for joining a project: callers set project, team, work type and remark
 * through setters, and nothing in this class reads them back.
 */
package com.solravio.jtg.mggz.entity;

public class JoinProjectBean {

    private String projectJid;
    private String remark;
    private String teamJid;
    private String teamName;
    /**
     * Set together with workTypeStr so the code and its text match; neither setter updates the
     * other.
     */
    private String workType;
    private String workTypeStr;

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTeamJid(String teamJid) {
        this.teamJid = teamJid;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }
}
