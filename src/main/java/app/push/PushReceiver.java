package app.push;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送
 */
public class PushReceiver extends JPushMessageReceiver {

}
