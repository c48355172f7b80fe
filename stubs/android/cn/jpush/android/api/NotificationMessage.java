// Stand-in for the JPush SDK's cn.jpush.android.api.NotificationMessage (JPush is not served here).
package cn.jpush.android.api;

/**
 * Holds only the extras; the SDK's class also has the title and content.
 */
public class NotificationMessage {
    /** The notification's extras as a JSON object text. */
    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }
}
