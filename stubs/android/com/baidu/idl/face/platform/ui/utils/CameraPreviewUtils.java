// Stand-in for the Baidu face SDK UI's CameraPreviewUtils (not served here): the same choice as the SDK's.
package com.baidu.idl.face.platform.ui.utils;

import android.graphics.Point;
import android.hardware.Camera;

public class CameraPreviewUtils {
    public static Point getBestPreview(Camera.Parameters parameters, Point screenResolution) {
        return com.baidu.idl.face.platform.utils.CameraPreviewUtils.getBestPreview(parameters, screenResolution);
    }
}
