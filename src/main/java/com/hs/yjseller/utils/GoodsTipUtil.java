/*
 * Keeps two global goods counters in VKConstants, one for shelves and one for the warehouse. After
 * each increment or decrement by one, the same four screens are asked to refresh their tip. All
 * four methods are static synchronized on this class, so updates from different threads run one at
 * a time, and the refresh calls run on the calling thread. Nothing here stops a counter from going
 * below zero.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.market.BusinessShopActivity;
import com.hs.yjseller.market.ConsignmentFragment;
import com.hs.yjseller.market.ProductDetailActivity;
import com.hs.yjseller.shopmamager.CloudGoodsActivity;

public class GoodsTipUtil {
    public static synchronized void shelvesAddGoodsCount() {
        VKConstants.SHELVES_GOODS_COUNT++;
        CloudGoodsActivity.refreshTip();
        ConsignmentFragment.refreshTip();
        BusinessShopActivity.refreshTip();
        ProductDetailActivity.refreshTip();
    }

    public static synchronized void shelvesSubGoodsCount() {
        VKConstants.SHELVES_GOODS_COUNT--;
        CloudGoodsActivity.refreshTip();
        ConsignmentFragment.refreshTip();
        BusinessShopActivity.refreshTip();
        ProductDetailActivity.refreshTip();
    }

    public static synchronized void wareHoseAddGoodsCount() {
        VKConstants.WARE_HOSE_GOODS_COUNT++;
        CloudGoodsActivity.refreshTip();
        ConsignmentFragment.refreshTip();
        BusinessShopActivity.refreshTip();
        ProductDetailActivity.refreshTip();
    }

    public static synchronized void wareHoseSubGoodsCount() {
        VKConstants.WARE_HOSE_GOODS_COUNT--;
        CloudGoodsActivity.refreshTip();
        ConsignmentFragment.refreshTip();
        BusinessShopActivity.refreshTip();
        ProductDetailActivity.refreshTip();
    }

}
