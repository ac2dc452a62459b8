package com.hs.yjseller.adapters;

/**
 * Shows an image's upload progress as a percentage on its row.
 */
class ImageProgressRunnable implements Runnable {
    final ProgressCallback callback;
    final int progress;

    ImageProgressRunnable(ProgressCallback callback, int progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.holder.tv.setText(progress + "%");
    }
}
