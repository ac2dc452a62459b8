/*
 * Taps act only when the row's tag is a GlobalPageSegue, so untagged rows do nothing. The
 * controller is built on the clicked view's own context.
 */
package com.hs.yjseller.module.treasure.adapter;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

/**
 * Opens the page of the clicked notice; its segue is the row's tag.
 */
class NoticeClickListener implements View.OnClickListener {
    final NoticeAdapter adapter;

    NoticeClickListener(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof GlobalPageSegue) {
            new WebViewNativeMethodController(v.getContext(), null).segueAppSpecifiedPages((GlobalPageSegue) v.getTag());
        }
    }
}
