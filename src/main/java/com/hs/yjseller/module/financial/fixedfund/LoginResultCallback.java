/*
 * Reads the login page's web message and closes the login dialog when the login succeeded or was
 * cancelled. The message is parsed into a GlobalPageSegue, and the outcome is the segue link
 * info's "data" value.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.HashMap;

class LoginResultCallback implements WmAppWebView.OnWebListener {
    final FxFdBaseWebViewActivity activity;
    LoginResultCallback(FxFdBaseWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onWebCallback(String message) {
        GlobalPageSegue activityResultInfo = (GlobalPageSegue) WebViewNativeHelperController.INSTANCE
                .jsonDeserialize(message, new LoginResultSegueToken(this));
        // Defaults to "cancel", so a message with no segue or link info still closes the dialog. A
        // null "data", "failed" or any other value leaves the dialog open.
        String result = "cancel";
        if (activityResultInfo.getSegue() != null) {
            HashMap<String, Object> map = activityResultInfo.getSegue().getLinkInfo();
            if (map != null) {
                result = (String) map.get("data");
            }
        }
        if ("success".equals(result)) {
            GlobalSimpleDB.saveJbhUserStstus(activity, 1);
            activity.fxfdLoginDialog.dismiss();
        } else if ("cancel".equals(result)) {
            activity.fxfdLoginDialog.dismiss();
        }
    }
}
