/*
 * Shares an invitation link from one of three buttons, each calling share with its platform. share
 * builds web share data from the app name, the text currently shown in tv_invite, the launcher
 * icon and a link that names the cached phone as inviter. It hands this to UmengHelper with a
 * callback that shows a toast on success or the error's message on failure.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.widget.TextView;

import app.config.AppConfig;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.umeng.SharePlatform;
import com.solravio.jtg.mggz.umeng.UmengHelper;
import com.solravio.jtg.mggz.umeng.UmengShare;

/**
 * Invite friends: shares the app's page, with the user's phone as the inviter, to WeChat, Moments or QQ.
 */
public class InvitationActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title)).setText("邀请好友");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.wechat).setOnClickListener(v -> share(SharePlatform.WECHAT));
        findViewById(R.id.moment).setOnClickListener(v -> share(SharePlatform.CIRCLE));
        findViewById(R.id.qq).setOnClickListener(v -> share(SharePlatform.QQ));
    }

    private void share(SharePlatform platform) {
        UmengShare.ShareWebData data = new UmengShare.ShareWebData(this);
        data.setTitle(getString(R.string.app_name));
        // The description is read from the view at share time, so it is whatever tv_invite shows
        // at that moment.
        data.setDescription(((TextView) findViewById(R.id.tv_invite)).getText().toString());
        data.setThumb(R.mipmap.ic_launcher);
        // The cached phone is appended to the configured web address as the inviter query value,
        // without URL encoding.
        data.setUrl(AppConfig.APP_WEB_URL + "?inviter=" + getCache("phone", ""));
        UmengHelper.share(this, platform, data, new UmengShare.ShareCallback() {
            @Override
            public void onSucceed(SharePlatform platform) {
                showToast("邀请已发送");
            }

            @Override
            public void onError(SharePlatform platform, Throwable e) {
                showToast(e.getMessage());
            }
        });
    }
}
