// Stand-in for the JPush SDK's cn.jpush.android.api.JPushMessage (JPush is not served here): the
// result of a tag operation.
package cn.jpush.android.api;

import java.util.Set;

/**
 * Carries tag results only; the SDK's class also holds alias results.
 */
public class JPushMessage {
    private final int sequence;
    private final int errorCode;
    private final Set<String> tags;

    public JPushMessage(int sequence, int errorCode, Set<String> tags) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.tags = tags;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Set<String> getTags() {
        return tags;
    }
}
