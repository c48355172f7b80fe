/*
 * Opens PictureSelector image pickers with fixed settings. The gallery variants show a grid of
 * device images, four per row, with 160x160 thumbnails and GIFs hidden. The camera variants go
 * straight to the camera. Every variant compresses the result, leaving images under 100 KB as they
 * are. Every variant launches through forResult with REQUEST_CODE_SELECT_IMAGE. Callers therefore
 * read the chosen media in onActivityResult by that one code, and cannot tell which variant
 * produced it from the code alone.
 */
package com.solravio.jtg.app.helper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;

import java.util.List;

public class PictureSelectorHelper {

    /**
     * 传给选择器构建器的请求码
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 909;

    /**
     * Picks exactly one image: maxSelectNum 1 with selectionMode 1 means tapping an image selects
     * it alone. Cropping is on with a fixed 1:1 frame, since free-style cropping is off. The user
     * can scale the image but not rotate it, and the crop frame shows no grid. No camera tile
     * appears in the grid.
     */
    public static void openGallery(@NonNull Activity activity) {
        // All settings must be chained before forResult, which opens the picker with the values
        // given so far.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .freeStyleCropEnabled(false)
                .compress(true)
                .selectionMode(1)
                .synOrAsy(false)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(true)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .isDragFrame(false)
                .withAspectRatio(1, 1)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Identical to openGallery except that enableCrop takes the crop flag, so passing true gives
     * exactly openGallery.
     */
    public static void openGalleryWithCrop(@NonNull Activity activity, boolean crop) {
        // When crop is false the picked image comes back uncropped, and the aspect-ratio and
        // crop-frame settings have nothing to act on.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .freeStyleCropEnabled(false)
                .compress(true)
                .selectionMode(1)
                .synOrAsy(false)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(crop)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .isDragFrame(false)
                .withAspectRatio(1, 1)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Same chain as openGallery, started with PictureSelector.create(fragment) instead of
     * PictureSelector.create(activity).
     */
    public static void openGalleryFromFragment(@NonNull Fragment fragment) {
        // Starting from the fragment lets the picker's result be routed back through that fragment
        // rather than only through its activity.
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .freeStyleCropEnabled(false)
                .compress(true)
                .selectionMode(1)
                .synOrAsy(false)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(true)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .isDragFrame(false)
                .withAspectRatio(1, 1)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Unlike the other gallery variants, this sets maxSelectNum from selectSize, selectionMode to
     * 2, and isCamera and isZoomAnim to true. It passes the caller's selection to selectionMedia and
     * calls openClickSound(false). It has no freeStyleCropEnabled, enableCrop, rotateEnabled,
     * showCropGrid, scaleEnabled, circleDimmedLayer, isDragFrame or withAspectRatio calls.
     */
    public static void openGallerySelected(Activity mContext, int selectSize,
                                           List<LocalMedia> selectedMedias) {
        // selectedMedias pre-marks items chosen earlier so they stay ticked when the picker
        // reopens, and they count toward selectSize. With selectSize 9 and 3 pre-marked, the user
        // can add 6 more. A camera tile in the grid lets the user take a new photo without leaving
        // the picker.
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(selectSize)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(false)
                .glideOverride(160, 160)
                .isGif(false)
                .selectionMedia(selectedMedias)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Same as openGallery apart from three things: maxSelectNum takes limit, selectionMode is 2 and
     * enableCrop is false. There are no isDragFrame or withAspectRatio calls.
     */
    public static void openGalleryWithLimit(@NonNull Activity activity, int limit) {
        // With selectionMode 2 the user can tick up to limit images. They return uncropped, so the
        // rotate, grid and scale settings have no crop screen to apply to.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(limit)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(false)
                .freeStyleCropEnabled(false)
                .compress(true)
                .selectionMode(2)
                .synOrAsy(false)
                .glideOverride(160, 160)
                .isGif(false)
                .enableCrop(false)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * The avatar chains start with openCamera where the gallery chains use openGallery. They have
     * no maxSelectNum, imageSpanCount, isCamera, isZoomAnim or synOrAsy calls.
     */
    public static void openAvatarPicker(@NonNull Activity activity) {
        // The photo goes from the camera straight into a fixed square crop, which the user can
        // scale but not rotate, and then into compression. The result reaches the caller under the
        // same request code the gallery variants use.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .previewImage(true)
                .compress(true)
                .freeStyleCropEnabled(false)
                .selectionMode(1)
                .glideOverride(160, 160)
                .isGif(false)
                .withAspectRatio(1, 1)
                .enableCrop(true)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .isDragFrame(false)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Matches openAvatarPicker except that enableCrop takes the crop flag.
     */
    public static void openAvatarPickerWithCrop(@NonNull Activity activity, boolean crop) {
        // When crop is false the photo comes back uncropped, and the square aspect ratio is not
        // applied.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .previewImage(true)
                .compress(true)
                .freeStyleCropEnabled(false)
                .selectionMode(1)
                .glideOverride(160, 160)
                .isGif(false)
                .withAspectRatio(1, 1)
                .enableCrop(crop)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .isDragFrame(false)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Same chain as openAvatarPicker, started with PictureSelector.create(fragment) instead of
     * PictureSelector.create(activity).
     */
    public static void openAvatarPickerFromFragment(@NonNull Fragment fragment) {
        // Starting from the fragment lets the result be routed back through that fragment.
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .previewImage(true)
                .compress(true)
                .freeStyleCropEnabled(false)
                .selectionMode(1)
                .glideOverride(160, 160)
                .isGif(false)
                .withAspectRatio(1, 1)
                .enableCrop(true)
                .minimumCompressSize(100)
                .rotateEnabled(false)
                .showCropGrid(false)
                .scaleEnabled(true)
                .circleDimmedLayer(false)
                .isDragFrame(false)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }
}
