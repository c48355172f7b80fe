/*
 * Answers the certification screen's photo-select dialog by dismissing it. It then opens either
 * the plain gallery or the avatar picker on the activity's mActivity, with no item limit passed on
 * either path.
 */
package com.solravio.jtg.mggz.ui.activity;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

class CertificationPhotoListener implements PhotoSelectDialog.PhotoSelectListener {
    final CertificationActivity activity;
    final PhotoSelectDialog dialog;

    CertificationPhotoListener(CertificationActivity activity, PhotoSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        // No count is passed here, so how many pictures can be chosen is left to
        // PictureSelectorHelper.openGallery.
        PictureSelectorHelper.openGallery(activity.mActivity);
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPicker(activity.mActivity);
    }
}
