/*
 * Handles the reply to a put-on-shelves request that ProsperShelvesClickListener sends for an item
 * already in storage. The tag is the clicked MarketProduct, and the reply is parsed as a
 * MarketProduct. Success copies the reply's buy URL, marks the product on shelves, raises the
 * shelves goods count, broadcasts the new state, logs the shelving and shows a success toast.
 * Failure clears the requesting flag, redraws the row if it is still bound, and shows the server's
 * message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

class ProsperUpShelvesHandler extends GsonHttpResponseHandler {
    final ProsperShelvesClickListener handler;

    ProsperUpShelvesHandler(ProsperShelvesClickListener handler, Object tag, Class type) {
        super(tag, type);
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object tag, Object response) {
        MarketProduct product = (MarketProduct)tag;
        MarketProduct result = (MarketProduct)response;
        product.setBuy_url(result.getBuy_url());
        // With storage "1" already set, approve status "1" makes the next click on this product
        // send a take-down request.
        product.setApprove_status("1");
        product.setRequesting(false);
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (this.handler.product == product) {
            this.handler.adapter.switchRequestState(product, this.handler.holder);
            this.handler.adapter.switchShelvesState(product, this.handler.holder, this.handler);
        }
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(this.handler.adapter.context, product.getId(), product.getWk_itemid(), product.getStorage_status(), product.getApprove_status(), product.getBuy_url());
        StatisticsUtil.wpGoodsShelves(this.handler.adapter.context, product);
        ToastUtil.showCenterForBusiness(this.handler.adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object tag, String code, String message) {
        MarketProduct product = (MarketProduct)tag;
        // Without clearing the flag, every later click on this product would be ignored.
        product.setRequesting(false);
        if (this.handler.product == product) {
            this.handler.adapter.switchRequestState(product, this.handler.holder);
        }
        ToastUtil.showCenterForServer(this.handler.adapter.context, new MSG(false, false, false, message, code));
    }
}
