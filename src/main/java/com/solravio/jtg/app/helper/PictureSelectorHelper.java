package com.solravio.jtg.app.helper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.b_2;
import com.luck.picture.lib.d_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.solravio.jtg.mggz.R;

import java.util.List;

/**
 * Every picker here returns with REQUEST_CODE_SELECT_IMAGE and uses the same style, so result
 * handling cannot tell from the code which variant was opened.
 */
public class PictureSelectorHelper {

    /**
     * 传给选择器构建器的请求码
     */
    public static final int REQUEST_CODE_SELECT_IMAGE = 909;

    /**
     * openGalleryWithCrop(activity, true) and openGalleryFromFragment build this same chain. They
     * stay equivalent only while the three are edited together.
     */
    public static void openGallery(@NonNull Activity activity) {
        d_2.a(activity)
                .l(b_2.o())
                .K(R.style.picture_white_style)
                .r(1)
                .m(4)
                .y(true)
                .n(false)
                .q(false)
                .i(false)
                .b(true)
                .E(1)
                .J(false)
                .j(160, 160)
                .p(false)
                .f(true)
                .t(100)
                .B(false)
                .H(false)
                .C(true)
                .a(false)
                .o(false)
                .O(1, 1)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Identical to openGallery except that f takes the crop flag, so passing true gives exactly
     * openGallery.
     */
    public static void openGalleryWithCrop(@NonNull Activity activity, boolean crop) {
        d_2.a(activity)
                .l(b_2.o())
                .K(R.style.picture_white_style)
                .r(1)
                .m(4)
                .y(true)
                .n(false)
                .q(false)
                .i(false)
                .b(true)
                .E(1)
                .J(false)
                .j(160, 160)
                .p(false)
                .f(crop)
                .t(100)
                .B(false)
                .H(false)
                .C(true)
                .a(false)
                .o(false)
                .O(1, 1)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Same chain as openGallery, started with d_2.b on a fragment instead of d_2.a on an activity.
     */
    public static void openGalleryFromFragment(@NonNull Fragment fragment) {
        d_2.b(fragment)
                .l(b_2.o())
                .K(R.style.picture_white_style)
                .r(1)
                .m(4)
                .y(true)
                .n(false)
                .q(false)
                .i(false)
                .b(true)
                .E(1)
                .J(false)
                .j(160, 160)
                .p(false)
                .f(true)
                .t(100)
                .B(false)
                .H(false)
                .C(true)
                .a(false)
                .o(false)
                .O(1, 1)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Unlike the other gallery variants, this sets r from selectSize, E to 2, and n and q to true.
     * It passes the caller's selection to D and calls u(false). It has no i, f, B, H, C, a, o or O
     * calls.
     */
    public static void openGallerySelected(Activity mContext, int selectSize,
                                           List<LocalMedia> selectedMedias) {
        d_2.a(mContext)
                .l(b_2.o())
                .K(R.style.picture_white_style)
                .r(selectSize)
                .m(4)
                .E(2)
                .y(true)
                .n(true)
                .q(true)
                .b(true)
                .J(false)
                .j(160, 160)
                .p(false)
                .D(selectedMedias)
                .u(false)
                .t(100)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Same as openGallery apart from three things: r takes limit, E is 2 and f is false. There are
     * no o or O calls.
     */
    public static void openGalleryWithLimit(@NonNull Activity activity, int limit) {
        d_2.a(activity)
                .l(b_2.o())
                .K(R.style.picture_white_style)
                .r(limit)
                .m(4)
                .y(true)
                .n(false)
                .q(false)
                .i(false)
                .b(true)
                .E(2)
                .J(false)
                .j(160, 160)
                .p(false)
                .f(false)
                .t(100)
                .B(false)
                .H(false)
                .C(true)
                .a(false)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * The avatar chains start with k where the gallery chains use l. They have no r, m, n, q or J
     * calls.
     */
    public static void openAvatarPicker(@NonNull Activity activity) {
        d_2.a(activity)
                .k(b_2.o())
                .K(R.style.picture_white_style)
                .y(true)
                .b(true)
                .i(false)
                .E(1)
                .j(160, 160)
                .p(false)
                .O(1, 1)
                .f(true)
                .t(100)
                .B(false)
                .H(false)
                .C(true)
                .a(false)
                .o(false)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Matches openAvatarPicker except that f takes the crop flag.
     */
    public static void openAvatarPickerWithCrop(@NonNull Activity activity, boolean crop) {
        d_2.a(activity)
                .k(b_2.o())
                .K(R.style.picture_white_style)
                .y(true)
                .b(true)
                .i(false)
                .E(1)
                .j(160, 160)
                .p(false)
                .O(1, 1)
                .f(crop)
                .t(100)
                .B(false)
                .H(false)
                .C(true)
                .a(false)
                .o(false)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * Same chain as openAvatarPicker, started with d_2.b on a fragment instead of d_2.a.
     */
    public static void openAvatarPickerFromFragment(@NonNull Fragment fragment) {
        d_2.b(fragment)
                .k(b_2.o())
                .K(R.style.picture_white_style)
                .y(true)
                .b(true)
                .i(false)
                .E(1)
                .j(160, 160)
                .p(false)
                .O(1, 1)
                .f(true)
                .t(100)
                .B(false)
                .H(false)
                .C(true)
                .a(false)
                .o(false)
                .h(REQUEST_CODE_SELECT_IMAGE);
    }
}
