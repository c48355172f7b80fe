/*
 * Logs a successful share at debug level under the tag UmengShare, and never calls anything on the
 * callback it is given.
 */
package com.solravio.jtg.mggz.umeng;

import android.util.Log;

/**
 * 分享成功的默认处理
 */
public class ShareResultHandler {

    public static void handleResult(UmengShare.ShareCallback callback, SharePlatform platform) {
        Log.d("UmengShare", "share succeeded: platform = [" + platform + "], callback = [" + callback + "]");
    }
}
