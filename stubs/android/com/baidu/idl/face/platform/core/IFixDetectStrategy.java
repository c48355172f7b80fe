// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the fixed detect strategy.
package com.baidu.idl.face.platform.core;

import android.graphics.Rect;

public interface IFixDetectStrategy {
    void detectStrategy(byte[] data);

    void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectResultCallback callback);

    void setDetectSoundEnable(boolean enable);

    void reset();

    void setPreviewDegree(int degree);
}
