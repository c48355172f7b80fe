/*
 * Answers the find-work screen's photo-select dialog. Both choices dismiss the dialog first, then
 * open either the gallery or the avatar picker for the activity's mActivity, without any count
 * limit.
 */
package com.solravio.jtg.mggz.ui.activity;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

class FindWorkPhotoListener implements PhotoSelectDialog.PhotoSelectListener {
    final FindWorkActivity activity;
    final PhotoSelectDialog dialog;

    FindWorkPhotoListener(FindWorkActivity activity, PhotoSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        // Unlike the appeal and publish listeners, no remaining-slot count is computed before
        // opening the gallery.
        PictureSelectorHelper.openGallery(activity.mActivity);
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPicker(activity.mActivity);
    }
}
