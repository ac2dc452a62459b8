/*
 * Interceptor for the shared HTTP layer. It reports the user values fixed at construction and the
 * base URL from config, and its headers are whatever the superclass builds.
 */
package com.hs.yjseller.pegasus;

import com.hs.yjseller.application.VkerApplication;
import com.wellatra.library.groups.network.net.httpclient.httputil.SimpleHttpInterceptor;

import java.util.Map;

class PegasusInterceptor extends SimpleHttpInterceptor {

    final PegasusCheckRestUsage usage;
    final String wid;
    final String shopId;
    final String token;

    PegasusInterceptor(PegasusCheckRestUsage usage, String wid, String shopId, String token) {
        this.usage = usage;
        this.wid = wid;
        this.shopId = shopId;
        this.token = token;
    }

    @Override
    public String getWid() {
        return wid;
    }

    @Override
    public String getShopId() {
        return shopId;
    }

    @Override
    public String getBaseUrl() {
        // Read from config on every call, unlike wid, shop id and token, which keep the values
        // they had when the interceptor was created.
        return VkerApplication.getInstance().getConfig().getBase_url();
    }

    @Override
    public Map<String, String> getHeaders() {
        return super.getHeaders();
    }

    @Override
    public String getToken() {
        return token;
    }

}
