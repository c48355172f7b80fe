/*
 * Saves the image shown in a PhotoView. saveCurrentImage converts the view's current drawable to a
 * bitmap and stores it through PreviewImageActivity.saveImage. It then dismisses the dialog and
 * shows a toast.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.os.SystemClock;
import android.view.View;

import cn.baseuilibrary.BaseDialog;

import com.luck.picture.lib.photoview.PhotoView;
import com.solravio.jtg.app.helper.BitmapFiles;

import org.aspectj.lang.JoinPoint;

/** PreviewImageActivity's "save to album" action on a long-pressed page, as PreviewImageDialogCall runs it. */
class PreviewImageDialogHelper {
    final PreviewImageActivity activity;
    final PhotoView photoView;

    PreviewImageDialogHelper(PreviewImageActivity activity, PhotoView photoView) {
        this.activity = activity;
        this.photoView = photoView;
    }

    static void saveCurrentImage(PreviewImageDialogHelper helper, BaseDialog dialog, View view, JoinPoint joinPoint) {
        PreviewImageActivity.saveImage(helper.activity, BitmapFiles.drawableToBitmap(helper.photoView.getDrawable()),
                SystemClock.uptimeMillis() + "");
        dialog.dismiss();
        helper.activity.showToast("保存成功");
    }
}
