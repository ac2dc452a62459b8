/*
 * Runnable whose run does nothing; GuideClickListener hands it to FxFdCheckLogin.startActivity.
 */
package com.hs.yjseller.view.ImageGuideView.adapter;

class NoopRunnable implements Runnable {
    final GuideClickListener adapter;

    NoopRunnable(GuideClickListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {

    }
}
