/*
 * Loops autofocus. start asks the camera to focus, and onAutoFocus then schedules an
 * AutoFocusStartTask for the next round. stop sets a flag and cancels both the pending task and
 * the focus in progress.
 */
package com.hs.yjseller.share_sdk.qrcode.camera;

import android.hardware.Camera;
import android.os.AsyncTask;

/** Focuses the camera again 2 s after each focus ends, until stopped. */
final class AutoFocusManager implements Camera.AutoFocusCallback {
    private final Camera camera;
    private AsyncTask<Object, Object, Object> task;
    private boolean stopped;

    AutoFocusManager(Camera camera) {
        this.camera = camera;
        start();
    }

    synchronized void start() {
        // Once stopped, start and onAutoFocus do nothing, so the loop cannot resume; CameraManager
        // makes a new instance for each preview.
        if (!stopped) {
            task = null;
            camera.autoFocus(this);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        if (!stopped) {
            task = new AutoFocusStartTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    synchronized void stop() {
        stopped = true;
        if (task != null) {
            task.cancel(true);
        }
        camera.cancelAutoFocus();
    }
}
