package com.hs.yjseller.view.UIComponent;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 (from the schedule thread) scrolls to the next notices; message 1 (the delayed start)
 * starts the automatic scrolling.
 */
class NoticeHandler extends Handler {
    final NoticeScrollView scrollView;

    NoticeHandler(NoticeScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            scrollView.startAnimate();
        } else if (msg.what == 1) {
            scrollView.startAutoScroll();
        }
    }
}
