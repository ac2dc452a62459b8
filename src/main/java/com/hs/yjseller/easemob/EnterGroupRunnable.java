package com.hs.yjseller.easemob;


/**
 * The group chat has opened over this screen: the face-to-face screen closes.
 */
class EnterGroupRunnable implements Runnable {
    final FaceToFaceDetailActivity activity;

    EnterGroupRunnable(FaceToFaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
