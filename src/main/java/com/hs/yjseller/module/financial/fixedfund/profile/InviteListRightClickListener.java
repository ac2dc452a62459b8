package com.hs.yjseller.module.financial.fixedfund.profile;

import android.view.View;

import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.groups.uikit.model.motion.action.Action;

/** The icon at the right of the invite list's title bar opens the page of its action. */
class InviteListRightClickListener implements View.OnClickListener {
    final FxFdInviteListActivity activity;
    final Action action;

    InviteListRightClickListener(FxFdInviteListActivity activity, Action action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        new WebViewNativeMethodController(activity, null).segueAppSpecifiedPages(action.getSegue());
    }
}
