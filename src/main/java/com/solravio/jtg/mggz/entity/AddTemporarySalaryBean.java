/*
 * Carries a temporary salary entry: text content, start and end dates kept as strings, an amount,
 * a project reference and two integer codes. Each field has a plain getter and setter, with no
 * checks.
 */
package com.solravio.jtg.mggz.entity;

public class AddTemporarySalaryBean {


    /**
     *  content :
     *  endDate : 2020-08-31
     *  jid :
     *  payRoll :
     *  projectJid :
     *  source :
     *  startDate : 2020-07-31
     *  type : 1
     */

    private String content;
    /**
     * Dates are plain strings in the yyyy-MM-dd form the sample shows, such as 2020-07-31 to
     * 2020-08-31. Nothing here checks that the end date follows the start date.
     */
    private String endDate;
    private String jid;
    /**
     * payRoll is a double, so amounts carry binary rounding; for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double payRoll;
    private String projectJid;
    /**
     * source and type are primitives, so they read as 0 when never set.
     */
    private int source;
    private String startDate;
    private int type;

    public String getContent() {
        return content;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJid() {
        return jid;
    }

    public double getPayRoll() {
        return payRoll;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public int getSource() {
        return source;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setPayRoll(double payRoll) {
        this.payRoll = payRoll;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
