/*
 * Sets up the shared REST client for this module. Debug is turned off, and an interceptor fixes
 * the base URL. Shop id, token, wid and headers all fall back to the SimpleHttpInterceptor
 * defaults.
 */
package com.wellatra.library.groups.pegasus.net;

import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.net.httpclient.httputil.HttpInterceptor;
import com.wellatra.library.groups.network.net.httpclient.httputil.SimpleHttpInterceptor;

import java.util.Map;

/**
 * Pegasus模块网络请求
 */
public class PegasusRestUsage extends BaseRestUsage {

    @Override
    protected boolean isDebug() {
        return false;
    }

    @Override
    protected HttpInterceptor getHttpInterceptor() {
        // A new interceptor instance is built on every call.
        return new SimpleHttpInterceptor(){

            @Override
            public String getBaseUrl() {
                // Fixed host for every request made through this client, including the relative
                // config-check path used by PegasusResManager.
                return "http://api.pegasus.example";
            }

            @Override
            public String getShopId() {
                return super.getShopId();
            }

            @Override
            public String getToken() {
                return super.getToken();
            }

            @Override
            public String getWid() {
                return super.getWid();
            }

            @Override
            public Map<String, String> getHeaders() {
                return super.getHeaders();
            }
        };
    }
}
