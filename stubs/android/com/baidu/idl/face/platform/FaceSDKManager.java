// Stand-in for the Baidu face liveness SDK's FaceSDKManager (not served here): a plain device stand-in.
// Nothing is detected in the camera frames: the first frame after a strategy is configured ends the run
// with the image file named by the system property stub.face.image (its base64, as the SDK hands it
// over), or with a timeout when the property is absent or the file cannot be read.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Rect;
import android.util.Base64;

import com.baidu.idl.face.platform.core.IDetectResultCallback;
import com.baidu.idl.face.platform.core.IFixDetectStrategy;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

/**
 * initialize ignores the license id and file and always calls initSuccess at once, so initFailure
 * is never reached, whereas the SDK checks the license first. Every strategy getter returns a new
 * Capture, the view callback given to getLivenessStrategyModule is never called, and each Capture
 * answers only once until reset.
 */
public class FaceSDKManager {

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private final FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        callback.initSuccess();
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public IDetectStrategy getDetectStrategyModule() {
        return new Capture();
    }

    public ILivenessStrategy getLivenessStrategyModule(ILivenessViewCallback viewCallback) {
        return new Capture();
    }

    public IFixDetectStrategy getDetectStrategy() {
        return new Capture();
    }

    public IFixDetectStrategy getLivenessStrategy() {
        return new Capture();
    }

    private static class Capture implements IDetectStrategy, ILivenessStrategy, IFixDetectStrategy {
        private IDetectStrategyCallback detectCallback;
        private ILivenessStrategyCallback livenessCallback;
        private IDetectResultCallback resultCallback;
        private int livenessCount;
        private boolean done;

        @Override
        public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectStrategyCallback callback) {
            detectCallback = callback;
        }

        @Override
        public void setDetectStrategyConfig(Rect previewRect, Rect detectRect, IDetectResultCallback callback) {
            resultCallback = callback;
        }

        @Override
        public void setLivenessStrategyConfig(List<LivenessTypeEnum> typeList, Rect previewRect, Rect detectRect, ILivenessStrategyCallback callback) {
            livenessCount = typeList.size();
            livenessCallback = callback;
        }

        @Override
        public void detectStrategy(byte[] data) {
            finish();
        }

        @Override
        public void livenessStrategy(byte[] data) {
            finish();
        }

        private void finish() {
            if (done) {
                return;
            }
            done = true;
            String path = System.getProperty("stub.face.image");
            String base64 = null;
            try {
                base64 = path == null ? null : Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            }
            boolean ok = base64 != null;
            String message = ok ? "采集成功" : "采集超时";
            // keys carry a quality score as their third part, best first when sorted
            HashMap<String, ImageInfo> images = new HashMap<>();
            HashMap<String, String> plain = new HashMap<>();
            if (ok) {
                images.put("src_0_1.0", new ImageInfo(base64));
                plain.put("src_0_1.0", base64);
            }
            FaceStatusNewEnum status = ok ? FaceStatusNewEnum.OK : FaceStatusNewEnum.DetectRemindCodeTimeout;
            if (detectCallback != null) {
                detectCallback.onDetectCompletion(status, message, images, images);
            }
            if (livenessCallback != null) {
                livenessCallback.onLivenessCompletion(status, message, images, images, livenessCount);
            }
            if (resultCallback != null) {
                resultCallback.onDetectCallback(ok ? FaceStatusEnum.OK : FaceStatusEnum.Error_DetectTimeout, message, plain);
            }
        }

        @Override
        public void reset() {
            done = false;
        }

        @Override
        public void setPreviewDegree(int degree) {
        }

        @Override
        public void setDetectStrategySoundEnable(boolean enable) {
        }

        @Override
        public void setLivenessStrategySoundEnable(boolean enable) {
        }

        @Override
        public void setDetectSoundEnable(boolean enable) {
        }
    }
}
