/*
 * Serves the open-account chooser's photo-select dialog, reaching the activity through the
 * FileChooserChromeClient owner. Each choice dismisses the dialog, then opens the crop-enabled
 * gallery or the crop-enabled avatar picker, both with false as the second argument.
 */
package com.solravio.jtg.mggz.ui.activity;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

class OpenAccountPhotoListener implements PhotoSelectDialog.PhotoSelectListener {
    final OpenAccountActivity.FileChooserChromeClient owner;
    final PhotoSelectDialog dialog;

    OpenAccountPhotoListener(OpenAccountActivity.FileChooserChromeClient owner, PhotoSelectDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        // The false flag is passed unchanged on both paths; its effect is decided inside
        // PictureSelectorHelper.
        PictureSelectorHelper.openGalleryWithCrop(owner.activity.mActivity, false);
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPickerWithCrop(owner.activity.mActivity, false);
    }
}
