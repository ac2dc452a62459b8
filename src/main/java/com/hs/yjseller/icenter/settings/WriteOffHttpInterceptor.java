/*
 * Supplies the base URL from the app config, plus the token and wid of the signed-in user, looked
 * up afresh on every call.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.application.VkerApplication;
import com.wellatra.library.groups.network.net.httpclient.httputil.SimpleHttpInterceptor;

/**
 * Identity of the account being written off, read from the signed-in user at request time.
 */
class WriteOffHttpInterceptor extends SimpleHttpInterceptor {

    final SettingActivity activity;

    WriteOffHttpInterceptor(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getBaseUrl() {
        return VkerApplication.getInstance().getConfig().getBase_url();
    }

    @Override
    public String getToken() {
        // With no signed-in user, both token and wid come back null instead of failing.
        return activity.globalHolder.getUser() == null ? null : activity.globalHolder.getUser().token;
    }

    @Override
    public String getWid() {
        return activity.globalHolder.getUser() == null ? null : activity.globalHolder.getUser().wid;
    }
}
