// Stand-in for the JPush SDK's cn.jpush.android.service.JPushMessageReceiver (JPush is not served
// here): the app's subclass is declared in the manifest for the JPushInterface.ACTION_* broadcasts,
// and each broadcast is dispatched to the callback the SDK would call. A test (or a trial) delivers a
// notification by sending ACTION_NOTIFICATION_RECEIVED / _OPENED with the extras JSON in EXTRA_EXTRA.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Only the notification, message and tag broadcasts are dispatched here. onConnected and
 * onRegister are never called, and tag results always carry error code 0, while the SDK calls both
 * and reports failures with a nonzero code.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (action.equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
            onNotifyMessageArrived(context, new NotificationMessage(intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
        } else if (action.equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
            onNotifyMessageOpened(context, new NotificationMessage(intent.getStringExtra(JPushInterface.EXTRA_EXTRA)));
        } else if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            onMessage(context, new CustomMessage(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE)));
        } else if (intent.hasExtra(JPushInterface.EXTRA_TAGS)) {
            ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
            onTagOperatorResult(context, new JPushMessage(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0), 0,
                    new LinkedHashSet<>(tags)));
        }
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
