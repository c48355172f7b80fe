// Stand-in for the JPush SDK's cn.jpush.android.service.JCommonService (JPush is not served here):
// the service the app subclasses and declares; no push connection is kept here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
