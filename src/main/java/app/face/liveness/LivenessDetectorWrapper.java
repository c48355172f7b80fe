/*
 * Implements FaceDetectStrategy by holding one face SDK module chosen at construction: a liveness
 * strategy module when livenessMode is true, otherwise a detect strategy module, both taken from
 * FaceSDKManager. processFrame, configure, setSoundEnabled, reset and setPreviewDegree route each
 * call to whichever module exists. The inherited strategy methods forward straight to their own
 * module.
 */
package app.face.liveness;

import android.graphics.Rect;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.IDetectStrategy;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.ILivenessStrategy;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.List;

public class LivenessDetectorWrapper implements FaceDetectStrategy {
    /**
     * Set only when livenessMode is false and null in liveness mode, so detectStrategy,
     * setDetectStrategyConfig and setDetectStrategySoundEnable need detect mode.
     */
    private IDetectStrategy detectModule;
    /**
     * Set only when livenessMode is true, so livenessStrategy, setLivenessStrategyConfig and
     * setLivenessStrategySoundEnable need liveness mode.
     */
    private ILivenessStrategy livenessModule;
    /**
     * Fixed at construction; no method changes it, so the wrapper never switches modules.
     */
    private boolean livenessMode;
    /**
     * Records the last value given to setSoundEnabled, false until then, for isSoundEnabled.
     */
    private boolean soundEnabled;

    public LivenessDetectorWrapper(final boolean livenessMode,
                                   ILivenessViewCallback viewCallback) {

        if (livenessMode) {
            // The view callback is used only in liveness mode; detect mode ignores it.
            livenessModule = FaceSDKManager.getInstance().getLivenessStrategyModule(viewCallback);
        } else {
            detectModule = FaceSDKManager.getInstance().getDetectStrategyModule();
        }
        this.livenessMode = livenessMode;
    }

    @Override
    public void processFrame(byte[] data) {
        if (livenessMode) {
            livenessStrategy(data);
        } else {
            detectStrategy(data);
        }
    }

    @Override
    public void detectStrategy(byte[] data) {
        detectModule.detectStrategy(data);
    }

    @Override
    public void livenessStrategy(byte[] data) {
        livenessModule.livenessStrategy(data);
    }

    @Override
    public void configure(Rect rectPreview,
                          Rect rectDetect,
                          IDetectStrategyCallback detectCallback,
                          List<LivenessTypeEnum> livenessTypeEnums,
                          ILivenessStrategyCallback livenessCallback) {
        // Each mode uses only its own arguments: liveness mode drops detectCallback, and detect
        // mode drops livenessTypeEnums and livenessCallback.
        if (livenessMode) {
            setLivenessStrategyConfig(livenessTypeEnums, rectPreview, rectDetect, livenessCallback);
        } else {
            setDetectStrategyConfig(rectPreview, rectDetect, detectCallback);
        }
    }

    @Override
    public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback) {
        detectModule.setDetectStrategyConfig(previewRect, detectRect, callback);
    }

    @Override
    public void setDetectStrategySoundEnable(boolean enable) {
        detectModule.setDetectStrategySoundEnable(enable);
    }

    @Override
    public void setLivenessStrategyConfig(List<LivenessTypeEnum> typeList, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback) {
        livenessModule.setLivenessStrategyConfig(typeList, previewRect, detectRect, callback);
    }

    @Override
    public void setLivenessStrategySoundEnable(boolean enable) {
        livenessModule.setLivenessStrategySoundEnable(enable);
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        // The flag is stored before forwarding, whichever mode is active.
        this.soundEnabled = soundEnabled;
        if (livenessMode) {
            setLivenessStrategySoundEnable(soundEnabled);
        } else {
            setDetectStrategySoundEnable(soundEnabled);
        }
    }

    @Override
    public void reset() {
        if (livenessMode) {
            livenessModule.reset();
        } else {
            detectModule.reset();
        }
    }

    @Override
    public void setPreviewDegree(int degree) {
        // The rotation goes only to the one active module.
        if (livenessMode) {
            livenessModule.setPreviewDegree(degree);
        } else {
            detectModule.setPreviewDegree(degree);
        }
    }

    public boolean isLivenessMode() {
        return livenessMode;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    @Override
    public void initLivenessView(boolean isShow, ILivenessViewCallback viewCallback) {

    }

}
