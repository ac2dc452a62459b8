/*
 * Receives a web page's closing message and returns its data as the activity result. The message
 * is parsed into a GlobalPageSegue. Its link info supplies "data" and the page name "pn", which is
 * stored on the activity.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.HashMap;

class PageWebCallback implements WmAppWebView.OnWebListener {
    final FxFdBaseWebViewActivity activity;

    PageWebCallback(FxFdBaseWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onWebCallback(String message) {
        GlobalPageSegue activityResultInfo = (GlobalPageSegue) WebViewNativeHelperController.INSTANCE
                .jsonDeserialize(message, new PageSegueToken(this));

        // With no segue or link info, nothing happens and the activity stays open.
        if (activityResultInfo.getSegue() != null) {
            HashMap<String, Object> map = activityResultInfo.getSegue().getLinkInfo();
            if (map != null) {
                Object data = map.get("data");
                activity.pn = (String) map.get("pn");
                // For the "FxFdLogin" page, data must be a String because it is cast. "showLogin"
                // opens the login dialog and returns without finishing. Any other value falls
                // through to set the result and finish.
                if (!Util.isEmpty(activity.pn) && "FxFdLogin".equals(activity.pn)) {
                    String userStatus = (String) data;
                    //如果用户（没有登录）
                    if (!Util.isEmpty(userStatus) && "showLogin".equals(userStatus)) {
                        activity.fxfdLoginDialog.show();
                        return;
                    }
                }
                activity.setActivityResult(data);
                activity.finish();
            }

        }
    }
}
