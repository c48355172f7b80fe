/*
 * Merges the face SDK's detect and liveness strategy interfaces behind a single frame entry point,
 * one configure call that carries the settings and callbacks for both modes, a sound switch and a
 * liveness view hook.
 */
package app.face.liveness;

import android.graphics.Rect;

import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.List;

public interface FaceDetectStrategy extends IDetectStrategy, ILivenessStrategy {

    void processFrame(byte[] data);

    /**
     * Takes the callbacks for both modes, so an implementation can use whichever one fits its
     * mode.
     */
    void configure(Rect rectPreview,
                   Rect rectDetect,
                   IDetectStrategyCallback detectCallback,
                   List<LivenessTypeEnum> livenessTypeEnums,
                   ILivenessStrategyCallback livenessCallback);

    void setSoundEnabled(boolean soundEnabled);

    void initLivenessView(boolean isShow, ILivenessViewCallback viewCallback);
}
