/*
 * Fetches share material for friends and for groups. Both send the same GetFriendsShareImg object
 * and differ only in path and in the token Type used to parse the reply:
 * ShareActivityInfoRespToken or GroupShareInfoRespToken.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.wellatra.library.net.bean.model.GetFriendsShareImg;

public class ShareDataRestUsage extends BaseV2RestUsage {
    private static final String GET_SHARE_URL = "/operation/getFriendsShareImg";
    private static final String GET_GROUP_SHARE_URL = "/operation/getGroupShareInfo";
    public static void getFriendsShareImg(Context context, int requestCode, String tag, GetFriendsShareImg shop){
        executeRequest(context, GET_SHARE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag,new ShareActivityInfoRespToken().getType(),false));
    }
    /**
     * The GetFriendsShareImg type is used as the body for the group endpoint as well.
     */
    public static void getGroupShareInfo(Context context, int requestCode, String tag, GetFriendsShareImg shop){
        executeRequest(context, GET_GROUP_SHARE_URL, shop,
                new GsonHttpResponseHandler(requestCode, tag,new GroupShareInfoRespToken().getType(),false));
    }
}
