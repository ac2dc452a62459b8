/*
 * Popup window whose dismiss first runs the before-dismiss listener. If a positive delay is set
 * and the window is showing, it then closes the window only after that delay, through a runnable
 * posted on the content view. The dismissing flag makes any further dismiss calls during the wait
 * return at once, without running the listener again.
 */
package com.hs.yjseller.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose dismiss first tells the "dismiss before" listener (which plays the hide
 * animation) and closes the window only after the delay set by setDelayDismiss.
 */
public class CustomPopupWindow extends PopupWindow {
    private long delayDismiss;
    private OnDismissListener onDismissBeforeListener;
    private boolean dismissing;

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setDelayDismiss(long delayDismiss) {
        this.delayDismiss = delayDismiss;
    }

    public void setOnDismissBeforeListener(OnDismissListener onDismissBeforeListener) {
        this.onDismissBeforeListener = onDismissBeforeListener;
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        if (onDismissBeforeListener != null) {
            onDismissBeforeListener.onDismiss();
        }
        // With no delay set, or a window that is already hidden, the window closes at once.
        if (delayDismiss <= 0 || !isShowing()) {
            super.dismiss();
            return;
        }
        dismissing = true;
        getContentView().postDelayed(new DelayDismissRunnable(), delayDismiss);
    }

    private class DelayDismissRunnable implements Runnable {
        @Override
        public void run() {
            dismissing = false;
            // This calls PopupWindow's own dismiss, because calling the override would run the
            // listener and post the delay again.
            CustomPopupWindow.super.dismiss();
        }
    }
}
