/*
 * Puts plain text on the system clipboard under a label; copyText only forwards to copy, so the
 * two behave the same.
 */
package com.solravio.jtg.app.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void copy(Context context, String label, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label describes the clip to the user and is not part of the pasted text.
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void copyText(Context context, String label, String text) {
        copy(context, label, text);
    }
}
