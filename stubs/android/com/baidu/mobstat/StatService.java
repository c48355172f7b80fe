// Stand-in for Baidu Mobile Statistics (com.baidu.mobstat:mtj-sdk, served, but its classes fail the JVM's
// bytecode verification here): app-usage analytics that reports to Baidu's servers, which cannot be had;
// start() only logs the session start.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void start(Context context) {
        Log.i("StatService", "session start: " + context.getPackageName());
    }
}
