/*
 * Handles the reply to a cloud product's take-off-shelf request; the product is the request object
 * given at construction. Success sets status "1" and shelves "0", clears the requesting flag,
 * redraws the row if it still shows this product, lowers the shelf count and sets RESULT_OK on the
 * hosting activity. Failure only clears the flag, redraws the request state and shows a retry
 * message.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

class CloudDownShelvesHandler extends GsonHttpResponseHandler {
    final CloudProductClickListener parent;
    CloudDownShelvesHandler(CloudProductClickListener listener,Object request,Type otherType){
        super(request,otherType);
        parent = listener;
    }

    @Override
    public void onSuccess(Object request, Object data) {
        MarketProduct product = (MarketProduct)request;
        product.setRequesting(false);
        product.setStatus("1");
        product.setShelves("0");
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (parent.product == product) {
            parent.parent.switchRequestState(product,parent.viewHolder);
            parent.parent.switchShelvesState(product, parent.viewHolder, parent);
        }
        GoodsTipUtil.shelvesSubGoodsCount();
        // RESULT_OK reaches the calling activity only when this one finishes; a failure leaves the
        // result as it was.
        parent.parent.context.setResult(Activity.RESULT_OK);
        ToastUtil.show(parent.parent.context, "下架成功");
    }

    @Override
    public void onFailure(Object request, String error) {
        MarketProduct product = (MarketProduct)request;
        product.setRequesting(false);
        if (parent.product == product) {
            parent.parent.switchRequestState(product, parent.viewHolder);
        }
        ToastUtil.show(parent.parent.context, "下架失败,请重试");
    }
}
