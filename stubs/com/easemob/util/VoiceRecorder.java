// Stand-in for the Easemob IM SDK 2.x (not served on Maven Central): only the members this app calls.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

/** Records an AMR voice file with MediaRecorder; while recording, the handler gets the level (0-13) as msg.what every 100 ms. */
public class VoiceRecorder {
    private final Handler handler;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private volatile boolean recording;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Starts recording into the app's voice folder; returns the file path. */
    public String startRecording(String appKey, String toChatUsername, Context context) throws Exception {
        discardRecording();
        File dir = new File(context.getFilesDir(), "voice");
        dir.mkdirs();
        file = new File(dir, getVoiceFileName(toChatUsername));
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        new Thread(new Runnable() {
            public void run() {
                while (recording) {
                    try {
                        handler.sendEmptyMessage(recorder.getMaxAmplitude() * 13 / 0x7FFF);
                        Thread.sleep(100);
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }).start();
        return file.getAbsolutePath();
    }

    public void discardRecording() {
        if (release() && file != null) {
            file.delete();
        }
    }

    /** Stops recording; returns its length in seconds, 0 (file deleted) when under a second, -1011 when the file is missing. */
    public int stopRecoding() {
        if (!release()) {
            return 0;
        }
        if (!file.exists() || file.length() == 0) {
            return -1011;
        }
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (seconds == 0) {
            file.delete();
        }
        return seconds;
    }

    private boolean release() {
        if (recorder == null) {
            return false;
        }
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded
        }
        recorder.release();
        recorder = null;
        return true;
    }

    public String getVoiceFileName(String toChatUsername) {
        return toChatUsername + SystemClock.elapsedRealtime() + ".amr";
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
}
