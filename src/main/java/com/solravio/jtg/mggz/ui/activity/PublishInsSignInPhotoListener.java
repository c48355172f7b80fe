/*
 * Handles the sign-in publish screen's photo-select dialog. Each action dismisses it. Gallery
 * selection is capped by the free slots of mNinePhoto, and taking a photo opens the crop-enabled
 * avatar picker with false.
 */
package com.solravio.jtg.mggz.ui.activity;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

class PublishInsSignInPhotoListener implements PhotoSelectDialog.PhotoSelectListener {
    final PublishInsSignInActivity activity;
    final PhotoSelectDialog dialog;

    PublishInsSignInPhotoListener(PublishInsSignInActivity activity, PhotoSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        // The free-slot count is computed at click time, so photos added since the dialog opened
        // are counted; for example, 4 shown out of 9 passes 5.
        PictureSelectorHelper.openGalleryWithLimit(activity.mActivity,
                activity.mNinePhoto.getMaxItemCount() - activity.mNinePhoto.getItemCount());
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPickerWithCrop(activity.mActivity, false);
    }
}
