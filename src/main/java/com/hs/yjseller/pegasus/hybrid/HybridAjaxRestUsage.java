/*
 * Rest usage for hybrid ajax calls, with the same debug flag and user-based interceptor as the
 * Pegasus usage. Both post methods skip the base class and hand the request straight to HttpUtil.
 */
package com.hs.yjseller.pegasus.hybrid;

import android.content.Context;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.holders.GlobalHolder;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.net.httpclient.CustomResponseHandler;
import com.wellatra.library.groups.network.net.httpclient.httputil.HttpInterceptor;
import com.wellatra.library.groups.network.net.httpclient.httputil.HttpUtil;

public class HybridAjaxRestUsage extends BaseRestUsage {

    @Override
    protected boolean isDebug() {
        return VkerApplication.getInstance().getConfig().isDebugMode();
    }

    @Override
    protected HttpInterceptor getHttpInterceptor() {
        // A missing user or a null field becomes an empty string. The values are fixed when the
        // interceptor is built, not re-read per request.
        String wid = GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().wid != null ? GlobalHolder.getHolder().getUser().wid : "";
        String shop_id = GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().shop_id != null ? GlobalHolder.getHolder().getUser().shop_id : "";
        String token = GlobalHolder.getHolder().getUser() != null && GlobalHolder.getHolder().getUser().token != null ? GlobalHolder.getHolder().getUser().token : "";

        return new HybridInterceptor(this, wid, shop_id, token);
    }

    @Override
    public void post(Context context, String url, Object params, CustomResponseHandler responseHandler) {
        // The body is params.toString(), so params must be non-null and its string form must
        // already be the full payload. The context argument is not used.
        HttpUtil.getInstance().post(url, params.toString(), responseHandler);
    }

    @Override
    public void postSync(Context context, String url, Object params, CustomResponseHandler responseHandler) {
        // Blocking counterpart of post, with the same rule for the body.
        HttpUtil.getInstance().postSync(url, params.toString(), responseHandler);
    }


}
