// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the detect strategy.
package com.baidu.idl.face.platform;

import android.graphics.Rect;

public interface IDetectStrategy {
    void detectStrategy(byte[] data);

    void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback);

    void setDetectStrategySoundEnable(boolean enable);

    void reset();

    void setPreviewDegree(int degree);
}
