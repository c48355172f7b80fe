/*
 * Runs a camera preview, feeds its frames to a face liveness detector, and hands one captured
 * image to a subclass. initViews checks that the face SDK is ready and sets up the round overlay,
 * brightness, keep-screen-on and a centred SurfaceView. onResume registers a volume receiver and
 * opens the camera, and surfaceChanged restarts the preview once the surface has a size.
 * onPreviewFrame builds and configures the detector lazily, then passes every frame to it. The SDK
 * reports back through onLivenessCompletion or onDetectCompletion. On success that path picks an
 * image, calls onFaceCaptured and calls onPause, and the volatile detectFinished flag blocks
 * further frames and results until onPause clears it.
 */
package com.solravio.jtg.mggz.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.face.liveness.LivenessDetectorWrapper;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.IDetectStrategyCallback;
import com.baidu.idl.face.platform.ILivenessStrategyCallback;
import com.baidu.idl.face.platform.ILivenessViewCallback;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.model.FaceExtInfo;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.stat.Ast;
import com.baidu.idl.face.platform.ui.FaceSDKResSettings;
import com.baidu.idl.face.platform.ui.utils.BrightnessUtils;
import com.baidu.idl.face.platform.ui.utils.CameraPreviewUtils;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.baidu.idl.face.platform.ui.utils.VolumeUtils;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundOldView;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundView;
import com.baidu.idl.face.platform.utils.APIUtils;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.MyApplication;
import com.solravio.jtg.mggz.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人脸采集抽象类
 */
public abstract class AbstractFaceScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.ErrorCallback, VolumeUtils.VolumeCallback, Camera.PreviewCallback, ILivenessViewCallback, IDetectStrategyCallback, ILivenessStrategyCallback {

    private static final String TAG = "FaceScan";

    /** 屏幕宽度. */
    private int screenWidth = 0;
    /** 屏幕高度. */
    private int screenHeight = 0;

    protected View rootView;
    /**
     * Set from the music stream volume in initViews and volumeChanged. Pushed to the detector when
     * it changes and again when the detector is created.
     */
    protected volatile boolean soundOn;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private FrameLayout surfaceLayout;
    private FaceDetectRoundOldView roundView;

    private FaceConfig faceConfig;
    private BroadcastReceiver volumeReceiver;
    /**
     * The camera side that openCamera looks for. It starts from useFrontCamera() and is flipped by
     * restart.
     */
    private boolean frontCamera;
    /**
     * Index of the opened camera, recorded by openCamera and used again to read its CameraInfo for
     * orientation.
     */
    private int cameraId;
    private int previewWidth;
    private int previewHeight;
    /**
     * Rotation given to a newly created detector: the display orientation for a front camera, or
     * 360 minus the sensor orientation for a back one. For example, a back sensor mounted at 90
     * gives 270.
     */
    private int previewDegree;
    private Camera.Parameters cameraParameters;
    private Camera camera;
    /**
     * Holds "liveness" or "detect", chosen when the detector is built and reported to Ast.faceHit
     * on each completion callback.
     */
    private String liveType;
    /**
     * 检测器返回摄像头矩阵空间，范围（0，0，h，w）
     */
    private Rect previewRect = new Rect();
    /**
     * Created lazily in onPreviewFrame and dropped in releaseCamera, so each camera start gets a
     * fresh detector.
     */
    private LivenessDetectorWrapper detector;
    /**
     * Set by a successful capture. While it is true, both the frame callback and the completion
     * callback return early. onPause resets it.
     */
    private volatile boolean detectFinished = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_scan;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Closes the screen before any view lookup if the SDK is not ready. The later lifecycle
        // code checks roundView and surfaceView for null to cope with this path.
        if (!MyApplication.getInstance().sdkInitialized) {
            showToast("人脸检测sdk初始化中，请稍后...");
            finish();
            return;
        }
        rootView = findViewById(R.id.detect_root_layout);
        surfaceLayout = rootView.findViewById(R.id.detect_surface_layout);
        roundView = rootView.findViewById(R.id.detect_face_round);
        if (isBackMode()) {
            roundView.setBackMode();
        } else {
            roundView.setWhiteMode();
        }
        frontCamera = useFrontCamera();
        //设置系统设备的亮度值，使其处于高亮状态
        raiseBrightness();
        //给窗口添加常亮，使采集视图屏幕不会熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 获取屏幕尺寸
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //获取当前屏幕的宽度和高度
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        FaceSDKResSettings.initializeResId();
        faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Sound counts as on whenever the music stream volume is above zero.
        soundOn = am.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
        surfaceView = new SurfaceView(this);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setSizeFromLayout();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //设置surfaceView在界面中央显示
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams((int)(screenWidth * 0.75f), (int)(screenHeight * 0.75f), Gravity.CENTER);
        surfaceView.setLayoutParams(fl);
        surfaceLayout.addView(surfaceView);
    }

    @Override
    public void  onResume() {
        super.onResume();
        // Volume keys then adjust the music stream, which is the same stream whose level decides
        // soundOn.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The receiver reports through volumeChanged and is unregistered in onPause.
        volumeReceiver = VolumeUtils.registerVolumeReceiver(this, this);
        if (roundView != null) {
            roundView.setTipText("请将脸移入框内");
        }
        updateSoundState(soundOn);
        // surfaceChanged may call startCamera again. An already open camera is kept, because
        // startCamera opens one only when camera is null.
        startCamera();
    }

    @Override
    public void onPause() {
        // 防止检测器实例和回调尚未销毁
        if (detector != null) {
            detector.reset();
        }
        super.onPause();
        VolumeUtils.unRegisterVolumeReceiver(this, volumeReceiver);
        volumeReceiver = null;
        // Clearing the flag lets a resumed screen capture again. onLivenessCompletion calls
        // onPause itself after success, so this also runs right after a capture.
        detectFinished = false;
        releaseCamera();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent() called with: event = [" + event.getRawX() + ", " + event.getRawY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the press starts focusing, not moves or release. The raw screen coordinates of
            // the touch are passed as the point.
            focusAt(new Point((int)event.getRawX(), (int)event.getRawY()), new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    Log.d(TAG, "onAutoFocus() called with: success = [" + success + "], camera = [" + camera + "]");
                }
            });
        }
        return super.onTouchEvent(event);

    }

    @Override
    public void onError(int error, Camera camera) {

    }

    /**
     * 控制语音开关
     */
    protected void updateSoundState(boolean soundOn) {
        if (detector != null) {
            detector.setSoundEnabled(soundOn);
        }
    }

    /**
     * 计算相机预览的显示角度
     */
    private int getCameraDisplayOrientation(Context ctx) {
        // 计算屏幕旋转角度
        WindowManager windowManager = (WindowManager)ctx.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenDegree = 0;
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                screenDegree = 0;
                break;
            case Surface.ROTATION_90:
                screenDegree = 90;
                break;
            case Surface.ROTATION_180:
                screenDegree = 180;
                break;
            case Surface.ROTATION_270:
                screenDegree = 270;
                break;
        }

        // Without Gingerbread camera info, the result only undoes the screen rotation. For
        // example, a screen at 90 gives (0-90+360)%360 = 270.
        int result = (0 - screenDegree + 360) % 360;
        if (APIUtils.hasGingerbread()) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front cameras are mirrored, so the angle is inverted after adding. With the
                // sensor at 270 and the screen at 0: (270+0)%360 = 270, then (360-270)%360 = 90.
                result = (cameraInfo.orientation + screenDegree) % 360;
                result = (360 - result) % 360;
            } else {
                // Back camera: with the sensor at 90 and the screen at 90, (90-90+360)%360 = 0.
                result = (cameraInfo.orientation - screenDegree + 360) % 360;
            }
        }
        return result;
    }

    @Override
    public void setFaceInfo(FaceExtInfo faceExtInfo) {
    }

    @Override
    public void setCurrentLiveType(LivenessTypeEnum livenessTypeEnum) {
    }

    @Override
    public void viewReset() {
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        // Plain detection reuses the liveness path with a count of 0, so both modes share the
        // success and timeout handling.
        onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, 0);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap,
                                     int currentLivenessCount) {
        Log.d(TAG, "onLivenessCompletion() called with: status = [" + status + "], message = [" + message + "]");
        // Results arriving after a success are ignored, so onFaceCaptured runs at most once per
        // capture.
        if (detectFinished) {
            return;
        }
        /**显示detect状态*/
        showTip(status, message);
        /**liveness完成*/
        if (status == FaceStatusNewEnum.OK) {
            roundView.setTipText(message);
            detectFinished = true;
            String img = null;
            if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
                List<Map.Entry<String, ImageInfo>> entryList = new ArrayList<>(base64ImageSrcMap.entrySet());
                // Sorts entries by the third "_"-separated part of each key, read as a float,
                // largest first. For example, keys ending "_0.8" and "_0.95" put the 0.95 entry
                // first. A key with fewer than three parts makes the split index go out of range.
                Collections.sort(entryList, (e1, e2) -> {
                    String k1 =  e1.getKey().split("_")[2];
                    return Float.valueOf(e2.getKey().split("_")[2]).compareTo(Float.valueOf(k1));
                });
                // A getSecType() of 0 picks the plain base64 image. Any other value picks the
                // getSecBase64 form.
                img = faceConfig.getSecType() == 0 ? entryList.get(0).getValue().getBase64() : entryList.get(0).getValue().getSecBase64();
            }
            onFaceCaptured(img);
            // Calling onPause directly resets the detector and releases the camera, so no more
            // frames arrive. The activity itself stays in front until the subclass acts.
            onPause();
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            onTimeout();
        }
        // Recorded on every completion callback that passes the detectFinished check, including
        // statuses that are neither success nor timeout.
        Ast.getInstance().faceHit(liveType);
    }

    /**
     * By default shows a toast and closes the screen. Subclasses may override this to react
     * differently.
     */
    protected void onTimeout() {
        showToast("人脸采集超时");
        finish();
    }

    /**
     * Returns false when there is no camera or its parameters cannot be read or written. Otherwise
     * returns the result of autoFocus.
     */
    protected boolean focusAt(Point point, Camera.AutoFocusCallback focusCallback) {
        if (camera == null) {
            return false;
        }

        Camera.Parameters parameters;
        try {
            parameters = camera.getParameters();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Devices that support no focus areas fall back to plain autofocus.
            if (parameters.getMaxNumFocusAreas() <= 0) {
                return autoFocus(focusCallback);
            }

            Log.i(TAG, "onCameraFocus:" + point.x + "," + point.y);

            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            // Builds a 600-unit square around the point. Left and top are clamped at -1000, right
            // and bottom at 1000. For example, point (200,900) gives (-100,600,500,1000).
            int left = point.x - 300;
            int top = point.y - 300;
            int right = point.x + 300;
            int bottom = point.y + 300;

            left = left < -1000 ? -1000 : left;
            top = top < -1000 ? -1000 : top;
            right = right > 1000 ? 1000 : right;
            bottom = bottom > 1000 ? 1000 : bottom;

            areas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
            parameters.setFocusAreas(areas);

            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // Before Ice Cream Sandwich the focus-area step is skipped and only autofocus runs.
        return autoFocus(focusCallback);

    }

    /**
     * Receives the chosen base64 image, or null when the source map was empty. It is called before
     * the camera is released.
     */
    protected abstract void onFaceCaptured(String image);

    /**
     * Any exception from camera.autoFocus is logged and reported as false.
     */
    private boolean autoFocus(Camera.AutoFocusCallback focusCallback) {
        try {
            camera.autoFocus(focusCallback);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void showTip(FaceStatusNewEnum status, String message) {
        roundView.setTipText(message);
    }

    /**
     * 打开前置或者后置摄像头
     */
    private Camera openCamera() {
        // Find the total number of cameras available
        int numberOfCameras = Camera.getNumberOfCameras();
        // 如不存在相机返回null
        if (numberOfCameras == 0) {
            return null;
        }

        // Scans linearly for the first camera whose facing matches frontCamera. If none matches,
        // index ends equal to the camera count and camera 0 is opened instead.
        int index = 0;
        while (index < numberOfCameras) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == (frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) {
                break;
            }
            index++;
        }

        Camera camera;
        if (index < numberOfCameras) {
            // Camera.open can throw. startCamera catches the exception and leaves camera null.
            camera = Camera.open(index);
            cameraId = index;
        } else {
            camera = Camera.open(0);
            cameraId = 0;
        }
        return camera;
    }

    /**
     * The candidate actions, Eye and Mouth. onPreviewFrame keeps faceConfig's random count of
     * them.
     */
    private List<LivenessTypeEnum> getLivenessTypes() {
        List<LivenessTypeEnum> livenessList = new ArrayList<>();
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.Mouth);
        return livenessList;
    }

    private void raiseBrightness() {
        int brightness = BrightnessUtils.getScreenBrightness(this);
        // Adds 100 to the brightness value read from BrightnessUtils.
        BrightnessUtils.setBrightness(this, brightness + 100);
    }

    /**
     * Called through the receiver registered in onResume. Re-reads the music volume so that
     * turning it to zero switches the detector's sound off.
     */
    @Override
    public void volumeChanged() {
        try {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                soundOn = am.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
                updateSoundState(soundOn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void animStop() {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Runs on each surface change so setPreviewDisplay receives a surface that exists. The
        // null-surface check above skips calls made before one does.
        startCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Overridable defaults: back-mode overlay, front camera, and no detector sound.
     */
    protected boolean isBackMode() {
        return true;
    }

    protected boolean useFrontCamera() {
        return true;
    }

    /**
     * Read only when the detector is created, so a change takes effect at the next camera start.
     */
    protected boolean shouldPlaySound() {
        return false;
    }

    protected void restart() {
        // Releasing first drops both the camera and the detector. startCamera then opens the other
        // side, and the next frame builds a new detector.
        releaseCamera();
        frontCamera = !frontCamera;
        startCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // The callbacks are cleared before stopPreview so no frame reaches onPreviewFrame
                // during teardown. The finally block releases the camera even if stopping throws.
                camera.setErrorCallback(null);
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(camera);
                camera = null;
            }
        }
        if (surfaceHolder != null) {
            // Removing the holder callback stops surfaceChanged from restarting the camera.
            // startCamera registers it again.
            surfaceHolder.removeCallback(this);
        }
        if (detector != null) {
            detector.reset();
            detector = null;
        }
    }

    private void startCamera() {
        if (surfaceView != null && surfaceView.getHolder() != null) {
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.addCallback(AbstractFaceScanActivity.this);
        }
        // An open camera is reused, so repeated calls only reapply its parameters and restart the
        // preview.
        if (camera == null) {
            try {
                camera = openCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (camera == null) {
            return;
        }

        cameraParameters = camera.getParameters();
        cameraParameters.setPictureFormat(ImageFormat.JPEG);
        int displayOrientation = getCameraDisplayOrientation(AbstractFaceScanActivity.this);
        camera.setDisplayOrientation(displayOrientation);

        // The same angle is written as the camera's rotation parameter.
        cameraParameters.set("rotation", displayOrientation);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        previewDegree = frontCamera ? displayOrientation : (360 - info.orientation);

        if (detector != null) {
            // An existing detector gets the display orientation here, while a new one gets
            // previewDegree. The two differ for a back camera.
            detector.setPreviewDegree(displayOrientation);
        }

        // previewRect is set to height by width, matching the rotated frame. For example, a
        // 1280x720 preview gives (0,0,720,1280).
        Point bestPreview = CameraPreviewUtils.getBestPreview(cameraParameters, new Point(screenWidth, screenHeight));
        previewWidth = bestPreview.x;
        previewHeight = bestPreview.y;
        previewRect.set(0, 0, previewHeight, previewWidth);
        cameraParameters.setPreviewSize(previewWidth, previewHeight);
        camera.setParameters(cameraParameters);
        try {
            camera.setPreviewDisplay(surfaceHolder);
            // Stops any running preview before the callbacks are set and preview starts. On
            // failure the camera is released and left null, so the next startCamera opens it
            // again.
            camera.stopPreview();
            camera.setErrorCallback(AbstractFaceScanActivity.this);
            camera.setPreviewCallback(AbstractFaceScanActivity.this);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            CameraUtils.releaseCamera(camera);
            camera = null;
        }
    }

    /**
     * 相机预览回调函数
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (detectFinished) {
            return;
        }
        if (detector == null) {
            // The detector is built only once the overlay reports a positive getRound(). Until
            // then frames are dropped.
            if (roundView != null && roundView.getRound() > 0) {
                boolean shouldPlaySound = shouldPlaySound();
                // This activity is passed as the detector's sound callback only when sound is
                // wanted.
                detector = new LivenessDetectorWrapper(shouldPlaySound, shouldPlaySound ? this : null);
                if (detector.isLivenessMode()) {
                    int count = faceConfig.getLivenessRandomCount();
                    List<LivenessTypeEnum> configed = getLivenessTypes();
                    // The type list is replaced only when the random count fits. With Eye and
                    // Mouth and a count of 1, one action is kept, shuffled first if random mode is
                    // on. A count of 3 leaves faceConfig's list unchanged.
                    if (configed != null && !configed.isEmpty() && count <= configed.size()) {
                        List<LivenessTypeEnum> random = new ArrayList<>(configed);
                        if (faceConfig.isLivenessRandom()) {
                            Collections.shuffle(random);
                        }
                        List<LivenessTypeEnum> subList = random.subList(0, count);
                        faceConfig.setLivenessTypeList(subList);
                    }
                }
                liveType = detector.isLivenessMode() ? "liveness" : "detect";
                detector.setPreviewDegree(previewDegree);
                detector.setSoundEnabled(soundOn);
                Rect detectRect = FaceDetectRoundView.getPreviewDetectRect(screenWidth, previewHeight, previewWidth);
                // Liveness mode passes the liveness callback and type list. Detect mode passes
                // only the detect callback.
                detector.configure(previewRect, detectRect,
                        !detector.isLivenessMode() ? this : null,
                        detector.isLivenessMode() ? faceConfig.getLivenessTypeList() : null,
                        detector.isLivenessMode() ? this : null);
            }
        }

        if (detector != null) {
            // Each later frame is passed to processFrame until detectFinished is set or the
            // detector is released.
            detector.processFrame(data);
        }
    }

}
