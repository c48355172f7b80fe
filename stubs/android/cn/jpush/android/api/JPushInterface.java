// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (JPush is not served here): keeps
// the tags in memory and reports each tag operation to the app's JPushMessageReceiver by broadcast,
// as the SDK does; the registration id is the setting stub.jpush.rid (default "stub-rid").
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The tag calls here never reach a server and cannot fail: the in-memory set is replaced and
 * reported at once, while the SDK sends the request and answers later.
 */
public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Tag results, registration and connection changes. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";

    private static final Set<String> TAGS = new LinkedHashSet<>();

    public static String getRegistrationID(Context context) {
        return System.getProperty("stub.jpush.rid", "stub-rid");
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        synchronized (TAGS) {
            TAGS.clear();
            TAGS.addAll(tags);
        }
        report(context, sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        synchronized (TAGS) {
            TAGS.clear();
        }
        report(context, sequence);
    }

    private static void report(Context context, int sequence) {
        ArrayList<String> tags;
        synchronized (TAGS) {
            tags = new ArrayList<>(TAGS);
        }
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_SEQUENCE, sequence).putStringArrayListExtra(EXTRA_TAGS, tags));
    }
}
