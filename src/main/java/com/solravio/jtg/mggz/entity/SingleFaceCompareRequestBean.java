/*
 * Carries an image string together with a project jid and a worker jid for a single face
 * comparison request, through plain getters and setters; unlike the sign beans it does not
 * implement Serializable.
 */
package com.solravio.jtg.mggz.entity;

public class SingleFaceCompareRequestBean {

    /**
     * img : 人脸识别
     * projectJid : 项目jid
     * workerJid : 工人jid
     */

    private String img;
    private String projectJid;
    private String workerJid;

    public String getImg() {
        return img;
    }

    public String getProjectJid() {
        return projectJid;
    }

    public String getWorkerJid() {
        return workerJid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setProjectJid(String projectJid) {
        this.projectJid = projectJid;
    }

    public void setWorkerJid(String workerJid) {
        this.workerJid = workerJid;
    }
}
