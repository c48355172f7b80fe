/*
 * Records microphone audio as AAC in an MPEG-4 container through one MediaRecorder owned by a
 * lazily created singleton. The expected order is createOutputFile to get a path, then
 * startRecording with that path. getMaxAmplitude can be polled while recording runs, and
 * stopRecording ends it. stopRecording resets the recorder and configures it again, so the same
 * instance can record repeatedly. release frees the recorder and clears the singleton, after which
 * getInstance builds a new one.
 */
package com.solravio.jtg.app.helper;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

public class AudioRecorderHelper {
    public static final String TAG = "MediaHelper";

    private MediaRecorder mRecorder;
    private boolean isRecording;
    private String filePath;

    private static AudioRecorderHelper instance;

    private AudioRecorderHelper() {
        // MediaRecorder needs the audio source before the output format and the format before the
        // encoder, so these three calls must stay in this order. The output file is set later, in
        // startRecording.
        mRecorder = new MediaRecorder();
        // 设置音频录入源
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置录制完成后音频的封装格式THREE_GPP为3gp.MPEG_4为mp4
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // 设置音频的编码格式
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    }

    public static AudioRecorderHelper getInstance() {
        if (instance == null) {
            synchronized (AudioRecorderHelper.class) {
                if (instance == null) {
                    instance = new AudioRecorderHelper();
                }
            }
        }

        return instance;
    }

    /**
     * 释放
     */
    public void release() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
            instance = null;
        }
    }

    /**
     * 获取路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 最大录制音频时间
     */
    public void setMaxDuration(int duration) {
        // The duration is in milliseconds. MediaRecorder accepts it only after setOutputFormat and
        // before prepare, so call it before startRecording. After release it does nothing.
        if (mRecorder != null) {
            mRecorder.setMaxDuration(duration);
        }
    }


    /**
     * 录音中的最大振幅，未在录音时为0
     */
    public int getMaxAmplitude() {
        // The isRecording guard means the recorder is only asked for amplitude after a successful
        // start.
        return isRecording ? mRecorder.getMaxAmplitude() : 0;
    }

    /**
     * 创建音频文件的地址
     */
    public String createOutputFile() {
        // The name is the milliseconds since boot, so two calls made in the same millisecond
        // produce the same path.
        String fileName = SystemClock.elapsedRealtime() + ".mp3";
        File f = new File(Environment.getExternalStorageDirectory() + "/protect_rights_record/");
        if (!f.exists()) {
            f.mkdirs();
        }
        // Every file already in the directory is deleted, so only the recording about to be made
        // survives, and any path returned earlier becomes invalid. listFiles returns null when the
        // directory is missing, which the null check covers.
        File[] files = f.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                file.delete();
            }
        }

        filePath = f + "/" + fileName;

        return filePath;
    }

    /**
     * 开始录音
     */
    public void startRecording(String file) {
        Log.v(TAG, "startRecord startRecord");
        Log.v(TAG, "file path:" + file);

        // A second start while recording is ignored, so the first output file is kept.
        if (isRecording) {
            return;
        }

        // The output file must be set after the output format and before prepare.
        mRecorder.setOutputFile(file);
        try {
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
            Log.v(TAG, "startRecord record succ...");
        } catch (Exception ex) {
            Log.v(TAG, "startRecord record fail:" + ex.toString());
        }
    }

    /**
     * 结束录音
     */
    public void stopRecording() {
        if (mRecorder != null) {
            if (isRecording) {
                mRecorder.stop();
                // reset returns the recorder to its initial state, which drops the source, format
                // and encoder. The next three lines repeat the constructor's setup in the required
                // order so startRecording can be called again.
                mRecorder.reset();
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                isRecording = false;
            }
        }
    }
}
