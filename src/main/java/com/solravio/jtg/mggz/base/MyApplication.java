/*
 * Sets up process-wide state in onCreate: the static instance, the API base address, the shared
 * location client, and the start of face and OCR SDK setup. The SDK callbacks write plain public
 * fields later, so readers see false or null until their callback has run, and nothing waits for
 * them. getCacheHelper opens the "cache" store on each call, and clearUserData removes the login
 * keys in USER_KEYS from it.
 */
package com.solravio.jtg.mggz.base;

import android.app.Application;
import android.content.Context;

import app.config.AppConfig;
import app.config.model.FaceConfig2;
import app.net.api.RetrofitClient;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.IInitCallback;
import com.baidu.location.BDLocation;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.hjq.toast.ToastUtils;
import com.solravio.jtg.app.helper.LocationServiceHelper;
import com.solravio.jtg.mggz.utils.SpUtils;

/**
 * The app's Application: one instance, its context and the key-value cache behind getCache/putCache.
 */
public class MyApplication extends Application {

    /**
     * Only these keys are removed on logout; any other key in the cache survives.
     */
    private static final String[] USER_KEYS = {"token", "refresh_token", "new_token", "new_refresh_token", "user_uid", "phone", "ins_id"};

    private static MyApplication instance;

    /**
     * Stays false until the face SDK reports success; a failure sets it back to false.
     */
    public boolean sdkInitialized;
    /** OCR token ready, and the error otherwise: AuthenticateActivity reads the first pair, CertificationActivity the second. */
    public boolean isAuthorized;
    public OCRError authError;
    public boolean ocrTokenReady;
    public OCRError ocrAuthError;
    /** The one location client of the app; location is its latest result, currentLocation the one the sign page last used. */
    public LocationServiceHelper locationServiceHelper;
    public BDLocation location;
    public BDLocation currentLocation;

    /**
     * Null before onCreate runs, and getContext then throws NullPointerException.
     */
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
        // A system property named api.base.url overrides the built-in address; without it,
        // AppConfig.APP_API_URL is used.
        RetrofitClient.setBaseUrl(System.getProperty("api.base.url", AppConfig.APP_API_URL));
        locationServiceHelper = new LocationServiceHelper(this);
        // Every location result, from any screen, is stored in location, so that field holds the
        // latest fix for the whole app.
        locationServiceHelper.registerLocationListener(new LocationServiceHelper.BaseLocationListener() {
            @Override
            protected void onLocation(BDLocation bdLocation) {
                location = bdLocation;
            }
        });
        FaceSDKManager.getInstance().initialize(this, FaceConfig2.GROUP_ID, FaceConfig2.LICENSE_NAME, new IInitCallback() {
            @Override
            public void initSuccess() {
                sdkInitialized = true;
            }

            @Override
            public void initFailure(int errCode, String errMsg) {
                sdkInitialized = false;
            }
        });
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The chained assignment sets both ready flags together; an error leaves them as
                // they were.
                isAuthorized = ocrTokenReady = true;
            }

            @Override
            public void onError(OCRError error) {
                // Both error fields get the same object, and the ready flags are left untouched.
                authError = ocrAuthError = error;
            }
        }, this);
    }

    public SpUtils getCacheHelper() {
        return SpUtils.getInstance(this, "cache");
    }

    /** Logs the user out: the cached tokens and identity go, the saved account stays for the login form. */
    public void clearUserData() {
        for (String key : USER_KEYS) {
            // Each pass calls getCacheHelper again, which reopens the store by name.
            getCacheHelper().remove(key);
        }
    }

    /**
     * Same as clearUserData.
     */
    public void clearUser() {
        clearUserData();
    }
}
