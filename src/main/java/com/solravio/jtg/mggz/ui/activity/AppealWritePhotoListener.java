/*
 * Handles the two choices of the appeal screen's photo-select dialog. Each choice first dismisses
 * the dialog. Selecting opens the gallery capped at the photo grid's free slots, and taking a
 * photo opens PictureSelectorHelper.openAvatarPicker on the activity.
 */
package com.solravio.jtg.mggz.ui.activity;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

class AppealWritePhotoListener implements PhotoSelectDialog.PhotoSelectListener {
    final AppealWriteActivity activity;
    final PhotoSelectDialog dialog;

    AppealWritePhotoListener(AppealWriteActivity activity, PhotoSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        // The cap is the remaining capacity: with a maximum of 9 and 3 items already shown, 6 is
        // passed.
        PictureSelectorHelper.openGalleryWithLimit(activity.mActivity,
                activity.mPhoto.getMaxItemCount() - activity.mPhoto.getItemCount());
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPicker(activity.mActivity);
    }
}
