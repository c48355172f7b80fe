/*
 * Reads device state for the app: the battery charge as a fraction from the sticky battery
 * broadcast, and whether the app's main process is foreground or visible according to the activity
 * manager. isRunningForeground is simply the negation of isAppInBackground.
 */
package com.solravio.jtg.mggz.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.util.Log;

import java.util.List;

public class AppStatusUtil {
    private static final String TAG = "AppStatusUtil";

    /**
     * 得到设备电量
     *
     */
    public static double getBatteryLevelPercent(Context context) {
        // Passing a null receiver registers nothing; the call just returns the last sticky
        // battery-changed intent.
        Intent batteryInfoIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // The result is a fraction, not a percent: level 45 on scale 100 gives 0.45, and missing
        // extras give 0 / 100 = 0.0.
        double batteryLevel = level / (double)scale;
        return batteryLevel;
    }

    public static boolean isRunningForeground(Context context) {
        return !isAppInBackground(context);
    }

    public static boolean isAppInBackground(Context context){
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // Used only for the log line; it stays "empty" when no process matches.
        String appName = "empty";
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            // An exact name match picks only the main process, so processes named with a ":"
            // suffix are ignored; with no match at all the method reports background.
            if (processInfo.processName.equals(context.getPackageName())) {
                appName = processInfo.processName;
                // 只有前台或可见状态视为在前台，以最后一个匹配的进程为准
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                    isInBackground = false;
                } else {
                    isInBackground = true;
                }
            }
        }
        if (isInBackground) {
            Log.d(TAG, "后台:" + appName);
        } else {
            Log.d(TAG, "前台+" + appName);
        }
        return isInBackground;
    }
}
