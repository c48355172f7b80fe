/*
 * Handles the results of push tag operations through one process-wide instance. Every result is
 * logged. On error code 6002 or 6014, the same tags are set again under the same sequence number
 * one minute later, through a handler on the main looper.
 */
package com.solravio.jtg.app.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送标签操作结果处理：超时(6002)或服务繁忙(6014)时一分钟后重设标签
 */
public class PushHelper {
    private static final String TAG = "PushHelper";

    private static final PushHelper INSTANCE = new PushHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PushHelper getInstance() {
        return INSTANCE;
    }

    public void handleTagOperatorResult(Context context, JPushMessage message) {
        int code = message.getErrorCode();
        Log.d(TAG, "tag operation " + message.getSequence() + " result " + code + " tags " + message.getTags());
        if (code == 6002 || code == 6014) {
            // The application context is captured so that the delayed retry holds no activity or
            // receiver.
            Context app = context.getApplicationContext();
            // The retry reuses the original sequence and tags; 60 * 1000 ms is one minute.
            handler.postDelayed(() -> JPushInterface.setTags(app, message.getSequence(), message.getTags()), 60 * 1000);
        }
    }
}
