/*
 * Interceptor for hybrid requests. It returns the wid, shop id and token captured at construction,
 * reads the base URL from config on each call, and leaves the headers to the superclass.
 */
package com.hs.yjseller.pegasus.hybrid;

import com.hs.yjseller.application.VkerApplication;
import com.wellatra.library.groups.network.net.httpclient.httputil.SimpleHttpInterceptor;

import java.util.Map;

class HybridInterceptor extends SimpleHttpInterceptor {

    final HybridAjaxRestUsage usage;
    final String wid;
    final String shopId;
    final String token;

    HybridInterceptor(HybridAjaxRestUsage usage, String wid, String shopId, String token) {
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
        // Unlike the three stored strings, this reflects the config as it is at call time.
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
