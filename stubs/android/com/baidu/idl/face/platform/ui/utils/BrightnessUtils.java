// Stand-in for the Baidu face SDK UI's BrightnessUtils (not served here): reads the system brightness (0-255)
// and sets the window's.
package com.baidu.idl.face.platform.ui.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtils {
    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.min(brightness, 255) / 255f;
        activity.getWindow().setAttributes(params);
    }
}
