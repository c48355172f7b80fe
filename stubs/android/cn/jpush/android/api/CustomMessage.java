// Stand-in for the JPush SDK's cn.jpush.android.api.CustomMessage (JPush is not served here).
package cn.jpush.android.api;

/**
 * Holds only the message text; the SDK's class also has a title and extras.
 */
public class CustomMessage {
    public String message;

    public CustomMessage(String message) {
        this.message = message;
    }
}
