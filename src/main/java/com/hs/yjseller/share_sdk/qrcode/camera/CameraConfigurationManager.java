/*
 * Applies preview settings to an opened camera and returns the chosen preview size, which
 * CameraManager keeps in order to label each preview frame with its width and height.
 */
package com.hs.yjseller.share_sdk.qrcode.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class CameraConfigurationManager {
    private final Context context;

    CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /** Sets the largest preview size that has no more pixels than the screen, autofocus and a portrait display; returns the size. */
    Camera.Size configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        List<Camera.Size> sizes = new ArrayList<Camera.Size>(parameters.getSupportedPreviewSizes());
        Collections.sort(sizes, new CameraSizeComparator(this));
        // Starts from the first size in the comparator's order; an empty size list throws here.
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            // Takes the first size in that order whose pixel count fits the screen. On a 1080×1920
            // screen (2,073,600 pixels), 1920×1080 fits and 2592×1944 does not. If no size fits,
            // the first one stays.
            if (size.width * size.height <= metrics.widthPixels * metrics.heightPixels) {
                best = size;
                break;
            }
        }
        parameters.setPreviewSize(best.width, best.height);
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        // A fixed 90° turn for a portrait screen; it changes only the on-screen preview, not the
        // bytes of the frames passed to the decoder.
        camera.setDisplayOrientation(90);
        return best;
    }
}
