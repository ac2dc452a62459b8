/*
 * Handles the reply to the storage request that ProsperShelvesClickListener sends for an item not
 * yet in storage. The tag is the clicked MarketProduct, and the reply is parsed as a
 * MarketProduct. Success records the reply's goods id and buy URL and marks the product as both in
 * storage and on shelves, so the row shows it shelved after this single request. It then raises
 * both the shelves and warehouse goods counts, broadcasts the new state, logs the shelving and
 * shows the success toast.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

class ProsperWpStorageHandler extends GsonHttpResponseHandler {
    final ProsperShelvesClickListener handler;

    ProsperWpStorageHandler(ProsperShelvesClickListener handler, Object tag, Class type) {
        super(tag, type);
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object tag, Object response) {
        MarketProduct product = (MarketProduct)tag;
        MarketProduct result = (MarketProduct)response;
        // This id becomes the wk_itemid that later up-shelves and down-shelves requests from
        // ProsperShelvesClickListener send.
        product.setWk_itemid(result.getGoods_id());
        product.setBuy_url(result.getBuy_url());
        product.setStorage_status("1");
        product.setApprove_status("1");
        product.setRequesting(false);
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (this.handler.product == product) {
            this.handler.adapter.switchRequestState(product, this.handler.holder);
            this.handler.adapter.switchShelvesState(product, this.handler.holder, this.handler);
        }
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsTipUtil.wareHoseAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(this.handler.adapter.context, product.getId(), product.getWk_itemid(), product.getStorage_status(), product.getApprove_status(), product.getBuy_url());
        StatisticsUtil.wpGoodsShelves(this.handler.adapter.context, product);
        ToastUtil.showCenterForBusiness(this.handler.adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object tag, String code, String message) {
        MarketProduct product = (MarketProduct)tag;
        // Failure only clears the flag and redraws; storage and approve status are left unchanged,
        // so a retry sends the same storage request.
        product.setRequesting(false);
        if (this.handler.product == product) {
            this.handler.adapter.switchRequestState(product, this.handler.holder);
        }
        ToastUtil.showCenterForServer(this.handler.adapter.context, new MSG(false, false, false, message, code));
    }
}
