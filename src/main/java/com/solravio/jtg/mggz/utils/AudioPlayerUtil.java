/*
 * Keeps one shared static MediaPlayer for the whole app and tracks what it was loaded from, a raw
 * resource id or a URI string, so a repeated request for the same source reuses the player.
 * playResource or playUri creates the player, resume starts it, pause and stop halt it, and
 * release frees it. stop sets a flag so that the next resume prepares the player again before
 * starting, and release clears that flag. getCurrentPosition, getDuration, seekTo and resume use
 * the player directly, so they need a successful play call first.
 */
package com.solravio.jtg.mggz.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayerUtil {
    public static final int INVALID_ID = -1;
    public static int identity(int id) {
        return id;
    }
    private static int lastResId;
    /**
     * INVALID_ID here marks that the loaded player came from a URI rather than a resource.
     */
    private static int currentResId;
    private static MediaPlayer mediaPlayer;
    private static String currentUri;
    /**
     * True between stop and the next resume or release; a stopped MediaPlayer must be prepared
     * again before it can start.
     */
    private static boolean stopped;

    /**
     * 释放MediaPlayer
     */
    public static void release() {
        if (mediaPlayer != null) {
            try {
                // stop can throw in some player states; the exception is printed and release still
                // runs.
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mediaPlayer.release();
            mediaPlayer = null;
            stopped = false;
        }
    }

    /**
     * 准备播放资源Id
     *
     * @param resId 资源Id
     * @return 是否新建了播放器
     */
    public static boolean playResource(Context context,
                                       int resId) {
        if (mediaPlayer != null) {
            // The same id keeps the loaded player, so the method returns false below; a different
            // id frees it first.
            if (resId != currentResId) {
                release();
            }
        }

        if (mediaPlayer == null) {
            try {
                // MediaPlayer.create returns an already prepared player, or null on failure, so
                // resume can start it without calling prepare.
                mediaPlayer = MediaPlayer.create(context, resId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mediaPlayer == null) {
                return false;
            }
            currentResId = resId;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            // the same sound is already loaded
            return false;
        }

        return true;
    }

    /**
     * 准备播放对应的uri
     *
     * @param uri 播放源的uri
     * @return 是否新建了播放器
     */
    public static boolean playUri(Context context, String uri) {
        if (mediaPlayer != null) {
            // A player loaded from a resource or another URI is released; one from the same URI
            // is kept and false is returned.
            if (currentResId != INVALID_ID || uri == null || !uri.equals(currentUri)) {
                release();
            }
        }

        if (mediaPlayer == null) {
            try {
                mediaPlayer = MediaPlayer.create(context, Uri.parse(uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mediaPlayer == null) {
                return false;
            }
            // Resetting the resource id makes a later playResource call with a real resource id
            // reload, and lets this method recognise a URI-loaded player.
            currentResId = INVALID_ID;
            currentUri = uri;
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            // the same uri sound is already loaded
            return false;
        }

        return true;
    }

    public static long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public static long getDuration() {
        return mediaPlayer.getDuration();
    }

    public static boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        return mediaPlayer.isPlaying();
    }

    /**
     * 暂停播放声音
     */
    public static void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * 继续播放声音
     */
    public static void resume() {
        lastResId = currentResId;

        if (mediaPlayer.isPlaying()) {
            return;
        }
        // Example: play, stop, resume runs prepare and then start; play, pause, resume goes
        // straight to start.
        if (stopped) {
            try {
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            stopped = false;
        }
        mediaPlayer.start();
    }

    /**
     * Attaches listeners only to a player that exists, so call it after a play method has returned
     * true; a later play that creates a new player starts without them.
     */
    public static void setListeners(MediaPlayer.OnPreparedListener preparedListener,
                                    MediaPlayer.OnErrorListener errorListener,
                                    MediaPlayer.OnCompletionListener completionListener) {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    /**
     * 停止播放声音
     */
    public static void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            stopped = true;
        }
    }

    public static void seekTo(final int progress) {
        mediaPlayer.seekTo(progress);
    }
}
