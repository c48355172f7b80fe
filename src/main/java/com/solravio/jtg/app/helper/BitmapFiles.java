/*
 * Static file helpers for images and raw bytes. They write a Bitmap to a file as PNG, render a
 * Drawable into a new Bitmap, read a whole file into a byte array, and write a byte array to a
 * path. Every IOException is printed and swallowed rather than thrown, so callers learn of failure
 * only from the return value. saveBitmap and writeBytesToFile return their File even when the
 * write failed.
 */
package com.solravio.jtg.app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFiles {

    /**
     * 保存bitmap到指定文件
     *
     * @param file   指定文件
     * @param bitmap 要保存的bitmap
     */
    public static File saveBitmap(File file, Bitmap bitmap) {
        // A null bitmap writes nothing and returns the given file as it is.
        if (bitmap != null) {
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally frees the file handle even when compress throws. A close
                // error is only printed.
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return file;
    }

    /**
     * Unlike saveBitmap, this takes a path and returns null for a null bitmap. The format is still
     * PNG, so quality is ignored and the output matches saveBitmap's.
     */
    public static File saveBitmapWithQuality(String filePath, Bitmap bitmap, int quality) {
        if (bitmap != null) {
            File file = new File(filePath);
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, bufferedOutputStream);
                bufferedOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return file;
        }

        return null;
    }

    public static Bitmap drawableToBitmap(Drawable mDefaultDrawable) {
        // The bitmap takes the drawable's intrinsic size, so a drawable with no intrinsic size
        // (reported as -1) makes createBitmap throw. Non-opaque drawables get ARGB_8888 to keep
        // alpha. Opaque ones get RGB_565 at two bytes per pixel.
        final Bitmap bitmap = Bitmap.createBitmap(
                mDefaultDrawable.getIntrinsicWidth(),
                mDefaultDrawable.getIntrinsicHeight(),
                mDefaultDrawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Setting bounds to the full bitmap makes draw fill it. This replaces the drawable's own
        // bounds, which anyone else using the same drawable will also see.
        mDefaultDrawable.setBounds(0, 0, mDefaultDrawable.getIntrinsicWidth(), mDefaultDrawable.getIntrinsicHeight());
        mDefaultDrawable.draw(canvas);
        return bitmap;
    }

    public static byte[] readFileBytes(File file) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = new FileInputStream(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The file is copied in chunks of up to 1024 bytes, and only the n bytes actually read
            // are appended. A 2500-byte file arrives as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            int n = 0;
            while ((n = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            // The finally block still runs after this return, closing both streams. Any
            // IOException, including a missing file, ends in the null return below.
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Closing a ByteArrayOutputStream has no effect. This block only mirrors the input
            // stream's cleanup.
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }


    public static File saveHeadCompareToCache(byte[] bmpBytes, Context context) {
        // Each call writes to the same fixed file name, replacing the bytes saved by the previous
        // call.
        String headCompareFilePath = context.getCacheDir().getPath() + "headCompare.jpg";
        return writeBytesToFile(bmpBytes, headCompareFilePath);
    }

    public static File writeBytesToFile(byte[] bmpBytes, String savePath) {
        File file = null;
        BufferedOutputStream bos = null;
        try {
            file = new File(savePath);
            // FileOutputStream truncates an existing file, so the file ends up holding exactly
            // bmpBytes. The File is returned even if writing failed.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(bmpBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
