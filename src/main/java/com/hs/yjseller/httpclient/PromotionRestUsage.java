/*
 * Sends the goods and cart promotion queries through the V3 base class, giving it the bare string
 * promotion instead of a slash-prefixed path. Both calls pass the caller's request object
 * unchanged and parse the reply with a GsonSoaHttpResponseHandler. Only the request type and the
 * result class differ between them.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.module.fightgroup.entity.GoodsPromotionInfo;
import com.wellatra.library.net.bean.model.CartPromotionVo;
import com.wellatra.library.net.bean.req.CalculateCartGoodsPromotionInfo;
import com.wellatra.library.net.bean.req.GetGoodsPromotionInfo;

public class PromotionRestUsage extends BaseV3RestUsage {

    public static void getGoodsPromotionInfo(Context context, int requestCode, String tag, GetGoodsPromotionInfo request) {
        executeRequest(context, "promotion", request,
                new GsonSoaHttpResponseHandler<>(requestCode, tag, GoodsPromotionInfo.class, false));
    }


    public static void calculateCartGoodsPromotionInfo(Context context, int requestCode, String tag, CalculateCartGoodsPromotionInfo request) {
        executeRequest(context, "promotion", request,
                new GsonSoaHttpResponseHandler<>(requestCode, tag, CartPromotionVo.class, false));
    }
}
