// Stand-in for PictureSelector 2.x's bundled Luban listener com.luck.picture.lib.compress.OnCompressListener.
package com.luck.picture.lib.compress;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OnCompressListener {
    void onStart();

    void onSuccess(List<LocalMedia> list);

    void onError(Throwable e);
}
