/*
 * Announces product changes to the rest of the app by broadcasting intents. Each product sender
 * builds a new MarketProduct that holds only the fields for its action, attaches it under
 * EXTRA_MARKET_PRODUCT_KEY and calls Context.sendBroadcast. The refresh and detail-shelves senders
 * attach no extra. Receivers tell the events apart by action string and get a partly filled
 * product, so they should read only the fields that the matching sender sets.
 */
package com.hs.yjseller.market.receiver;

import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;

import java.util.List;

/**
 * 商品
 */
public final class GoodsReceiverUtil {
    /**
     * Intent extra key under which every product-carrying broadcast stores its MarketProduct;
     * receivers must read it back with this same key.
     */
    public static final String EXTRA_MARKET_PRODUCT_KEY = "marketProduct";

    /** 删除商品 */
    public static final String DEL_GOODS_ACTION = "com.hs.yjseller.market.del.goods";

    /** 上下架商品 */
    public static final String DOWN_UP_SHELVES_GOODS_ACTION = "com.hs.yjseller.market.downupshelves.goods";

    /** 编辑商品 */
    public static final String EDIT_GOODS_ACTION = "com.hs.yjseller.market.edit.goods";

    /** 刷新商品 */
    public static final String REFRESH_GOODS_ACTION = "com.hs.yjseller.market.refresh.goods";

    /** 分类推荐 */
    public static final String CATEGORY_RECOMMEND_CHANGE_ACTION = "com.hs.yjseller.market.categoryrecommend.change";
    /** 商品详情上下架*/
    public static final String GOODS_DETAIL_SHELVES_ACTION = "com.hs.yjseller.goodsdetail.shelves";

    /**分类推荐*/
    public static void sendCategoryRecommendReceiver(Context context,String itemId,List<Category> categoryList, String recommend, String isTop){
        // Only the item id, the category list and the recommend and top flags are filled in.
        MarketProduct marketProduct = new MarketProduct();
        marketProduct.setWk_itemid(itemId);
        marketProduct.setCategory_list(categoryList);
        marketProduct.setIs_recommend(recommend);
        marketProduct.setIs_top(isTop);
        Intent intent = new Intent(CATEGORY_RECOMMEND_CHANGE_ACTION).putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProduct);
        context.sendBroadcast(intent);

    }
    /**商品详情删除*/
    public static void sendDelGoodsReceiver(Context context, String id, String itemId){
        // Sends only the two identifiers, which are enough for a receiver to match the deleted
        // item.
        MarketProduct marketProduct = new MarketProduct();
        marketProduct.setId(id);
        marketProduct.setWk_itemid(itemId);
        Intent intent = new Intent(DEL_GOODS_ACTION).putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProduct);
        context.sendBroadcast(intent);
    }

    /**商品详情上下架*/
    public static void sendDownUpShelvesReceiver(Context context, String id, String itemId, String status, String shelves, String purchUrl){
        // Fills both ids, the status and shelves values, and the buy URL taken from purchUrl.
        MarketProduct marketProduct = new MarketProduct();
        marketProduct.setId(id);
        marketProduct.setWk_itemid(itemId);
        marketProduct.setBuy_url(purchUrl);
        marketProduct.setStatus(status);
        marketProduct.setShelves(shelves);
        Intent intent = new Intent(DOWN_UP_SHELVES_GOODS_ACTION).putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProduct);
        context.sendBroadcast(intent);
    }

    /**
     * Broadcasts the edited item id, index image, title and SKU list under EDIT_GOODS_ACTION.
     */
    public static void sendEditReceiver(Context context, String wh_itemid, String img, String title, List<ProductSku> sku_prices)
    {
        MarketProduct marketProduct = new MarketProduct();
        marketProduct.setWk_itemid(wh_itemid);
        marketProduct.setIndex_image(img);
        marketProduct.setTitle(title);
        marketProduct.setSku(sku_prices);
        Intent intent = new Intent(EDIT_GOODS_ACTION).putExtra(EXTRA_MARKET_PRODUCT_KEY, marketProduct);
        context.sendBroadcast(intent);
    }

    /** 刷新商品列表*/
    public static void sendRefreshReceiver(Context context) {
        // No extra is attached, so the action string is the whole message.
        Intent intent = new Intent(REFRESH_GOODS_ACTION);
        context.sendBroadcast(intent);
    }
    /** 商品详情上下架通知*/
    public static void sendGoodsDetailShelvesReceiver(Context context) {
        // Like the refresh broadcast, this one carries no product extra.
        Intent intent = new Intent(GOODS_DETAIL_SHELVES_ACTION);
        context.sendBroadcast(intent);
    }
}
