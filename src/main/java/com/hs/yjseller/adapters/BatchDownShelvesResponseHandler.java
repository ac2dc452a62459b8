/*
 * Handles the server reply to taking one product off the shelves. On either outcome it clears the
 * product's requesting flag. On success it also sets status "1" and shelves "0", calls
 * GoodsTipUtil.shelvesSubGoodsCount, marks the activity result as OK and shows a success toast.
 * The product arrives as the request key, and the listener's current product and view holder
 * decide whether the visible row is refreshed.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;

import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

class BatchDownShelvesResponseHandler extends GsonHttpResponseHandler<List<String>> {
    final ShelvesToggleListener listener;

    BatchDownShelvesResponseHandler(ShelvesToggleListener listener, Object key, Type type) {
        super(key, type);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object key, List<String> res) {
        MarketProduct product = (MarketProduct) key;
        product.setRequesting(false);
        product.setStatus("1");
        product.setShelves("0");
        // The row is redrawn only while it still shows this product: a row reused meanwhile keeps
        // its new product's state and listener.
        if (listener.product == product) {
            listener.adapter.switchRequestState(product, listener.viewHolder);
            listener.adapter.switchShelvesState(product, listener.viewHolder, listener);
        }
        GoodsTipUtil.shelvesSubGoodsCount();
        // setResult compiles only because the adapter's context is an Activity, and RESULT_OK is
        // what that activity reports when it finishes.
        listener.adapter.context.setResult(Activity.RESULT_OK);
        ToastUtil.show(listener.adapter.context, "下架成功");
    }

    @Override
    public void onFailure(Object key, String message) {
        // The key is the product the request was made for, so the cast needs the handler to be
        // built with a MarketProduct key.
        MarketProduct product = (MarketProduct) key;
        product.setRequesting(false);
        if (listener.product == product) {
            listener.adapter.switchRequestState(product, listener.viewHolder);
        }
        ToastUtil.show(listener.adapter.context, "下架失败,请重试");
    }
}
