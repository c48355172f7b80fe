/*
 * Reacts to JPush push events for the app. Each notification carries a JSON string in its extras,
 * and the sendType field in that JSON picks the action. On arrival, a snapShot posts an Event(8)
 * on the event bus, and an attendance plays a signed-in or signed-out sound. On tap, MainActivity
 * is brought up if the app is in the foreground, and a snapShot also opens InsMessageActivity for
 * the likeUserUid field. Both paths stop early when the extras are empty or app notifications are
 * disabled, and the remaining callbacks only log.
 */
package com.solravio.jtg.mggz.ui.receiver;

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
import com.solravio.jtg.mggz.ui.activity.InsMessageActivity;
import com.solravio.jtg.mggz.ui.activity.MainActivity;
import com.solravio.jtg.mggz.utils.AppStatusUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JReceiver extends JPushMessageReceiver {
    private static final String TAG = "JReceiver";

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
        // notificationExtras is the JSON text sent with the push; null or empty ends the method
        // here, before any parsing.
        String extras = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(extras)) {
            return;
        }

        // When the user has turned off notifications for the app, the arrival is ignored entirely,
        // so neither the event nor the sound happens.
        boolean isSettingOpen = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isSettingOpen) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                // optString returns an empty string for a missing key, so a payload without
                // sendType ends at the next check instead of throwing.
                String sendType = jsonObject.optString("sendType");
                if (TextUtils.isEmpty(sendType)) {
                    return;
                }
                if ("snapShot".equals(sendType)) {
                    EventBusHelper.post(new Event(8));
                } else if ("attendance".equals(sendType)) {
                    // Only the values signedin and signedout pick a raw sound; any other value
                    // leaves mediaPlayer null and nothing plays.
                    String sound = jsonObject.optString("sound");
                    MediaPlayer mediaPlayer = null;
                    if ("signedin".equals(sound)) {
                        mediaPlayer = MediaPlayer.create(context, R.raw.signedin);
                    } else if ("signedout".equals(sound)) {
                        mediaPlayer = MediaPlayer.create(context, R.raw.signedout);
                    }
                    // MediaPlayer.create returns null when the resource cannot be prepared, hence
                    // the check before start.
                    if (null != mediaPlayer) {
                        mediaPlayer.start();
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // The foreground state is read once, before parsing, and decides below whether
        // MainActivity is launched.
        boolean isRunningForeground = AppStatusUtil.isRunningForeground(context);
        Log.d(TAG, "onNotifyMessageOpened() called with: context = [" + context + "], notificationMessage = [" + notificationMessage + "]");
        String extras = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(extras)) {
            return;
        }

        boolean isSettingOpen = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (isSettingOpen) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                String sendType = jsonObject.optString("sendType");
                // Unlike the arrival path, an empty sendType does not return early, so a
                // foreground app is brought to MainActivity for any payload that parses. NEW_TASK
                // is required because a receiver context is not an Activity, and SINGLE_TOP reuses
                // MainActivity when it is already on top.
                if (isRunningForeground) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
                if ("snapShot".equals(sendType)) {
                    // A missing likeUserUid key is passed on as an empty string.
                    InsMessageActivity.start(context, jsonObject.optString("likeUserUid"));
                }
            } catch (JSONException e) {
            }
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
    }
}
