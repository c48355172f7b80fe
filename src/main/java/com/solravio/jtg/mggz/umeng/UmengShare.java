/*
 * Holds the two types a share call needs. ShareCallback receives the outcome per SharePlatform,
 * and its empty default onCancel lets implementers ignore cancels. ShareWebData is a mutable
 * holder that is filled through setters and then read field by field by UmengHelper.share.
 */
package com.solravio.jtg.mggz.umeng;

import android.content.Context;

/**
 * 分享的网页内容与结果回调
 */
public class UmengShare {

    public interface ShareCallback {
        void onSucceed(SharePlatform platform);

        void onError(SharePlatform platform, Throwable e);

        default void onCancel(SharePlatform platform) {
        }
    }

    public static class ShareWebData {
        final Context context;
        String title;
        String description;
        String url;
        /**
         * An unset thumb stays 0 and is passed on to UMImage as is.
         */
        int thumb;

        public ShareWebData(Context context) {
            this.context = context;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setThumb(int thumb) {
            this.thumb = thumb;
        }
    }
}
