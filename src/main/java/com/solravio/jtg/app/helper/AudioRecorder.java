/*
 * Records audio through the shared AudioRecorderHelper and reports progress to one listener on the
 * main thread. startRecord creates the output file, starts the helper and posts updater, which
 * reposts itself every 100 ms and reports the level and the elapsed time. stopRecord removes
 * updater, stops and releases the helper, then reports the file and the total time. The helper
 * field doubles as the recording flag, so a second start, or a stop without a start, does nothing.
 * A listener must be set before startRecord, because updater and stopRecord call it without a
 * check.
 */
package com.solravio.jtg.app.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 录音：由 AudioRecorderHelper 录制，录音中每100毫秒回调音量(分贝)和时长(毫秒)，停止时回调文件路径和时长
 */
public class AudioRecorder {

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, long time);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAudioStatusUpdateListener listener;
    private AudioRecorderHelper helper;
    private String filePath;
    private long startTime;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            // Posted first, so a listener that stops the recording also removes the next update.
            handler.postDelayed(this, 100);
            int amplitude = helper.getMaxAmplitude();
            // Turns the peak amplitude into decibels as 20·log10, so 100 gives 40 and 1000 gives
            // 60; an amplitude of 1 or below reports 0, which keeps log10(0), negative infinity,
            // out of the result.
            listener.onUpdate(amplitude > 1 ? 20 * Math.log10(amplitude) : 0, SystemClock.elapsedRealtime() - startTime);
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (helper != null) {
            return;
        }
        helper = AudioRecorderHelper.getInstance();
        filePath = helper.createOutputFile();
        helper.startRecording(filePath);
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // reported durations hold when the clock is reset.
        startTime = SystemClock.elapsedRealtime();
        handler.post(updater);
    }

    public void stopRecord() {
        if (helper == null) {
            return;
        }
        handler.removeCallbacks(updater);
        helper.stopRecording();
        // The helper resets its recorder on stop; releasing it lets the next recording start configured.
        helper.release();
        helper = null;
        // helper is already null here, so a listener that calls startRecord from onStop starts a
        // new recording; filePath is read before onStop runs, so the old path is the one reported.
        listener.onStop(filePath, SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * Tears down without reporting, so the listener gets no onStop.
     */
    public void release() {
        handler.removeCallbacks(updater);
        if (helper != null) {
            helper.release();
            helper = null;
        }
    }
}
