/*
 * Fetches search suggestions: both methods send to the same "suggest" target through
 * executeRequest, and differ in request class, response token and handler setup.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.wellatra.library.net.bean.model.HotWordsDetailRequest;
import com.wellatra.library.net.bean.model.SuggestByKeyWordRequest;

public class SuggestRestUsage extends BaseV3RestUsage {

    public static void getHotWordsDetail(Context context, int errorCode, String errorMsg, HotWordsDetailRequest requestObject, Object targetObj) {
        // Turns off the handler's super UI refresh and attaches an arbitrary target object; the
        // keyword call below keeps the default refresh setting and takes a String target.
        executeRequest(context, "suggest", requestObject, new GsonSoaHttpResponseHandler<>(errorCode, errorMsg, new SuggestVoListToken().getType(), false).setIsCallSuperRefreshUI(false).setTargetObj(targetObj));
    }

    public static void getSuggestByKeyWord(Context context, int errorCode, String errorMsg, SuggestByKeyWordRequest requestObject, String targetObj) {
        executeRequest(context, "suggest", requestObject, new GsonSoaHttpResponseHandler<>(errorCode, errorMsg, new SuggestVoListSecondToken().getType(), false) .setTargetObj(targetObj));
    }

}
