package com.hs.yjseller.view;

/**
 * Composes the picture off the main thread, frees the source bitmaps and hands the result to the
 * handler.
 */
class DrawRunnable implements Runnable {
    final CombinationImageView view;

    DrawRunnable(CombinationImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.initPaint();
        view.prepare();
        view.drawAll();
        view.recycleBmp(view.mBmpGoods);
        view.recycleBmp(view.mBmpBottom);
        view.recycleBmp(view.mQrcodeBmp);
        view.mHandler.obtainMessage(0, view.mResultBmp).sendToTarget();
    }
}
