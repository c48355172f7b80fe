// Stand-in for the Baidu face SDK UI's FaceSDKResSettings (not served here): the SDK registers the UI
// library's voice and tip resources with it; the stand-in has no voice or tips, so there is nothing to register.
package com.baidu.idl.face.platform.ui;

public class FaceSDKResSettings {
    public static void initializeResId() {
    }
}
