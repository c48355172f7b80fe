// Stand-in for PictureSelector 2.x's bundled com.luck.picture.lib.photoview.PhotoView (see PictureSelector):
// an image view that shows the whole picture centred in the page.
package com.luck.picture.lib.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike PhotoView, this has no pinch or double-tap zoom.
 */
public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
