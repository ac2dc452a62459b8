/*
 * Rest usage whose debug flag comes from the app config and whose interceptor carries the current
 * user's wid, shop id and token.
 */
package com.hs.yjseller.pegasus;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.holders.GlobalHolder;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.net.httpclient.httputil.HttpInterceptor;

public class PegasusCheckRestUsage extends BaseRestUsage {

    @Override
    protected boolean isDebug() {
        return VkerApplication.getInstance().getConfig().isDebugMode();
    }

    @Override
    protected HttpInterceptor getHttpInterceptor() {
        // Each value is read from the current user when the interceptor is built. It falls back to
        // an empty string if there is no user or the field is null, so an interceptor built before
        // login holds three empty strings.
        String wid = GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().wid != null ? GlobalHolder.getHolder().getUser().wid : "";
        String shop_id = GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().shop_id != null ? GlobalHolder.getHolder().getUser().shop_id : "";
        String token = GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().token != null ? GlobalHolder.getHolder().getUser().token : "";

        return new PegasusInterceptor(this, wid, shop_id, token);
    }
}
