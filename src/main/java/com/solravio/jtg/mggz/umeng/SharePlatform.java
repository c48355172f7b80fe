/*
 * Maps each share target the app offers to the Umeng SHARE_MEDIA value that UmengHelper.share
 * hands to ShareAction.
 */
package com.solravio.jtg.mggz.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享平台
 */
public enum SharePlatform {
    WECHAT(SHARE_MEDIA.WEIXIN), CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE), QQ(SHARE_MEDIA.QQ);

    final SHARE_MEDIA media;

    SharePlatform(SHARE_MEDIA media) {
        this.media = media;
    }
}
