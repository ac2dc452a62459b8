/*
 * Fetches promotion page data and the SKU details of a goods item. Both requests go through
 * executeRequest and are parsed by a GsonHttpResponseHandler, with results routed back by
 * requestCode and tag.
 */
package com.hs.yjseller.httpclient;

import android.content.Context;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.PromotionGetPageInfoResp;
import com.hs.yjseller.entities.PromotionPageInfo;

public class PromotionPageRestUsage extends BaseV2RestUsage{
    //普通商品促销接口
    private static final String URL_PROMOTION_PAGEINFO = "/goods/getGoodsInfoForPromotion";
    private static final String PROMOTION_GET_GOOD_SKUINFO = "/goods/getGoodsSkuInfo";

    /**
     * The caller builds the PromotionPageInfo body, and the reply is parsed as
     * PromotionGetPageInfoResp.
     */
    public static void getPageInfo(int requestCode, String tag, Context context, PromotionPageInfo promotionPageInfo){
        executeRequest(context, URL_PROMOTION_PAGEINFO, promotionPageInfo,
                new GsonHttpResponseHandler(requestCode, tag, PromotionGetPageInfoResp.class,false));
    }

    /**
     * 根据商品id获取商品sku信息
     * @param requestCode
     * @param tag
     * @param context
     * @param wp_goods_id
     * @param relation_id
     * @param topic
     */
    public static void getPromotionGoodSkuInfo(Context context, int requestCode, String tag, String wp_goods_id, String relation_id, String topic){
        // The three identifiers go out in a fresh MarketProduct, and the reply is parsed as
        // MarketProduct too. Note that this method takes context first, while getPageInfo takes it
        // third.
        MarketProduct marketProduct = new MarketProduct();
        marketProduct.setWp_goods_id(wp_goods_id);
        marketProduct.setRelation_id(relation_id);
        marketProduct.setTopic(topic);
        executeRequest(context, PROMOTION_GET_GOOD_SKUINFO, marketProduct,
                new GsonHttpResponseHandler(requestCode, tag, MarketProduct.class,false));
    }
}
