package com.solravio.jtg.mggz.entity;

/**
 * Write-only request body for a comment reply: the reply text plus the shotSid, parentCommentId
 * and sourceCommentId identifiers as given. It has setters only.
 */
public class ReplyInsCommentBean {

    private String comment;
    private String parentCommentId;
    private String shotSid;
    private String sourceCommentId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setParentCommentId(String parentCommentId) {
        this.parentCommentId = parentCommentId;
    }

    public void setShotSid(String shotSid) {
        this.shotSid = shotSid;
    }

    public void setSourceCommentId(String sourceCommentId) {
        this.sourceCommentId = sourceCommentId;
    }
}
