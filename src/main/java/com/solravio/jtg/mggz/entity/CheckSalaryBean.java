/*
 * Request body for confirming a salary: set-only fields for the confirm type, image data as Base64
 * text, the project jid and the worker salary detail jid. It is Serializable and has no getters,
 * so its fields are read only through serialization or reflection.
 */
package com.solravio.jtg.mggz.entity;

import java.io.Serializable;

public class CheckSalaryBean implements Serializable {

    private int confirmType;
    private String imgBase64;
    private String projectJid;
    private String salaryDetailWorkerJid;

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setSalaryDetailWorkerJid(String salaryDetailWorkerJid) {
        this.salaryDetailWorkerJid = salaryDetailWorkerJid;
    }
}
