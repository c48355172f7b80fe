/*
 * Measures or empties the app's internal and external cache directories through one recursive
 * walk. The walk sums file lengths and, when asked, deletes as it goes. getCacheSize formats the
 * total for display, while clearCache discards it.
 */
package com.solravio.jtg.mggz.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class CacheUtils {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and sweep then
        // counts 0 for it.
        long size = sweep(context.getCacheDir(), false) + sweep(context.getExternalCacheDir(), false);
        return Formatter.formatFileSize(context, size);
    }

    public static void clearCache(Context context) {
        sweep(context.getCacheDir(), true);
        sweep(context.getExternalCacheDir(), true);
    }

    /** Size of everything under dir; with delete, the files under it are removed (dir stays). */
    private static long sweep(File dir, boolean delete) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The recursion runs before the delete below, so a subdirectory is emptied first
                // and its size is counted before anything is removed.
                size += file.isDirectory() ? sweep(file, delete) : file.length();
                if (delete) {
                    file.delete();
                }
            }
        }
        return size;
    }
}
