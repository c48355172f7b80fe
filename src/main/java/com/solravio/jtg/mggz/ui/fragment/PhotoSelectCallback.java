/*
 * Handles the two choices of the photo select dialog: each one closes the dialog, then opens
 * either the gallery or the avatar picker through PictureSelectorHelper on the fragment's host
 * activity.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

class PhotoSelectCallback implements PhotoSelectDialog.PhotoSelectListener {
    final FindWorkListFragment fragment;
    final PhotoSelectDialog dialog;

    PhotoSelectCallback(FindWorkListFragment fragment, PhotoSelectDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openGallery(fragment.activity);
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPicker(fragment.activity);
    }
}
