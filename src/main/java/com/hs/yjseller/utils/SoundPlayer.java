/*
 * Holds at most one MediaPlayer. play stops any earlier playback, then prepares the new source
 * synchronously and starts it. stop releases the player and fires the stored callback, clearing it
 * first. Each play's callback therefore hears onFinish at most once, whether playback ended, was
 * replaced by another play, or failed.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time (a local path or a URL); the callback hears when it ends, by itself, by
 * stop() or on an error.
 */
public class SoundPlayer {
    private static SoundPlayer instance;
    private MediaPlayer mediaPlayer;
    private PlayCallback callback;

    private SoundPlayer(Context context) {
    }

    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void play(String path, PlayCallback callback) {
        // Ends the previous message first, so its callback hears onFinish before the new callback
        // is stored.
        stop();
        this.callback = callback;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // prepare blocks until the source is ready, which for a URL means network access on
            // the calling thread.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in setup or start releases the player and reports onFinish as if
            // playback had ended.
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (callback != null) {
            PlayCallback finished = callback;
            // Cleared before onFinish, so a callback that calls play or stop does not get a second
            // onFinish.
            callback = null;
            finished.onFinish();
        }
    }

    public interface PlayCallback {
        void onFinish();
    }
}
