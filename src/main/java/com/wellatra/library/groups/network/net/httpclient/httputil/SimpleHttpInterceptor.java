/*
 * Returns null for every value; HttpUtil treats null headers as none to send and a null base URL
 * as no base. Subclasses override single methods to supply values.
 */
package com.wellatra.library.groups.network.net.httpclient.httputil;

import java.util.Map;

/**
 * HttpInterceptor with nothing supplied; subclasses override what they have.
 */
public class SimpleHttpInterceptor implements HttpInterceptor {
    @Override
    public String getBaseUrl() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getWid() {
        return null;
    }

    @Override
    public String getShopId() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }
}
