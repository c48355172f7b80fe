/*
 * Lets the user record short voice clips by holding a button, uploads each clip, and shows it as a
 * row that can be replayed or deleted. The list of uploaded clips is handed out through
 * ValueSupplier. bindViews creates the AudioRecorder and ties press and release on mRecord to
 * starting and stopping it. The recorder's stop callback uploads any clip longer than 1000. A
 * successful upload adds a VoiceBean to voiceList and then a row via addVoiceView, and deleting a
 * row removes its bean. initData reads headUrl and then runs checkPermission.
 */
package com.solravio.jtg.mggz.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.base.BaseFragment;
import com.solravio.jtg.mggz.base.aop.PermissionAspect;
import com.solravio.jtg.mggz.base.aop.Permissions;
import com.solravio.jtg.mggz.entity.OssUploadBean;
import com.solravio.jtg.mggz.entity.VoiceBean;
import com.solravio.jtg.app.helper.AudioPlayerHelper;
import com.solravio.jtg.app.helper.AudioRecorder;
import com.solravio.jtg.app.helper.ImageUrlHelper;
import com.solravio.jtg.mggz.utils.OssUtil;

import app.insets.DensityUtils;
import app.attendance.presenter.ValueSupplier;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

public class VoiceModeFragment extends BaseFragment implements ValueSupplier {

    private static final String TAG = "VoiceModeFragment";
    /**
     * These two statics are filled by initJoinPoints and by the first checkPermission call, so the
     * join-point description and the reflected annotation are built once per class.
     */
    private static JoinPoint.StaticPart checkPermissionJoinPoint;
    private static Annotation checkPermissionAnnotation;
    @BindView(R.id.voice_container)
    LinearLayout mVoiceContainer;
    @BindView(R.id.record)
    ImageView mRecord;
    @BindView(R.id.voice_scroll)
    ScrollView mScrollView;
    /**
     * 头像地址
     */
    private String headUrl;

    /**
     * Holds one VoiceBean per uploaded clip, in upload order. getValue returns this same list, so
     * callers see later additions and deletions.
     */
    private List<VoiceBean> voiceList = new ArrayList<>();

    /**
     * Created in bindViews; onRecordTouch and onDestroy use it, so they rely on bindViews having
     * run first.
     */
    private AudioRecorder recorder;

    static {
        initJoinPoints();
    }

    public VoiceModeFragment() {
    }

    /**
     * Inflates one row for a clip. file is the local path replayed on tap, and url is the uploaded
     * key used to find the matching bean on delete. The length label uses integer division, so a
     * duration of 65432 shows as 65".
     */
    private void addVoiceView(final long duration, final String file, final String url) {
        Log.d("VoiceModeFragment", "addVoiceView() called with: duration = [" + duration + "], recordFile = [" + file + "]");
        View voiceView = LayoutInflater.from(getContext()).inflate(R.layout.protect_voice_layout, null);
        // Deleting stops playback, drops the row, removes the first bean whose url matches, and
        // re-enables recording because the row count is now below the limit.
        voiceView.findViewById(R.id.del_voice).setOnClickListener(v -> {
            AudioPlayerHelper.getInstance().pause();
            mVoiceContainer.removeView(voiceView);
            for (VoiceBean voiceBean : voiceList) {
                if (TextUtils.equals(voiceBean.getUrl(),url)) {
                    // Removing inside the for-each works only because the loop breaks right after;
                    // continuing the iteration would throw ConcurrentModificationException.
                    voiceList.remove(voiceBean);
                    break;
                }
            }
            mRecord.setEnabled(true);
        });

        // Pausing before play means starting one clip stops whichever clip was already playing.
        voiceView.findViewById(R.id.voice_ll).setOnClickListener(v -> {
            AudioPlayerHelper.getInstance().pause();
            AudioPlayerHelper.getInstance().play(file);
        });
        // Loads the avatar from headUrl, center-cropped with 4 dp rounded corners; a null headUrl
        // from initData reaches ImageUrlHelper unchanged.
        Glide.with(this)
                .asBitmap()
                .apply(new RequestOptions().centerCrop().transform(new RoundedCorners(DensityUtils.dp2px(getContext(), 4))))
                .load(ImageUrlHelper.getImageUrl(headUrl))
                .into((ImageView) voiceView.findViewById(R.id.head));


        ((TextView) voiceView.findViewById(R.id.voice_length)).setText(duration / 1000 + "\"");
        mVoiceContainer.addView(voiceView);
        // The count is checked after adding, so the tenth row triggers the toast and disables
        // mRecord. A disabled view no longer passes touches to its OnTouchListener, so recording
        // stays off until a delete re-enables it.
        if (mVoiceContainer.getChildCount() == 10) {
            showToast("最多可以提交" + 10 + "条语音");
            mRecord.setEnabled(false);
        }
    }

    /**
     * Runs once from the static initializer and builds the static description of checkPermission's
     * execution that each checkPermission call hands to the aspect.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("VoiceModeFragment.java", VoiceModeFragment.class);
        checkPermissionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkPermission", "com.solravio.jtg.mggz.ui.fragment.VoiceModeFragment", "", "", "", "void"),
                78);
    }

    // Woven permission check: the aspect runs checkPermissionBody once the permissions are granted
    @Permissions({Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void checkPermission() {
        // The Permissions annotation is read by reflection on the first call and cached. Any
        // Throwable from the aspect is rethrown unchecked through sneakyThrow.
        try {
            JoinPoint joinPoint = Factory.makeJP(checkPermissionJoinPoint, this, this);
            PermissionAspect aspect = PermissionAspect.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new VoiceModeTask(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkPermissionAnnotation;
            if (annotation == null) {
                annotation = VoiceModeFragment.class.getDeclaredMethod("checkPermission").getAnnotation(Permissions.class);
                checkPermissionAnnotation = annotation;
            }
            aspect.permissionAround(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Empty, so once the aspect lets the call through nothing further happens; the permission
     * request is the whole effect.
     */
    static final void checkPermissionBody(VoiceModeFragment fragment, JoinPoint joinPoint) {
    }

    /**
     * Both callbacks hide the loading state. A failure adds nothing and shows no message, so the
     * clip is dropped without a row.
     */
    private void uploadVoice(final long duration, final String recordFile) {
        showLoading();
        OssUtil.getInstance().uploadFileAsync("complaint", recordFile, new OssUtil.UploadCallback() {
            @Override
            public void onFailure(String message) {
                hideLoading();
            }

            @Override
            public void onSuccess(OssUploadBean bean) {
                hideLoading();
                // A screen left while the clip uploaded has no rows to add it to.
                if (!isAdded()) {
                    return;
                }
                VoiceBean voiceBean = new VoiceBean();
                // The url joins bucket name and file name with a slash: bucket "b" and file
                // "c.amr" give "b/c.amr". The time is the duration divided by 1000 as a string, so
                // 4500 becomes "4".
                voiceBean.setUrl(bean.getBucketName() + "/" + bean.getFileName());
                voiceBean.setTime(duration / 1000 + "");

                // The same key goes to the row, so its delete button can find this bean in
                // voiceList.
                String url = bean.getBucketName() + "/" + bean.getFileName();
                voiceList.add(voiceBean);
                addVoiceView(duration, recordFile, url);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_mode;
    }

    @Override
    protected void initData() {
        // headUrl stays null when no arguments are set. It is read before checkPermission() and used later for
        // every row's avatar.
        if (getArguments() != null) {
            headUrl = getArguments().getString("headUrl");
        }

        checkPermission();
    }

    /**
     * headUrl travels in the arguments bundle so that initData can read it back.
     */
    public static VoiceModeFragment newInstance(String headUrl) {

        VoiceModeFragment fragment = new VoiceModeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("headUrl", headUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void bindViews() {
        super.bindViews();
        recorder = new AudioRecorder();
        recorder.setOnAudioStatusUpdateListener(new AudioRecorder.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long microSeconds) {
                Log.d("VoiceModeFragment", "onUpdate() called with: db = [" + db + "], time = [" + microSeconds + "]");
                mRecord.setImageResource(R.mipmap.recording);
                // Once the value reaches 180000, the recording is stopped and a toast is shown,
                // capping the clip length.
                if (microSeconds >= 180000L) {
                    showToast("录制时间最长为3分钟");
                    recorder.stopRecord();
                }
            }

            @Override
            public void onStop(String filePath, long microSeconds) {
                Log.d("VoiceModeFragment", "onStop() called with: filePath = [" + filePath + "], time = [" + microSeconds + "]");
                // A value of 1000 or less is rejected with a toast and not uploaded; in both
                // branches the button icon is reset.
                if (microSeconds <= 1000L) {
                    showToast("录制时间过短");
                } else {
                    uploadVoice(microSeconds, filePath);
                }

                mRecord.setImageResource(R.mipmap.iv_record);
            }
        });

        // Returning true consumes the whole gesture, so mRecord keeps receiving events through
        // ACTION_UP.
        mRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onRecordTouch(event);
                return true;
            }
        });
    }

    private void onRecordTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.d("VoiceModeFragment", "onTouch() called with: v = down");
                // Keeps the scroll view from taking over the gesture. If it did, this view would
                // get ACTION_CANCEL, which does nothing here, instead of the ACTION_UP that stops
                // recording.
                mRecord.getParent().requestDisallowInterceptTouchEvent(true);
                AudioPlayerHelper.getInstance().pause();
                recorder.startRecord();
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                Log.d("VoiceModeFragment", "startRecord() called with: event = up");
                recorder.stopRecord();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isValid() {
        return !voiceList.isEmpty();
    }

    @Override
    public Object getValue() {
        return voiceList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the recorder and stops any clip still playing when the fragment goes away.
        recorder.release();
        AudioPlayerHelper.getInstance().pause();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
