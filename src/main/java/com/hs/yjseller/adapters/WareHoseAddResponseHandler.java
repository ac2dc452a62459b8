/*
 * Completes an add-to-warehouse request started by a WareHoseClickListener. On success, it copies
 * the returned goods id and buy URL into the listener's product, marks the product stored and
 * redraws the row. On failure, it clears the requesting flag, redraws the request state and shows
 * the message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * 入库操作
 */
class WareHoseAddResponseHandler extends GsonHttpResponseHandler {

    final WareHoseClickListener holder;

    WareHoseAddResponseHandler(WareHoseClickListener holder, Object tag, Class entity) {
        super(tag, entity);
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object tag, Object obj) {
        // This is an identity comparison: a response whose tag is not the holder's current product
        // object is ignored.
        if (holder.product == tag) {
            MarketProduct product = (MarketProduct) obj;
            holder.product.setWk_itemid(product.getGoods_id());
            holder.product.setBuy_url(product.getBuy_url());
            holder.product.setStorage_status("1");
            holder.product.setWareHoseRequesting(false);

            // Request state is cleared before switchWareHoseState redraws the stored state using
            // the holder and its shelves listener.
            holder.adapter.switchWareHoseRequestState(holder.product, holder.viewHolder);
            holder.adapter.switchWareHoseState(holder.product, holder.viewHolder, holder, holder.shelvesListener);
            GoodsTipUtil.wareHoseAddGoodsCount();
            NotificationUtil.notifyTipAutoCancel(holder.adapter.context, "入库成功", true);
        }
    }

    @Override
    public void onFailure(Object tag, String msg) {
        if (holder.product == tag) {
            holder.product.setWareHoseRequesting(false);
            holder.adapter.switchWareHoseRequestState(holder.product, holder.viewHolder);
            ToastUtil.show(holder.adapter.context, msg);
        }
    }
}
