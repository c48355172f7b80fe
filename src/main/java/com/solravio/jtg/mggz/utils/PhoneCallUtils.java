/*
 * Opens the dialer with the number filled in through ACTION_DIAL. All three methods do the same,
 * and none places the call itself.
 */
package com.solravio.jtg.mggz.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneCallUtils {

    public static void dial(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }

    public static void call(Context context, String phone) {
        dial(context, phone);
    }
}
