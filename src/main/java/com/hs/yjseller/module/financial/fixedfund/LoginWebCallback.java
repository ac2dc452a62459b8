/*
 * Turns login page messages into dialog actions and an outcome for the activity. Each message is
 * parsed into a GlobalPageSegue, and its link-info "data" becomes the result, or "cancel" when the
 * segue or link info is absent. The result goes to onFxFdLoginCallBack first. DISMISS_TYPE is then
 * reset to "dismiss". "showLogin" shows the dialog. For success, cancel and failed, DISMISS_TYPE
 * is set to that outcome before the dialog is dismissed.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.webview.Controller.WebViewNativeHelperController;
import com.wellatra.library.groups.hybrid.view.WmAppWebView;
import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;

import java.util.HashMap;

/*
 * showLogin  显示登陆
 * success 登陆成功
 * cancel 取消登陆
 * failed 登陆失败
 */
class LoginWebCallback implements WmAppWebView.OnWebListener {
    final FxFdBaseActivity activity;
    LoginWebCallback(FxFdBaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onWebCallback(String message) {
        GlobalPageSegue activityResultInfo = (GlobalPageSegue) WebViewNativeHelperController.INSTANCE.jsonDeserialize(message, new LoginSegueToken(this));
        String result = "cancel";
        if (activityResultInfo.getSegue() != null) {
            HashMap<String, Object> map = activityResultInfo.getSegue().getLinkInfo();
            if (map != null) {
                result = (String) map.get("data");
            }
        }
        // A null "data" reaches the callback as null and matches no branch below, so only
        // DISMISS_TYPE is reset.
        activity.onFxFdLoginCallBack(result);
        activity.DISMISS_TYPE = "dismiss";
        if ("showLogin".equals(result)) {
            activity.fxfdLoginDialog.show();
        } else if ("success".equals(result)) {
            GlobalSimpleDB.saveJbhUserStstus(activity, 1);
            activity.DISMISS_TYPE = "success";
            activity.fxfdLoginDialog.dismiss();
        } else if ("cancel".equals(result)) {
            activity.DISMISS_TYPE = "cancel";
            activity.fxfdLoginDialog.dismiss();
        } else if ("failed".equals(result)) {
            activity.DISMISS_TYPE = "failed";
            activity.fxfdLoginDialog.dismiss();
        }
    }
}
