/*
 * Describes one stored upload. The bucket and file name can be read back, while the original name
 * and size can only be written. The name is written under one method name and read under another,
 * because both go through the single fileName field.
 */
package com.solravio.jtg.mggz.entity;

public class OssUploadBean {

    private String bucketName;
    private String fileName;
    /**
     * original and size have setters only; no method here reads them back.
     */
    private String original;
    private long size;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * OssUtil writes the object name here; readers get it back through getFileName().
     */
    public void setName(String name) {
        this.fileName = name;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
