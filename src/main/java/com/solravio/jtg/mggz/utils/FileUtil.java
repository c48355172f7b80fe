/*
 * Copies files byte for byte and names two fixed image files in the app's internal files
 * directory.
 */
package com.solravio.jtg.mggz.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static void copyFile(File sourceFile, File targetFile) throws IOException {
        // The target is deleted first, so the copy starts from an empty file.
        if (targetFile.exists()) {
            targetFile.delete();
        }

        FileInputStream inStream = new FileInputStream(sourceFile);
        FileOutputStream outStream = new FileOutputStream(targetFile);

        // 缓冲数组
        byte[] b = new byte[1024];
        int len;
        // read returns -1 at end of stream; only len bytes of each 1024-byte chunk are written, so
        // the final partial chunk is not padded.
        while ((len = inStream.read(b)) != -1) {
            outStream.write(b, 0, len);
        }

        inStream.close();
        outStream.close();
    }

    public static File getBackPicFile(Context context) {
        // Gives the same path on every call, so each save overwrites the previous back image.
        return new File(context.getFilesDir(), "picback.jpg");
    }

    public static File getFrontPicFile(Context context) {
        return new File(context.getFilesDir(), "picfront.jpg");
    }
}
