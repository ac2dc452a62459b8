/*
 * Fills the about screen with the app's version name and checks for updates. checkVersion() sends
 * the app id, channel and version name, and shows a progress dialog that refreshUI removes. The
 * returned AppVersion then goes to UpdateUtil, which calls back into execute0 through the iRespCD0
 * field. The other entries only open local HTML pages or the feedback and function screens.
 */
package com.hs.yjseller.icenter.aboutus;

import android.content.Intent;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CheckVersionObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.AppVersion;
import com.hs.yjseller.httpclient.AppRestUsage;
import com.hs.yjseller.utils.ChannelUtil;
import com.hs.yjseller.utils.UpdateUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.webview.LocalHtmlActivity;
import com.hs.yjseller.webview.Model.BaseModel.LocalWebViewData.LocalWebViewType;

public class AboutUsActivity extends BaseActivity implements UpdateUtil.IRespCD0 {

    private static final int REQ_ID_CHECK_VERSION = 1001;

    TextView versioninfo;
    TextView versionCheckResult;

    void afterViews() {
        showTopLeftArrow();
        topTitle.setText("关于我们");
        // The version name is shown with a "V" in front, e.g. "V" + "2.1" gives "V2.1".
        versioninfo.setText("V" + Util.getVersionName(this));
    }

    void back() {
        finish();
    }

    void checkVersion() {
        CheckVersionObject obj = new CheckVersionObject();
        obj.setAppId(Util.getSystemType());
        obj.setChannel(ChannelUtil.getChannel(this));
        obj.set_version_(Util.getVersionName(this));
        // The dialog is shown before the request and removed in refreshUI when the answer arrives.
        showProgressDialog();
        AppRestUsage.checkVersion(REQ_ID_CHECK_VERSION, getIdentification(), this, obj);
    }

    void aboutUs() {
        openLocalHtml(LocalWebViewType.TYPE_CLAUSE);
    }

    void feedback() {
        FeedbackActivity_.intent(this).start();
    }

    void function() {
        FunctionActivity_.intent(this).start();
    }

    void newDetail() {
        openLocalHtml(LocalWebViewType.TYPE_SECRET);
    }

    private void openLocalHtml(LocalWebViewType type) {
        // LocalHtmlActivity receives the page type's value under the extra "type".
        startActivity(new Intent(this, LocalHtmlActivity.class).putExtra("type", type.value));
    }

    @Override
    public void execute0() {
        // Shows "已是最新版本" (already the latest version) when UpdateUtil calls back through execute0.
        versionCheckResult.setText("已是最新版本");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Answers to other requests are left to the superclass.
        if (taskId != REQ_ID_CHECK_VERSION) {
            return;
        }
        dismissProgressDialog();
        AppVersion version = (AppVersion) msg.getObj();
        if (version == null) {
            // Without a normal result, the error response may still carry an AppVersion, and in
            // that case its code from msg is kept.
            version = (AppVersion) msg.getErrorResponseObj();
        } else {
            // A normal result always has its code forced to "0", whatever the server sent.
            msg.setCode("0");
        }
        // With no version from either source, the check is reported as failed, and UpdateUtil is
        // not run.
        if (version == null) {
            versionCheckResult.setText("检查失败，请稍后再试");
            return;
        }
        UpdateUtil util = new UpdateUtil(this, version, msg.getCode());
        // Registering this activity lets UpdateUtil reach execute0 before check() runs.
        util.iRespCD0 = this;
        util.check();
    }
}
