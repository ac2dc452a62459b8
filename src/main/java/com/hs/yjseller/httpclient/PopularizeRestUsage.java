/*
 * Makes two requests for promotion data, each with an empty BaseEntities body and a reply routed
 * back by requestCode and tag. getActivity parses the reply as PopGetActivityResp, and
 * getMasterNumber parses it as MasterNum.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.BaseEntities;
import com.hs.yjseller.entities.MasterNum;
import com.hs.yjseller.entities.resp.PopGetActivityResp;

public class PopularizeRestUsage extends BaseV2RestUsage {
    private static final String POP_RECEIVE_RELATIVE_URL = "/coupon/getactivityforapp";
    private static final String POP_MASTER_NUMBER_URL = "/popularize/getmasternumber";
    /**
     * 获取活动信息
     * @param requestCode
     * @param tag
     * @param context
     */
    public static void getActivity(int requestCode, String tag, Context context){
        executeRequest(context, POP_RECEIVE_RELATIVE_URL, new BaseEntities(),
                new GsonHttpResponseHandler(requestCode, tag, PopGetActivityResp.class,false));
    }

    /**
     * 我的粉丝----获取我的第N（n=1，2，3）层分销商数量
     * @param requestCode
     * @param tag
     * @param context
     */
    public static void getMasterNumber(int requestCode, String tag, Context context){
        // No level argument is sent because the body is empty, so the reply is parsed as one
        // MasterNum object.
        executeRequest(context, POP_MASTER_NUMBER_URL, new BaseEntities(),
                new GsonHttpResponseHandler(requestCode, tag, MasterNum.class,false));
    }
}
