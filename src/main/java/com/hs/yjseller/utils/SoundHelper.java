package com.hs.yjseller.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays short raw sounds through one shared SoundPool; a sound plays as soon as it has loaded.
 */
public class SoundHelper {
    private static SoundHelper instance;
    private final Context context;
    private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

    private SoundHelper(Context context) {
        this.context = context.getApplicationContext();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                if (status == 0) {
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            }
        });
    }

    public static synchronized SoundHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SoundHelper(context);
        }
        return instance;
    }

    public void soundPlay(int rawResId) {
        soundPool.load(context, rawResId, 1);
    }
}
