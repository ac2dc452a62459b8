/*
 * Handles the reply to a take-down request from ProsperShelvesClickListener; the tag is the
 * MarketProduct that was clicked. Success marks the product as off shelves, lowers the shelves
 * goods count, broadcasts the product's new storage and approve status, and shows a success toast.
 * Failure leaves the status as it was and shows the server's code and message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

class ProsperDownShelvesHandler extends GsonHttpResponseHandler {
    final ProsperShelvesClickListener handler;

    ProsperDownShelvesHandler(ProsperShelvesClickListener handler, Object tag, Type type) {
        super(tag, type);
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object tag, Object response) {
        MarketProduct product = (MarketProduct)tag;
        // Approve status "0" with storage status still "1" is the state
        // ProsperShelvesClickListener reads as in storage but not on shelves, so the next click
        // puts the item up again.
        product.setApprove_status("0");
        product.setRequesting(false);
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (this.handler.product == product) {
            this.handler.adapter.switchRequestState(product, this.handler.holder);
            this.handler.adapter.switchShelvesState(product, this.handler.holder, this.handler);
        }
        GoodsTipUtil.shelvesSubGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(this.handler.adapter.context, product.getId(), product.getWk_itemid(), product.getStorage_status(), product.getApprove_status(), product.getBuy_url());
        ToastUtil.showCenterForBusiness(this.handler.adapter.context, "下架成功");
    }

    @Override
    public void onFailure(Object tag, String code, String message) {
        MarketProduct product = (MarketProduct)tag;
        // Clearing the flag on failure as well lets the next click retry, since
        // ProsperShelvesClickListener ignores clicks while it is set.
        product.setRequesting(false);
        if (this.handler.product == product) {
            this.handler.adapter.switchRequestState(product, this.handler.holder);
        }
        ToastUtil.showCenterForServer(this.handler.adapter.context, new MSG(false, false, false, message, code));
    }
}
