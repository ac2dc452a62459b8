/*
 * Runs ajax requests sent from page scripts. executeRequest parses the JSON into an AjaxBean,
 * execute sends it through the BaseRestUsage as a POST or GET, and the response handler turns the
 * outcome into an AjaxResponse that callBackJs passes to the controller's ajaxCallback. The
 * request key travels as the handler's target object so the reply can be matched. After release
 * the references are null, so new requests and late responses are dropped.
 */
package com.wellatra.library.groups.hybrid.manager;

import android.content.Context;

import com.wellatra.library.groups.hybrid.controller.WebViewMethodController;
import com.wellatra.library.groups.hybrid.enity.AjaxBean;
import com.wellatra.library.groups.hybrid.enity.AjaxResponse;
import com.wellatra.library.groups.network.net.httpclient.BaseRestUsage;
import com.wellatra.library.groups.network.net.httpclient.CustomResponseHandler;
import com.wellatra.library.groups.pegasus.util.PegasusUtil;
import com.wellatra.library.groups.wjson.WJSON;

import java.util.List;
import java.util.Map;

public class HybridAjaxManager {
    public HybridAjaxManager(Context context, WebViewMethodController webViewMethodController, BaseRestUsage restUsage) {
        this.restUsage = restUsage;
        this.context = context;
        this.webViewMethodController = webViewMethodController;
    }

    private final String
            POST = "post",
            GET = "get",
            CALLBACKJS = "callBackJs",
            SUCCESS_STATUS = "0",
            FAILED_STATUS = "-1";
    private Context context;
    private WebViewMethodController webViewMethodController;
    private BaseRestUsage restUsage;
    /**
     * One handler instance serves all requests; execute sets its target object from each request's
     * key, and that key comes back here as targetObject.
     */
    private CustomResponseHandler responseHandler = new CustomResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Map<String, List<String>> headers, String responseString, Object targetObject) {
            super.onSuccess(statusCode, headers, responseString);
            callBackJs(responseString, SUCCESS_STATUS, (String) targetObject);
        }

        @Override
        public void onFailure(int statusCode, Map<String, List<String>> headers, String responseString, Throwable error, Object targetObject) {
            super.onFailure(statusCode, headers, responseString, error);
            // Status is "0" on success; on failure a zero status code maps to "-1", otherwise the
            // code itself is used, e.g. 404 gives "404".
            callBackJs(responseString, (statusCode == 0 ? FAILED_STATUS : String.valueOf(statusCode)), (String) targetObject);
        }
    };

    private void execute(AjaxBean request) {

        if (request == null || restUsage == null || context == null) return;
        responseHandler.setTargetObject(request.getKey());
        String type = request.getType();
        // If serialising the data fails, data stays null and the request is still sent.
        String data = null;
        try {
            data = WJSON.toJSONString(request.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty type defaults to POST. Matching is case-insensitive, so "GET" sends a GET
        // without a body, and any other type such as "put" matches no case and sends nothing.
        if(PegasusUtil.isEmpty(type)){
            restUsage.post(context, request.getUrl(), data, responseHandler);
        }else{
            switch (type.toLowerCase()) {
                case POST:
                    restUsage.post(context, request.getUrl(), data, responseHandler);
                    break;
                case GET:
                    restUsage.get(request.getUrl(), responseHandler);
                    break;
            }
        }
    }

    final void callBackJs(String response, String status, String key) {
        AjaxResponse result = new AjaxResponse();
        // Empty values are left unset rather than written as empty strings.
        if (!PegasusUtil.isEmpty(response)) result.setData(response);
        if (!PegasusUtil.isEmpty(key)) result.setKey(key);
        if (!PegasusUtil.isEmpty(status)) result.setStatus(status);

        String json = WJSON.toJSONString(result);
        WebViewMethodController controller = webViewMethodController;
        if (controller == null) return;
        controller.ajaxCallback(CALLBACKJS, json);
    }


    public void executeRequest(String ajaxJson) {
        if (!PegasusUtil.isEmpty(ajaxJson)) {
            try {
                AjaxBean request = WJSON.parseObject(ajaxJson, AjaxBean.class);
                execute(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public void release() {
        webViewMethodController = null;
        context = null;
        restUsage = null;
    }
}
