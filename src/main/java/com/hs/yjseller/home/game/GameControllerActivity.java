/*
 * Base activity for games that play short sound effects over a looping background track through
 * one SoundPool limited to two streams. Subclasses register sounds with addSoundRes after onCreate
 * has built the pool, then call playSoundByKey. A time of -1 starts a loop; any other time plays
 * the sound once and posts a delayed message that SoundStopHandler uses to stop short streams and
 * resume the loop. finish and onDestroy release the pool and drop pending messages.
 */
package com.hs.yjseller.home.game;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.hs.yjseller.base.BaseActivity;

import java.util.HashMap;
import java.util.Vector;

public abstract class GameControllerActivity extends BaseActivity {

    protected final int MAX_STREAM = 2;

    /**
     * Built in onCreate and nulled by finish; addSoundRes and playSoundByKey need it non-null.
     */
    SoundPool soundPool = null;
    private HashMap<String, Integer> soundRes = new HashMap<>();
    Vector<Integer> shortStreamIdQueue = new Vector<>();
    /**
     * Stream id of the current looping sound, or 0 until one starts; any value above 0 is paused
     * while a one-shot plays.
     */
    int loopStreamId = 0;

    private Handler handler = new SoundStopHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSoundPool();
    }

    @Override
    public void finish() {
        if (soundRes != null) {
            soundRes.clear();
        }
        if (null != soundPool) {
            soundPool.release();
        }

        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }

        soundRes = null;
        soundPool = null;
        handler = null;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        if (null != soundPool) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    private void initSoundPool() {
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(MAX_STREAM);

            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);

            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, 0);
        }
    }

    protected void addSoundRes(String key, int res) {
        soundRes.put(key, soundPool.load(this, res, 1));
    }

    protected void playSoundByKey(String key, long time) {

        // The loop is paused rather than stopped so that SoundStopHandler can resume it
        // afterwards.
        if (loopStreamId > 0)
            soundPool.pause(loopStreamId);

        // A loop argument of -1 repeats forever and 0 plays once; a key never added makes get
        // return null, and unboxing it throws NullPointerException.
        int streamId = soundPool.play(soundRes.get(key), 1, 1, 0, time == -1 ? -1 : 0, 1);
        if (time == -1) {
            loopStreamId = streamId;
        } else {
            shortStreamIdQueue.add(streamId);
            // Example: with time 100, the one-shot is stopped and the loop resumed about 100 ms
            // later.
            handler.sendEmptyMessageDelayed(0, time);
        }
    }
}
