// Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia (see PictureSelector): a
// picked image with its compressed and cut copies.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable here, where PictureSelector's LocalMedia is Parcelable; both travel in Intent
 * extras.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
}
