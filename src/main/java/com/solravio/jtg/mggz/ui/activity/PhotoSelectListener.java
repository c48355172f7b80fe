/*
 * Handles the two choices in PhotoSelectDialog for AuthenticateActivity. Each one first dismisses
 * the dialog, then opens either the gallery or the avatar picker through PictureSelectorHelper,
 * using the activity's mActivity.
 */
package com.solravio.jtg.mggz.ui.activity;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

/**
 * Handles the photo source choice for AuthenticateActivity's head photo.
 */
class PhotoSelectListener implements PhotoSelectDialog.PhotoSelectListener {
    final AuthenticateActivity activity;
    final PhotoSelectDialog dialog;

    PhotoSelectListener(AuthenticateActivity activity, PhotoSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openGallery(activity.mActivity);
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPicker(activity.mActivity);
    }
}
