/*
 * Completes a take-off-shelves request started by the toggle listener. Each callback acts only
 * when the listener still holds the same product object as the request key, so a row rebound to
 * another product is not touched. On success the approve status becomes "0", and the row's request
 * and shelves state are redrawn. GoodsTipUtil and GoodsReceiverUtil are then called and a toast
 * confirms. On failure the flag is cleared and the server's code and message are shown.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.List;

class DownShelvesResponseHandler2 extends GsonHttpResponseHandler<List<String>> {
    final ShelvesToggleClickListener listener;

    DownShelvesResponseHandler2(ShelvesToggleClickListener listener, Object key, Type type) {
        super(key, type);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object key, List<String> res) {
        if (listener.product == key) {
            listener.product.setApprove_status("0");
            listener.product.setRequesting(false);
            listener.adapter.switchRequestState(listener.product, listener.holder);
            listener.adapter.switchShelvesState(listener.product, listener.holder, listener);
            GoodsTipUtil.shelvesSubGoodsCount();
            // This runs after setApprove_status, so the notification carries approve status "0"
            // together with the product's current ids and buy URL.
            GoodsReceiverUtil.sendDownUpShelvesReceiver(listener.adapter.context, listener.product.getId(), listener.product.getWk_itemid(), listener.product.getStorage_status(), listener.product.getApprove_status(), listener.product.getBuy_url());
            ToastUtil.showCenterForBusiness(listener.adapter.context, "下架成功");
        }
    }

    @Override
    public void onFailure(Object key, String message, String code) {
        if (listener.product == key) {
            listener.product.setRequesting(false);
            listener.adapter.switchRequestState(listener.product, listener.holder);
            ToastUtil.showCenterForServer(listener.adapter.context, new MSG(false, false, false, code, message));
        }
    }
}
