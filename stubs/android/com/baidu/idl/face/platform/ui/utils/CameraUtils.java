// Stand-in for the Baidu face SDK UI's CameraUtils (not served here).
package com.baidu.idl.face.platform.ui.utils;

import android.hardware.Camera;

public class CameraUtils {
    public static void releaseCamera(Camera camera) {
        camera.release();
    }
}
