// Stand-in for Umeng share's com.umeng.socialize.ShareAction (Umeng share is not served here): there
// is no WeChat or QQ to share to, so share() reports the result given by the setting
// stub.share.result ("success" by default, "cancel", or "error:<message>") to the listener on the
// main thread, as the SDK reports the platform's answer.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        String result = System.getProperty("stub.share.result", "success");
        Log.d("ShareAction", "share " + web + " to " + platform + ": " + result);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (result.startsWith("error")) {
                listener.onError(platform, new Throwable(result.substring(result.indexOf(':') + 1)));
            } else if (result.equals("cancel")) {
                listener.onCancel(platform);
            } else {
                listener.onResult(platform);
            }
        });
    }
}
