/*
 * Query for a page of resumes: free-text content, page number and size, wanted jobs, an area code
 * and a salaryJid. It has setters only. pageNum and pageSize default to 0 if never set, so always
 * set both.
 */
package com.solravio.jtg.mggz.entity;

import java.util.List;

public class ResumeListBean {

    private String content;
    private int pageNum;
    private int pageSize;
    private List<String> recruitJobs;
    private String requireAreaCode;
    private String salaryJid;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecruitJobs(List<String> recruitJobs) {
        this.recruitJobs = recruitJobs;
    }

    public void setRequireAreaCode(String requireAreaCode) {
        this.requireAreaCode = requireAreaCode;
    }

    public void setSalaryJid(String salaryJid) {
        this.salaryJid = salaryJid;
    }
}
