// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the liveness strategy.
package com.baidu.idl.face.platform;

import android.graphics.Rect;

import java.util.List;

public interface ILivenessStrategy {
    void livenessStrategy(byte[] data);

    void setLivenessStrategyConfig(List<LivenessTypeEnum> typeList, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback);

    void setLivenessStrategySoundEnable(boolean enable);

    void reset();

    void setPreviewDegree(int degree);
}
