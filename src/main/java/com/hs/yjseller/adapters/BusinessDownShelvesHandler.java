/*
 * Handles the reply to a take-off-shelf request for one business-shop product, which comes back as
 * the request object given to the constructor. Success sets approve status "0", clears the
 * requesting flag, redraws the row if it still shows this product, lowers the shelf count, sends
 * the product's ids and status through GoodsReceiverUtil and shows a toast. Failure only clears
 * the flag, redraws the request state and shows the server's message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

class BusinessDownShelvesHandler extends GsonHttpResponseHandler{
    /**
     * Its goods and viewHolder are read when the reply arrives, so they describe the row as it is
     * at that moment.
     */
    final BusinessShopGoodsShelvesListener parent;
    BusinessDownShelvesHandler(BusinessShopGoodsShelvesListener listener,Object request,Type otherTypes){
        super(request,otherTypes);
        parent = listener;
    }

    @Override
    public void onSuccess(Object request, Object data) {
        MarketProduct product = (MarketProduct)request;
        product.setApprove_status("0");
        product.setRequesting(false);
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (parent.goods == product) {
            parent.adapter.switchRequestState(product, parent.viewHolder);
            parent.adapter.switchShelvesState(product, parent.viewHolder, parent);
        }
        GoodsTipUtil.shelvesSubGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(parent.adapter.context, product.getId(), product.getWk_itemid(), product.getStorage_status(), product.getApprove_status(), product.getBuy_url());
        ToastUtil.showCenterForBusiness(parent.adapter.context, "下架成功");
    }

    @Override
    public void onFailure(Object request, String status, String msg) {
        MarketProduct product = (MarketProduct)request;
        product.setRequesting(false);
        if (parent.goods == product) {
            parent.adapter.switchRequestState(product, parent.viewHolder);
        }
        ToastUtil.showCenterForServer(parent.adapter.context, new MSG(false, false, false, msg, status));
    }
}
