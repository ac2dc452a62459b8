/*
 * Builds a tap event for putting a product on the shelves and sends it through IStatistics under
 * the current page name. The product's aid, gid and wp_goods_id always go in the map; the ad
 * fields go in only when an ad type is given.
 */
package com.hs.yjseller.utils;

import android.content.Context;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.istatistics.IStatistics;

import java.util.HashMap;
import java.util.Map;

/**
 * Statistics of goods actions: a goods taken onto the shop's shelves (with the ad that led to it, when any).
 */
public class StatisticsUtil {

    public static void wpGoodsShelves(Context context, MarketProduct product) {
        // Same event, with no ad fields.
        wpGoodsShelves(context, product, null, null);
    }

    public static void wpGoodsShelves(Context context, MarketProduct product, String vdAdType, String vdAdId) {
        if (product == null) {
            // A null product sends nothing.
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("aid", product.getAid());
        map.put("gid", product.getGid());
        map.put("wp_goods_id", product.getWp_goods_id());
        if (!Util.isEmpty(vdAdType)) {
            map.put("vdAdType", vdAdType);
            // vdAdId is added alongside vdAdType even when it is null or empty.
            map.put("vdAdId", vdAdId);
        }
        IStatistics.getInstance(context).pageStatistic(VkerApplication.getInstance().getPageName(), "shelves",
                IStatistics.EVENTTYPE_TAP, map);
    }
}
