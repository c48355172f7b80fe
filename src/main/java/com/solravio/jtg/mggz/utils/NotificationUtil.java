/*
 * Posts simple text notifications and builds the intent that opens this app's notification
 * settings. On Android 8.0 and above, sendNotification creates an instance whose constructor
 * registers a notification channel, then builds through that channel; on older versions it uses a
 * plain Notification.Builder. Every notification is posted under the same id, so each one replaces
 * the previous one. The static helpers read notification state and choose between the per-app
 * notification settings screen and the app details screen.
 */
package com.solravio.jtg.mggz.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.solravio.jtg.mggz.R;

public class NotificationUtil extends ContextWrapper {

    public static final String CHANNEL_ID = "com.solravio.jtg.mggz";
    public static final String CHANNEL_NAME = "务工通知";
    public static final String ALERT_NAME = "警告";

    /**
     * Fetched lazily on first use and then reused by this wrapper.
     */
    private NotificationManager notificationManager;

    /**
     * Channels exist only from API 26, so the constructor, which creates one immediately, is
     * limited to that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationUtil(Context context) {
        super(context);
        createChannel();
    }

    /**
     * 判断能否相应Intent，即跳转其他应用的Activity
     */
    private static boolean canHandleIntent(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits the query to activities that would answer a plain
        // startActivity call.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * 创建应用详情设置页面的Intent
     */
    private static Intent createAppSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(getPackageUri(context));
        return intent;
    }

    private NotificationManager getNotificationManager() {
        if (notificationManager == null)
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        return notificationManager;
    }

    /**
     * 判断是否为Api26及以上
     */
    private static boolean isOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }


    /**
     * 判断通知是否打开
     */
    public static boolean areNotificationsEnabled(Context context) {
        // The compat call works on every API level and reflects whether the user has blocked the
        // app's notifications.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 获取通知设置页面的Intent
     *
     */
    public static Intent getNotificationSettingsIntent(Context context) {
        // Stays null below API 26, which sends the code straight to the app details fallback.
        Intent intent = null;
        //安卓版本8.0及以上时，在通知设置页面，可以定位到每一个应用
        if (isOreoOrAbove()) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        //如果没有找到可以响应Intent的Activity，则尝试其他的Intent
        if (intent == null || !canHandleIntent(context, intent)) {
            intent = createAppSettingsIntent(context);
        }
        return intent;
    }

    /**
     * 获取当前应用的包名Uri
     *
     * @param context context
     * @return 当前应用的包名Uri
     */
    private static Uri getPackageUri(Context context) {
        // For this app's package this gives "package:com.solravio.jtg.mggz".
        return Uri.parse("package:" + context.getPackageName());
    }

    public static void sendNotification(Context context, String content) {
        Notification notification;
        // Only this branch can use a channel; its builder uses CHANNEL_ID as the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil notificationHelper = new NotificationUtil(context);
            Notification.Builder builder = notificationHelper
                    .buildNotification(context.getString(R.string.app_name), content);
            notification = builder.build();
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            builder.setContentTitle(context.getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis());//设置通知时间
            notification = builder.build();
        }
        // The fixed id 100 means a later call replaces the current notification instead of adding
        // another.
        NotificationManagerCompat.from(context).notify(100, notification);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannel() {
        // The channel id is the running package name; creating it again with the same id leaves an
        // existing channel's user settings in place.
        NotificationChannel na = new NotificationChannel(getPackageName(), CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);

        na.enableLights(true);
        na.enableVibration(true);
        na.setLightColor(Color.GREEN);
        // VISIBILITY_PRIVATE hides the content on a secure lock screen while still showing that a
        // notification arrived.
        na.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager().createNotificationChannel(na);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder buildNotification(String title, String content) {
        // setAutoCancel removes the notification when the user taps it.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);
    }
}
