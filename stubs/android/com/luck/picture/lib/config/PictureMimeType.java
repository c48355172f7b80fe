// Stand-in for PictureSelector 2.x's com.luck.picture.lib.config.PictureMimeType (see PictureSelector).
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
