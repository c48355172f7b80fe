/*
 * Entry screen that gates first use on accepting a privacy policy, then after a one-second delay
 * opens the main screen or the login screen. initData finishes at once when the activity is not
 * its task's root. Otherwise it starts the statistics service, stores the app version and reads
 * the stored privacy flag. When the flag is unset, two non-cancelable dialogs hand off to each
 * other until the user accepts, which stores the flag and continues.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.solravio.jtg.mggz.utils.AppUtil;

import com.baidu.mobstat.StatService;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseActivity;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.ui.dialog.PrivacyPolicyDialog;
import com.solravio.jtg.mggz.ui.dialog.PrivacyPolicyTipsDialog;

/**
 * <p>程序起始界面</p>
 */
public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";

    private PrivacyPolicyDialog privacyDialog;
    private PrivacyPolicyTipsDialog privacyTipsDialog;

    /**
     * Both cached tokens must be non-empty. If either one is missing, the user is sent to login.
     */
    private boolean hasLoginToken() {
        String token = (String) getCache("token", "");
        String newToken = (String) getCache("new_token", "");
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(newToken);
    }

    private void navigateNext() {
        // A Handler created here uses the calling thread's looper, so navigation runs on the UI
        // thread one second later and the splash then finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hasLoginToken()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog's window from outliving the activity.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
        if (privacyTipsDialog != null) {
            privacyTipsDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // When another activity already sits below this one in its task, the splash closes without
        // starting the flow again.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        StatService.start(this);
        boolean hadReadPrivacyPolicy = (boolean) MyApplication.getInstance().getCacheHelper().get("privacy_policy_have_read", false);
        putCache("app_version", AppUtil.getVersionName(mContext));
        if (!hadReadPrivacyPolicy) {
            privacyDialog = new PrivacyPolicyDialog(this);
            // Neither dialog can be dismissed by back or outside taps, so the only ways out are
            // the buttons wired below.
            privacyDialog.setCancelable(false);
            privacyTipsDialog = new PrivacyPolicyTipsDialog(this);
            privacyTipsDialog.setCancelable(false);
            privacyTipsDialog.setWatchClickListener(dialog -> {
                privacyDialog.show();
                privacyTipsDialog.dismiss();
            });
            privacyDialog.setLeftClickListener(dialog -> {
                privacyDialog.dismiss();
                privacyTipsDialog.show();
            });
            privacyDialog.setRightClickListener(dialog -> {
                privacyDialog.dismiss();
                MyApplication.getInstance().getCacheHelper().put("privacy_policy_have_read", true);
                navigateNext();
            });
            privacyDialog.show();
        } else {
            navigateNext();
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
