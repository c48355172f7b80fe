/*
 * Shows a camera preview behind a face-outline overlay and feeds each preview frame to a face SDK
 * detect or liveness strategy, passing each result on to listeners. start registers a volume
 * receiver and calls startPreview, which opens the camera, sets orientation and preview size, and
 * installs this view as the preview callback. surfaceChanged also calls startPreview, which reuses
 * a camera that is already open. onPreviewFrame builds the strategy lazily and hands it frames,
 * and the strategy answers through onDetectCallback. An OK result latches detectDone, shows the
 * returned image and releases the camera; pause, stopDetect and release also tear the camera down.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.aip.face.stat.Ast;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.core.IDetectResultCallback;
import com.baidu.idl.face.platform.core.IFixDetectStrategy;
import com.baidu.idl.face.platform.ui.FaceSDKResSettings;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.baidu.idl.face.platform.ui.utils.VolumeUtils;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.APIUtils;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.baidu.idl.face.platform.utils.CameraPreviewUtils;
import com.solravio.jtg.mggz.R;

import java.util.HashMap;
import java.util.Map;

public class FaceDetectView extends FrameLayout implements SurfaceHolder.Callback,
        Camera.ErrorCallback, Camera.PreviewCallback, VolumeUtils.VolumeCallback, IDetectResultCallback {
    private static final String TAG = "FaceDetectView";
    private Activity activity;
    private FaceDetectRoundView roundView;
    private ImageView resultImage;
    private BroadcastReceiver volumeReceiver;
    protected SurfaceView surfaceView;
    protected SurfaceHolder surfaceHolder;
    protected int screenWidth;
    protected int screenHeight;
    protected FaceConfig faceConfig;
    protected int surfaceWidth = 0;
    protected int surfaceHeight = 0;

    private OnDetectCompleteListener detectCompleteListener;
    private OnDetectMessageListener detectMessageListener;
    private OnVolumeChangedListener volumeChangedListener;
    /**
     * Index of the opened camera, written by openCamera and read by getCameraDisplayOrientation,
     * so the latter is only meaningful after a camera was opened.
     */
    private int cameraId;
    private Camera camera;
    private Camera.Parameters cameraParam;
    private int previewWidth;
    private int previewHeight;
    /**
     * Starts true only when the music volume is above zero and the face config enables sound;
     * volumeChanged later recomputes it from volume alone.
     */
    private volatile boolean soundEnabled;
    /**
     * Last orientation computed by startPreview, kept so a strategy created later in
     * onPreviewFrame gets the same degree.
     */
    private int displayRotation;
    /**
     * Full preview frame in portrait order, previewHeight wide and previewWidth tall, set in
     * startPreview and handed to the strategy.
     */
    private Rect detectRect = new Rect();
    /**
     * Created on the first usable frame and nulled by releaseCamera, so each camera session builds
     * a fresh one from the current openLiveness choice.
     */
    private IFixDetectStrategy detectStrategy;
    /**
     * Latched true after an OK result and never reset in this class, so later frames and callbacks
     * are ignored for the life of the view.
     */
    private volatile boolean detectDone = false;
    /**
     * Read only when the strategy is created, so a change takes effect after the next
     * releaseCamera.
     */
    private boolean openLiveness = false;
    private boolean backCamera = false;

    public FaceDetectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceDetectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Everything below that touches the window, display metrics or audio service goes through
        // activity, so the view must be inflated from a context chain that reaches an Activity.
        activity = getActivity(context);
        LayoutInflater.from(context).inflate(R.layout.layout_face_detect_view, this);
        FrameLayout surfaceLayout = findViewById(R.id.detect_surface_layout);
        roundView = findViewById(R.id.detect_face_round);
        setDetectBackgroundColor(Color.WHITE);
        resultImage = findViewById(R.id.img_result);
        resultImage.setVisibility(GONE);
        activity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        FaceSDKResSettings.initializeResId();
        faceConfig = FaceSDKManager.getInstance().getFaceConfig();

        AudioManager audioManager = (AudioManager)activity
                .getSystemService(Context.AUDIO_SERVICE);

        // Sound starts off when the music stream is muted even if the face config allows it.
        soundEnabled = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0 && faceConfig.isSound;

        surfaceView = new SurfaceView(context);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setSizeFromLayout();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The surface takes three quarters of the screen in each direction, e.g. a 1080x1920
        // screen gives an 810x1440 surface, centred in its layout.
        FrameLayout.LayoutParams params = new LayoutParams((int) (screenWidth * 0.75f),
                (int) (screenHeight * 0.75f), Gravity.CENTER);
        surfaceView.setLayoutParams(params);
        surfaceLayout.addView(surfaceView);
    }

    private static Bitmap decodeBase64ToBitmap(String base64) {
        // NO_WRAP means the input carries no line breaks; the decoded bytes must form an image
        // BitmapFactory understands.
        byte[] decode = Base64Utils.decode(base64, Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }

    /**
     * Returns the preview rotation in degrees for the camera at cameraId. The mirrored formula is
     * used for a front camera. For example, sensor orientation 270 with display rotation 0 gives
     * (270+0)%360=270, then (360-270)%360=90.
     */
    private int getCameraDisplayOrientation(
            Context context, boolean isBack) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // Used only when APIUtils.hasGingerbread is false; for example rotation 90 gives
        // (0-90+360)%360=270.
        int result = (0 - degrees + 360) % 360;

        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                // Back camera example: sensor orientation 90 with display rotation 90 gives
                // (90-90+360)%360=0.
                result = (info.orientation - degrees + 360) % 360;
            }
        }

        return result;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; a null context returns null.
     */
    private Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper)context).getBaseContext();
            }
        }
        return null;
    }

    /**
     * Only OK draws the normal state; every other status, the four pitch cases included, calls
     * processDrawState(true).
     */
    private void updateDrawState(FaceStatusEnum status) {
        switch (status) {
            case OK: {
                roundView.processDrawState(false);
                break;
            }
            case Detect_PitchOutOfUpMaxRange:
            case Detect_PitchOutOfDownMaxRange:
            case Detect_PitchOutOfLeftMaxRange:
            case Detect_PitchOutOfRightMaxRange:
                roundView.processDrawState(true);
                break;
            default: {
                roundView.processDrawState(true);
                break;
            }
        }
    }

    private Camera openCamera(boolean back) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            return null;
        }

        // Finds the first camera whose facing matches the request.
        int index = 0;
        while (index < numberOfCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == (back ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT)) {
                break;
            }
            index++;
        }

        Camera camera;
        // With no camera of the requested facing, camera 0 is opened instead. Camera.open can
        // throw, which startPreview catches.
        if (index < numberOfCameras) {
            camera = Camera.open(index);
            cameraId = index;
        } else {
            camera = Camera.open(0);
            cameraId = 0;
        }
        return camera;
    }

    private void showResultImages(HashMap<String, String> base64ImageMap) {
        // Each entry overwrites the previous bitmap, so the image left showing is the last one the
        // map iterates.
        for (Map.Entry<String, String> entry : base64ImageMap.entrySet()) {
            Bitmap bitmap = decodeBase64ToBitmap(entry.getValue());
            resultImage.setImageBitmap(bitmap);
        }
    }

    /**
     * The flag flips first so startPreview opens the other facing, stopDetect releases the current
     * camera so a new one is opened, and cameraParam is cleared so the new camera's own parameters
     * are fetched.
     */
    public void switchCamera() {
        setBackCamera(!isBackCamera());
        stopDetect();
        setCameraParam(null);
        startPreview(isBackCamera());
    }


    ///////////////////////////////////////////////////////////////////////////
    // public method
    ///////////////////////////////////////////////////////////////////////////
    public boolean isBackCamera() {
        return backCamera;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * Unregisters via getContext and keeps the receiver reference, whereas pause unregisters via
     * activity and nulls it.
     */
    public void release() {
        VolumeUtils.unRegisterVolumeReceiver(getContext(), volumeReceiver);
        stopDetect();
    }

    public Camera.Parameters getCameraParam() {
        return cameraParam;
    }

    public void start() {
        if (activity != null) {
            // Makes the hardware volume keys adjust the music stream, the stream whose level
            // drives soundEnabled through volumeChanged.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }

        volumeReceiver = VolumeUtils.registerVolumeReceiver(getContext(),
                this);

        startPreview(backCamera);
    }

    public void pause() {
        VolumeUtils.unRegisterVolumeReceiver(activity, volumeReceiver);
        volumeReceiver = null;
        if (detectStrategy != null) {
            detectStrategy.reset();
        }

        releaseCamera();
    }

    public void stopDetect() {
        if (detectStrategy != null) {
            detectStrategy.reset();
        }

        releaseCamera();
    }

    public void startPreview(boolean back) {
        // releaseCamera removes this view as surface callback, so it is added back on every start
        // to keep receiving surfaceChanged.
        if (surfaceView != null && null != surfaceView.getHolder()) {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(this);
        }

        // An open camera is reused, so repeated calls from surfaceChanged or onDetectCallback only
        // reconfigure it.
        if (camera == null) {
            try {
                camera = openCamera(back);
            } catch (RuntimeException e) { // 方法调用失败
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (camera == null) {
            return;
        }

        // Parameters are fetched once per camera and reused across restarts; the flash is forced
        // off only at that first fetch.
        if (cameraParam == null) {
            cameraParam = camera.getParameters();
            // 闪光灯默认关闭
            cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        // 设置图片输出格式
        cameraParam.setPictureFormat(ImageFormat.JPEG);
        // Must follow openCamera, since the orientation is read from cameraId.
        int deg = getCameraDisplayOrientation(activity, back);
        // The display, the JPEG "rotation" and the detector all use deg.
        camera.setDisplayOrientation(deg);
        cameraParam.set("rotation", deg);
        displayRotation = deg;
        // A strategy survives here only when startPreview runs again within the same session, and
        // it gets the new degree.
        if (detectStrategy != null) {
            detectStrategy.setPreviewDegree(deg);
        }

        // 选择较优预览分辨率
        Point previewSize = CameraPreviewUtils.getBestPreview(cameraParam, new Point(screenWidth, screenHeight));
        previewWidth = previewSize.x;
        previewHeight = previewSize.y;
        // 回传数据时的识别区域
        detectRect.set(0, 0, previewSize.y, previewSize.x);
        cameraParam.setPreviewSize(previewWidth, previewHeight);
        camera.setParameters(cameraParam);

        try {
            camera.setPreviewDisplay(surfaceHolder);
            // Stopping first lets this run on a camera that is already previewing, so new
            // parameters and callbacks apply on the restart.
            camera.stopPreview();
            camera.setErrorCallback(this);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(camera);
            camera = null;
        } catch (Exception e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(camera);
            camera = null;
        }
    }

    /**
     * 释放Camera
     */
    public void releaseCamera() {
        if (camera != null) {
            try {
                camera.setErrorCallback(null);
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // In finally so the camera is released and nulled even when stopPreview throws.
                CameraUtils.releaseCamera(camera);
                camera = null;
            }
        }

        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }

        if (detectStrategy != null) {
            detectStrategy = null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // setter method
    ///////////////////////////////////////////////////////////////////////////
    public void setBackCamera(boolean backCamera) {
        this.backCamera = backCamera;
    }

    public void setCameraParam(Camera.Parameters cameraParam) {
        this.cameraParam = cameraParam;
    }

    public void setDetectBackgroundColor(int color) {
        roundView.setDetectBackgroundColor(color);
    }

    public void setDetectCompleteListener(OnDetectCompleteListener detectCompleteListener) {
        this.detectCompleteListener = detectCompleteListener;
    }

    /**
     * Does nothing before a strategy exists; onPreviewFrame applies soundEnabled when it creates
     * one.
     */
    public void setDetectStrategySoundEnable(boolean enable) {
        if (detectStrategy != null) {
            detectStrategy.setDetectSoundEnable(enable);
        }
    }

    public void setEnableSound(boolean enableSound) {
        soundEnabled = enableSound;
    }

    public void setOnDetectMessageListener(OnDetectMessageListener detectMessageListener) {
        this.detectMessageListener = detectMessageListener;
    }

    public void setOnVolumeChangedListener(OnVolumeChangedListener volumeChangedListener) {
        this.volumeChangedListener = volumeChangedListener;
    }

    public void setOpenLiveness(boolean openLiveness) {
        this.openLiveness = openLiveness;
    }

    public void setResultImgVisible(boolean visible) {
        resultImage.setVisibility(visible ? VISIBLE : GONE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // callback
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // The sizes are recorded even when the surface is null and the preview is skipped.
        surfaceWidth = width;
        surfaceHeight = height;

        if (holder.getSurface() == null) {
            return;
        }

        startPreview(backCamera);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void onDetectCallback(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        Log.d(TAG, "onDetectCompletion() called with: status = [" + status + "], message = [" + message + "], base64ImageMap = [" + base64ImageMap + "]");
        if (detectDone) {
            return;
        }

        // Every status redraws the outline and forwards the message text before the OK check.
        updateDrawState(status);
        if(detectMessageListener != null){
            detectMessageListener.onDetectMessage(message);
        }
        // 关闭相机并显示活体检测成功后的图片
        if (status == FaceStatusEnum.OK) {
            // After OK, detectDone blocks further frames and callbacks, and the returned images
            // are decoded into resultImage. releaseCamera then closes the camera and drops the
            // strategy.
            startPreview(backCamera);
            detectDone = true;
            showResultImages(base64ImageMap);
            releaseCamera();
        }

        // 统计模块
        Ast.getInstance().faceHit("liveness");

        // The completion listener receives every status, not only OK.
        if(detectCompleteListener != null) {
            detectCompleteListener.onDetectComplete(status, message, base64ImageMap);
        }
    }

    @Override
    public void onError(int error, Camera camera) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (detectDone) {
            return;
        }

        // The strategy is built on the first frame after the round view reports a round above
        // zero, using the liveness strategy when openLiveness is set.
        if (detectStrategy == null && roundView != null && roundView.getRound() > 0) {
            if (openLiveness) {
                detectStrategy = FaceSDKManager.getInstance().getLivenessStrategy();
            } else {
                detectStrategy = FaceSDKManager.getInstance().getDetectStrategy();
            }

            detectStrategy.setPreviewDegree(displayRotation);
            setDetectStrategySoundEnable(soundEnabled);

            // This local shadows the field: this.detectRect is the whole frame, and the local is
            // the region computed by FaceDetectRoundView for the overlay.
            Rect detectRect = FaceDetectRoundView.getPreviewDetectRect(screenWidth, previewHeight, previewWidth);
            detectStrategy.setDetectStrategyConfig(this.detectRect, detectRect, this);
        }

        if (detectStrategy != null) {
            // Raw preview bytes go straight to the strategy, which reports back through
            // onDetectCallback.
            detectStrategy.detectStrategy(data);
        }
    }

    @Override
    public void volumeChanged() {
        try {
            AudioManager audioManager = (AudioManager)activity
                    .getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Unlike the constructor, this ignores faceConfig.isSound, so raising the volume
                // turns sound on even when the config disabled it.
                soundEnabled = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
                if(volumeChangedListener != null){
                    volumeChangedListener.onVolumeChanged();
                }
                if (detectStrategy != null) {
                    detectStrategy.setDetectSoundEnable(soundEnabled);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toggleFlash(){
        // Only torch and off are toggled; any other flash mode stays as it is, but the parameters
        // are still reapplied, which needs an open camera and non-null cameraParam.
        String flashMode = cameraParam.getFlashMode();
        if(Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode)){
            cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }else if(Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)){
            cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(cameraParam);
    }

    public interface OnDetectCompleteListener{
        void onDetectComplete(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
    }

    public interface OnDetectMessageListener{
        void onDetectMessage(String message);
    }

    public interface OnVolumeChangedListener{
        void onVolumeChanged();
    }
}
