/*
 * Orders camera sizes by pixel area, largest first. For example, 1920x1080 (2073600 pixels)
 * against 1280x720 (921600 pixels) returns -1, so 1920x1080 sorts ahead.
 */
package com.hs.yjseller.share_sdk.qrcode.camera;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator<Camera.Size> {
       final CameraConfigurationManager configManager;
        CameraSizeComparator(CameraConfigurationManager cameraConfigurationManager) {
           this.configManager = cameraConfigurationManager;
       }
        @Override
        public int compare(Camera.Size a, Camera.Size b) {
           return compareArea(a,b);
        }

    /**
     * Sizes with equal area return 0, whatever their aspect ratio.
     */
    public int compareArea(Camera.Size a,Camera.Size b){
            int aPixels = a.height * a.width;
            int bPixels = b.height * b.width;
            if (bPixels < aPixels) {
                return -1;
            }
            if (bPixels > aPixels) {
                return 1;
            }
            return 0;
    }
    }
