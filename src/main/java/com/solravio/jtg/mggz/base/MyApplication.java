package com.solravio.jtg.mggz.base;

import android.app.Application;
import android.content.Context;

import app.config.AppConfig;
import app.net.api.RetrofitClient;

import com.hjq.toast.ToastUtils;
import com.solravio.jtg.mggz.utils.SpUtils;

/**
 * The app's Application: one instance, its context and the key-value cache behind getCache/putCache.
 */
public class MyApplication extends Application {

    private static final String[] USER_KEYS = {"token", "refresh_token", "new_token", "new_refresh_token", "user_uid", "phone"};

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the API's address is a setting, so a trial or test points it at its own server
        ToastUtils.init(this);
        RetrofitClient.setBaseUrl(System.getProperty("api.base.url", AppConfig.APP_API_URL));
    }

    public SpUtils getCacheHelper() {
        return SpUtils.getInstance(this, "cache");
    }

    /** Logs the user out: the cached tokens and identity go, the saved account stays for the login form. */
    public void clearUserData() {
        for (String key : USER_KEYS) {
            getCacheHelper().remove(key);
        }
    }

    public void clearUser() {
        clearUserData();
    }
}
