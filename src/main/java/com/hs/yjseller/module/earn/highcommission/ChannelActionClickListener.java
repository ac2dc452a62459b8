/*
 * Opens the page described by the Action stored in a tapped view's tag, which
 * ChannelActivity.setRightBtn sets, by passing its segue to a WebViewNativeMethodController. A
 * missing Action or segue makes the tap do nothing.
 */
package com.hs.yjseller.module.earn.highcommission;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

class ChannelActionClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    ChannelActionClickListener(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Action action = (Action) v.getTag();
        if (action != null && action.getSegue() != null) {
            WebViewNativeMethodController methodController = new WebViewNativeMethodController(activity, null);
            methodController.segueAppSpecifiedPages(action.getSegue());
        }

    }
}
