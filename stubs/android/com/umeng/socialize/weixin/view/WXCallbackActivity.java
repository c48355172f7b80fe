// Stand-in for Umeng share's com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng share is not
// served here): WeChat would hand its answer to this screen; there is no WeChat here (ShareAction
// reports the result itself), so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
