/*
 * Handles the reply to a cloud product's put-on-shelf request, with the product as the request
 * object and a MarketProduct parsed from the response. Success sets status and shelves to "1",
 * clears the requesting flag, redraws a row that still shows the product, raises the shelf count
 * and sets RESULT_OK on the activity. Failure clears the flag, redraws the request state and shows
 * a retry message.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

class CloudUpShelvesHandler extends GsonHttpResponseHandler {
    final CloudProductClickListener parent;
    CloudUpShelvesHandler(CloudProductClickListener listener,Object request,Class cls){
        super(request,cls);
        parent = listener;
    }

    @Override
    public void onSuccess(Object request, Object data) {
        MarketProduct product = (MarketProduct)request;
        product.setRequesting(false);
        product.setStatus("1");
        product.setShelves("1");
        MarketProduct tmp = (MarketProduct) data;
        // Only the buy URL is taken from the response; the local product's other fields stay as
        // they were.
        product.setBuy_url(tmp.getBuy_url());
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (parent.product == product) {
            parent.parent.switchRequestState(product, parent.viewHolder);
            parent.parent.switchShelvesState(product, parent.viewHolder, parent);
        }
        GoodsTipUtil.shelvesAddGoodsCount();
        parent.parent.context.setResult(Activity.RESULT_OK);
        ToastUtil.show(parent.parent.context, "上架成功");
    }

    @Override
    public void onFailure(Object request, String error) {
        MarketProduct product = (MarketProduct)request;
        product.setRequesting(false);
        if (parent.product == product) {
            parent.parent.switchRequestState(product, parent.viewHolder);
        }
        ToastUtil.show(parent.parent.context, "上架失败,请重试");
    }
}
