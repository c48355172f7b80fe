/*
 * Routes the two choices of a photo dialog to the picture helper for a MeFragment. Each choice
 * closes the dialog first, then opens either the gallery or the avatar picker from that fragment.
 */
package com.solravio.jtg.mggz.ui.fragment;

import com.solravio.jtg.app.helper.PictureSelectorHelper;
import com.solravio.jtg.mggz.ui.dialog.PhotoSelectDialog;

class MePhotoSelectListener implements PhotoSelectDialog.PhotoSelectListener {
    final MeFragment meFragment;
    final PhotoSelectDialog dialog;

    MePhotoSelectListener(MeFragment meFragment, PhotoSelectDialog dialog) {
        this.meFragment = meFragment;
        this.dialog = dialog;
    }

    @Override
    public void onSelectPhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openGalleryFromFragment(meFragment);
    }

    @Override
    public void onTakePhoto() {
        dialog.dismiss();
        PictureSelectorHelper.openAvatarPickerFromFragment(meFragment);
    }
}
