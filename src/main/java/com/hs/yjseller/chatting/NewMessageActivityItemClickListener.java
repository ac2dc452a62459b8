package com.hs.yjseller.chatting;

import com.hs.yjseller.adapters.NewMessageAdapter;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.BaseWebViewActivity;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;

/**
 * A tapped notice opens its segue; a notice with only a link opens the link in the web screen.
 */
class NewMessageActivityItemClickListener implements NewMessageAdapter.OnPushWellatraMsgOnCLicker {
    final NewMessageActivity activity;

    NewMessageActivityItemClickListener(NewMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MultiClickObject clickObject) {
        if (!Util.isEmpty(clickObject.getSegue())) {
            new WebViewNativeMethodController(activity, null).segueAppSpecifiedPage(clickObject.getSegue());
        } else if (!Util.isEmpty(clickObject.getUrl())) {
            BaseWebViewActivity.startActivity(activity, clickObject.getUrl(), clickObject.getTitle(), 0);
        }
    }
}
