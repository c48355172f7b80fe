// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelectionModel (see PictureSelector):
// the options that change what is picked travel to the stand-in picker; display options are accepted
// and have nothing to show.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.intent = new Intent(selector.activity, PictureSelectorActivity.class).putExtra("camera", camera);
    }

    public PictureSelectionModel maxSelectNum(int max) { intent.putExtra("max", max); return this; }
    public PictureSelectionModel selectionMode(int mode) { intent.putExtra("mode", mode); return this; }
    public PictureSelectionModel compress(boolean compress) { intent.putExtra("compress", compress); return this; }
    public PictureSelectionModel enableCrop(boolean crop) { intent.putExtra("crop", crop); return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { intent.putExtra("minKb", kb); return this; }
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        intent.putExtra("selected", selected == null ? null : new ArrayList<>(selected));
        return this;
    }
    public PictureSelectionModel theme(int themeStyleId) { return this; }
    public PictureSelectionModel previewImage(boolean enable) { return this; }
    public PictureSelectionModel glideOverride(int width, int height) { return this; }
    public PictureSelectionModel isGif(boolean isGif) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean enable) { return this; }
    public PictureSelectionModel rotateEnabled(boolean enable) { return this; }
    public PictureSelectionModel showCropGrid(boolean show) { return this; }
    public PictureSelectionModel scaleEnabled(boolean enable) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }
    public PictureSelectionModel isDragFrame(boolean drag) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel imageSpanCount(int count) { return this; }
    public PictureSelectionModel isCamera(boolean showCamera) { return this; }
    public PictureSelectionModel isZoomAnim(boolean zoom) { return this; }
    public PictureSelectionModel synOrAsy(boolean sync) { return this; }
    public PictureSelectionModel openClickSound(boolean sound) { return this; }

    public void forResult(int requestCode) {
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
