/*
 * Builds a web-page share from ShareWebData and passes it to Umeng's ShareAction. Umeng's listener
 * calls are then turned back into ShareCallback calls tagged with the app's own SharePlatform. The
 * SHARE_MEDIA value Umeng reports to the listener is ignored, so callers always see the platform
 * they passed in. The onResume and onPause overloads do nothing.
 */
package com.solravio.jtg.mggz.umeng;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享与页面统计
 */
public class UmengHelper {

    public static void share(Context context, SharePlatform platform, UmengShare.ShareWebData data,
                             UmengShare.ShareCallback callback) {
        UMWeb web = new UMWeb(data.url);
        web.setTitle(data.title);
        web.setDescription(data.description);
        // thumb is an int, handed to UMImage together with the context; an unset ShareWebData
        // gives 0 here.
        web.setThumb(new UMImage(context, data.thumb));
        // The context is cast to Activity, so passing an application or service context throws
        // ClassCastException before anything is shared.
        new ShareAction((Activity) context).setPlatform(platform.media).withMedia(web)
                .setCallback(new UMShareListener() {
                    // onStart is left empty, so only a result, an error or a cancel ever reaches
                    // the callback.
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        callback.onSucceed(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        callback.onError(platform, t);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        callback.onCancel(platform);
                    }
                }).share();
    }

    // Page statistics need the Umeng analytics SDK (com.umeng.umsdk:common), which is not in the build.
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }
}
