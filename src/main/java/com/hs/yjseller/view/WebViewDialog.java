/*
 * Builds a Dialog whose only content is a DialogWebView, sized either to the whole screen or to
 * 60% of the screen height. DialogWebView turns the page's string callback into one of two
 * listener interfaces, chosen by which setOnWebListener overload is called. show and dismiss just
 * forward to the Dialog.
 */
package com.hs.yjseller.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.hs.yjseller.R;
import com.hs.yjseller.webview.View.MdAppWebView;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;

/**
 * Dialog holding an app web view (a verification or login page); full screen when asked. The page's
 * callback message reaches the listener set on getWebView().
 */
public class WebViewDialog {
    private final Dialog dialog;
    private final DialogWebView webView;

    public interface OnWebListener {
        void onReload(android.view.View view);

        void onOPen(android.view.View view);
    }

    public WebViewDialog(Context context) {
        this(context, false);
    }

    public WebViewDialog(Context context, boolean fullScreen) {
        dialog = new Dialog(context, R.style.dialog);
        webView = new DialogWebView(context);
        // Without full screen, the height is 60% of the display height in pixels, e.g. 1920 gives
        // 1152; the width always matches the parent.
        dialog.setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6f)));
        if (fullScreen) {
            // The dialog window itself is also set to fill the screen, not just its content view.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public DialogWebView getWebView() {
        return webView;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class DialogWebView extends MdAppWebView {
        public DialogWebView(Context context) {
            super(context);
        }

        public void setOnWebListener(final WebViewDialog.OnWebListener listener) {
            setOnWebListener(new WmAppWebView.OnWebListener() {
                @Override
                public void onWebCallback(String message) {
                    // The wrapped listener is called with no null check, so it must not be null. A
                    // message containing reload calls onReload; any other message, null included,
                    // calls onOPen.
                    if (message != null && message.contains("reload")) {
                        listener.onReload(DialogWebView.this);
                    } else {
                        listener.onOPen(DialogWebView.this);
                    }
                }
            });
        }

        public void setOnWebListener(final com.hs.yjseller.view.OnWebListener listener) {
            setOnWebListener(new WmAppWebView.OnWebListener() {
                @Override
                public void onWebCallback(String message) {
                    // Only a message containing success counts as passed; null or any other text
                    // calls checkFailed.
                    if (message != null && message.contains("success")) {
                        listener.checkSuccess();
                    } else {
                        listener.checkFailed();
                    }
                }
            });
        }
    }
}
