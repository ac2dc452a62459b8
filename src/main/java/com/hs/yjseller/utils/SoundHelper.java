/*
 * Keeps one SoundPool per process, reached through getInstance. The first soundPlay for a raw
 * resource only asks the pool to load it, and the load listener plays the sample once decoding
 * ends. Later calls for that resource play the cached sample at once. sampleIds and loadedSamples
 * are both guarded by the instance lock, and the listener takes the same lock.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plays short raw sounds through one shared SoundPool; a sound plays as soon as it has loaded.
 */
public class SoundHelper {
    private static SoundHelper instance;
    private final Context context;
    private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    /**
     * Maps resource id to SoundPool sample id; an entry exists from the load request on, before
     * loading has finished.
     */
    private final Map<Integer, Integer> sampleIds = new HashMap<Integer, Integer>();
    /**
     * Holds only sample ids whose load reported status 0; a mapped id missing here is still
     * loading.
     */
    private final Set<Integer> loadedSamples = new HashSet<Integer>();

    private SoundHelper(Context context) {
        // Application context, so the singleton does not hold on to an activity.
        this.context = context.getApplicationContext();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                synchronized (SoundHelper.this) {
                    if (status == 0) {
                        loadedSamples.add(sampleId);
                        pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                    } else {
                        // A failed load drops its mapping, so the next soundPlay requests a fresh
                        // load.
                        sampleIds.values().remove(sampleId);
                        pool.unload(sampleId);
                    }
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

    public synchronized void soundPlay(int rawResId) {
        Integer sampleId = sampleIds.get(rawResId);
        if (sampleId == null) {
            // The first call only starts loading; the sound plays from onLoadComplete. Calls made
            // while it is still loading play nothing.
            sampleIds.put(rawResId, soundPool.load(context, rawResId, 1));
        } else if (loadedSamples.contains(sampleId)) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }
}
