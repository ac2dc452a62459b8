/*
 * Opens the goods detail for one order line and picks the launcher by the order's type.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;
import com.hs.yjseller.entities.OrderDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.goodstuff.GoodsDetailActivity;

/**
 * Opens the goods detail of a goods line.
 */
class GoodsItemClickListener implements View.OnClickListener {
    final BuyerOrderInfoDetailActivity activity;
    final OrderDetail orderDetail;

    GoodsItemClickListener(BuyerOrderInfoDetailActivity activity, OrderDetail orderDetail) {
        this.activity = activity;
        this.orderDetail = orderDetail;
    }

    public void onClick(View v) {
        // The order is read from the activity at click time, while the line is fixed when the
        // listener is made.
        OrderInfo orderInfo = activity.orderInfo;
        // Orders for which isWpDisOrderType is true use wp_aid and wp_goods_id, and all others use
        // shop_id and goods_id; both pass the line's scene and biz activity id.
        if (orderInfo.isWpDisOrderType()) {
            GoodsDetailActivity.startActivityWpGoods(activity, orderInfo.getWp_aid(), orderDetail.getWp_goods_id(), orderDetail.getScene(), orderDetail.getGoods_biz_activity_id());
        } else {
            GoodsDetailActivity.startActivityGoods(activity, orderInfo.getShop_id(), orderDetail.getGoods_id(), orderDetail.getScene(), orderDetail.getGoods_biz_activity_id());
        }
    }
}
