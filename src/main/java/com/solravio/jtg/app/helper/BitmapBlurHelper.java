/*
 * Produces a blurred bitmap by first shrinking the image by scale and then running RenderScript's
 * intrinsic blur over the smaller copy, which is what gets returned.
 */
package com.solravio.jtg.app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

public class BitmapBlurHelper {
    private final static String TAG = "BitmapHelper";

    /**
     * 模糊处理
     *
     * @param context 上下文
     * @param image   原图
     * @param radius  模糊程度
     * @param scale   压缩程度
     * @return 模糊后图片
     */
    public static Bitmap blur(Context context, Bitmap image, int radius, float scale) {
        Log.i(TAG, "origin size:" + image.getWidth() + "*" + image.getHeight());

        // Scaling happens before the blur, so a 1080*1920 image with scale 0.25 is blurred at
        // 270*480 and returned at that size; filtering is off.
        image = Bitmap.createScaledBitmap(image, Math.round(image.getWidth() * scale), Math.round(image.getHeight() * scale), false);

        RenderScript rs = RenderScript.create(context);
        Log.i(TAG, "scale size:" + image.getWidth() + "*" + image.getHeight());
        final Allocation input = Allocation.createFromBitmap(rs, image);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setInput(input);
        script.setRadius(radius);
        script.forEach(output);
        // The blurred pixels are written back into the scaled bitmap, and the RenderScript context
        // is destroyed only after this copy.
        output.copyTo(image);
        rs.destroy();
        return image;
    }
}
