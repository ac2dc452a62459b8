package com.wellatra.library.groups.network.net.httpclient.httputil;

import java.util.Map;

/**
 * What the app supplies to the library's requests: the base URL of relative paths, the caller's
 * identity and extra headers (also read for pageName / bundleVersion of the body).
 */
public interface HttpInterceptor {
    String getBaseUrl();

    String getToken();

    String getWid();

    String getShopId();

    Map<String, String> getHeaders();
}
