/*
 * Plays audio files through one MediaPlayer owned by a lazily created singleton. play loads,
 * prepares and starts a file, and its completion listener resets the player so the next play can
 * set a new data source. release frees the player and clears the singleton, so the next
 * getInstance builds a fresh helper. pause does the same when audio is playing.
 */
package com.solravio.jtg.app.helper;

import android.media.MediaPlayer;

import java.io.IOException;

public class AudioPlayerHelper {

    private MediaPlayer mediaPlayer;

    private static AudioPlayerHelper instance;

    private AudioPlayerHelper() {
        mediaPlayer = new MediaPlayer();
    }

    public static AudioPlayerHelper getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerHelper.class) {
                if (instance == null) {
                    instance = new AudioPlayerHelper();
                }
            }
        }

        return instance;
    }

    /**
     * 释放
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            instance = null;
        }
    }

    /**
     * 播放音频
     */
    public void play(String filePath) {
        try {
            // A play call made while audio is still playing is dropped, not queued.
            if (mediaPlayer.isPlaying()) {
                return;
            }

            mediaPlayer.setDataSource(filePath);
            // prepare is synchronous, so the calling thread waits until the file is loaded.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Resetting returns the player to its idle state, which setDataSource needs
                    // before the next file.
                    mp.reset();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Reset clears a data source that was set before prepare failed, so a later play can
            // start again.
            mediaPlayer.reset();
        }
    }

    /**
     * 暂停音频
     */
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // After this the helper's player is null, so callers must fetch a new helper from
            // getInstance before playing again.
            release();
        }
    }
}
