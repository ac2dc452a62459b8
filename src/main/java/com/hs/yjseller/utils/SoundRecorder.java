package com.hs.yjseller.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

/**
 * Records a voice message (AMR) into the voice cache. While recording, the handler gets every 100 ms a message
 * whose what is the microphone level 0..6. The file stays until discardRecording.
 */
public class SoundRecorder {
    private static final int LEVELS = 6;
    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recorder_flag;
    private String filePath;
    private long startTime;
    private long endTime;

    public SoundRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Starts recording into a new file of the voice cache; throws when the recorder can't start. */
    public void startDefault() throws Exception {
        File file = new File(FileUtil.getDirectory(VKConstants.CACHE_ROOT + "voice/"), System.currentTimeMillis() + ".amr");
        filePath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(filePath);
        recorder.prepare();
        recorder.start();
        recorder_flag = true;
        startTime = endTime = SystemClock.elapsedRealtime();
        handler.postDelayed(levelRunnable, 100);
    }

    private final Runnable levelRunnable = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                handler.sendEmptyMessage(Math.min(LEVELS, recorder.getMaxAmplitude() * LEVELS / 32767));
                handler.postDelayed(this, 100);
            }
        }
    };

    public void stop() {
        handler.removeCallbacks(levelRunnable);
        if (recorder != null) {
            endTime = SystemClock.elapsedRealtime();
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any sound was taken: the file is empty.
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    public void discardRecording() {
        stop();
        if (filePath != null) {
            new File(filePath).delete();
        }
    }

    public boolean isRecorder_flag() {
        return recorder_flag;
    }

    public void setRecorder_flag(boolean recorder_flag) {
        this.recorder_flag = recorder_flag;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The length of the last recording in whole seconds. */
    public int getLengthNum() {
        return (int) ((endTime - startTime) / 1000);
    }

    public String getLength() {
        return String.valueOf(getLengthNum());
    }
}
