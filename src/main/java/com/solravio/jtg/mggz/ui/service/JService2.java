/*
 * Handles push callbacks from the JPush SDK. Connection, registration and custom-message callbacks
 * are only logged, and tag-operation results go to PushHelper. When a notification arrives, its
 * JSON extras are parsed for sendType: "snapShot" posts two EventBus events, and "attendance"
 * plays a bundled sound. When a notification is opened, MainActivity is relaunched if the app is
 * in the background, and a "snapShot" payload then opens InsMessageActivity. Both notification
 * handlers stop early when the extras are empty or the user has turned notifications off, and they
 * ignore JSON parse errors.
 */
package com.solravio.jtg.mggz.ui.service;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.entity.Event;
import com.solravio.jtg.app.helper.EventBusHelper;
import com.solravio.jtg.app.helper.PushHelper;
import com.solravio.jtg.mggz.ui.activity.InsMessageActivity;
import com.solravio.jtg.mggz.ui.activity.MainActivity;
import com.solravio.jtg.mggz.utils.AppStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：推送服务
 */
public class JService2 extends JPushMessageReceiver {

    private static final String TAG = "JService2";

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        Log.d(TAG, "onConnected() called with: context = [" + context + "], b = [" + b + "]");
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.d(TAG, "onMessage() called with: context = [" + context + "], customMessage = [" + customMessage + "]");
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.d(TAG, "onNotifyMessageArrived() called with: context = [" + context + "], notificationMessage = [" + notificationMessage + "]");
        // The extras string carries the JSON payload; a null or empty value ends handling after
        // the log line.
        String extras = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        // The same guard appears in onNotifyMessageOpened, so neither a sound nor an event follows
        // when this app's notifications are off.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // 未开启通知
            return;
        }
        try {
            JSONObject result = new JSONObject(extras);
            // optString returns an empty string, never null, for a missing key, so the emptiness
            // check covers an absent sendType.
            String sendType = result.optString("sendType");
            if (TextUtils.isEmpty(sendType)) {
                return;
            }
            switch (sendType) {
                case "snapShot":
                    // Two events are posted in order, codes 8 then 16, so subscribers to either
                    // code learn of the same push.
                    EventBusHelper.post(new Event(8));
                    EventBusHelper.post(new Event(16));
                    break;
                case "attendance":
                    // Only the exact values signedin and signedout select a raw sound; any other
                    // value leaves mediaPlayer null and nothing plays.
                    String sound = result.optString("sound");
                    MediaPlayer mediaPlayer = null;
                    if ("signedin".equals(sound)) {
                        mediaPlayer = MediaPlayer.create(context, R.raw.signedin);
                    } else if ("signedout".equals(sound)) {
                        mediaPlayer = MediaPlayer.create(context, R.raw.signedout);
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Background state is sampled before any parsing and decides whether MainActivity is
        // launched ahead of the type-specific screen.
        boolean background = AppStatusUtil.isAppInBackground(context);
        Log.d(TAG, "onNotifyMessageOpened() called with: context = [" + context + "], notificationMessage = [" + notificationMessage + "]");
        String extras = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // 未开启通知
            return;
        }
        try {
            JSONObject result = new JSONObject(extras);
            String sendType = result.optString("sendType");
            // MainActivity starts in a new task, single-top, for every payload that parses,
            // whatever its sendType, so the activity opened next sits on top of it.
            if (background) {
                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(mainIntent);
            }
            // A missing sendType arrives here as an empty string and falls to default, so only the
            // launch above can happen.
            switch (sendType) {
                case "snapShot":
                    String userUid = result.optString("likeUserUid");
                    // The user id comes from likeUserUid and is an empty string when that key is
                    // absent.
                    InsMessageActivity.start(context, userUid);
                    break;
                default:
                    break;
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.d(TAG, "onRegister() called with: context = [" + context + "], s = [" + s + "]");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.d(TAG, "onTagOperatorResult() called with: context = [" + context + "], jPushMessage = [" + jPushMessage + "]");
        // Tag add and remove results are passed to the PushHelper singleton after logging.
        PushHelper.getInstance().handleTagOperatorResult(context, jPushMessage);
    }
}
