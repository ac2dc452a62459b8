/*
 * Completes an upShelves request started by the toggle listener. Both callbacks act only when the
 * listener's current product is the same object as the request key, so a row rebound to another
 * product is left as it is. On success the product gets the reply's buy URL, approve status "1"
 * and a cleared requesting flag, and the row is redrawn. The goods count, receiver notification,
 * shelving statistic and toast then follow.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

class UpShelvesResponseHandler2 extends GsonHttpResponseHandler<MarketProduct> {
    final ShelvesToggleClickListener listener;

    UpShelvesResponseHandler2(ShelvesToggleClickListener listener, Object key, Class<MarketProduct> classOfT) {
        super(key, classOfT);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object key, MarketProduct marketProduct) {
        if (listener.product == key) {
            MarketProduct upShelvesMarketProduct = marketProduct;
            // Only the buy URL is copied from the returned product; the product object the adapter
            // shows stays the same one.
            listener.product.setBuy_url(upShelvesMarketProduct.getBuy_url());
            listener.product.setApprove_status("1");
            listener.product.setRequesting(false);
            listener.adapter.switchRequestState(listener.product, listener.holder);
            listener.adapter.switchShelvesState(listener.product, listener.holder, listener);
            GoodsTipUtil.shelvesAddGoodsCount();
            GoodsReceiverUtil.sendDownUpShelvesReceiver(listener.adapter.context, listener.product.getId(), listener.product.getWk_itemid(), listener.product.getStorage_status(), listener.product.getApprove_status(), listener.product.getBuy_url());
            StatisticsUtil.wpGoodsShelves(listener.adapter.context, listener.product);
            ToastUtil.showCenterForBusiness(listener.adapter.context, "上架成功");
        }
    }

    @Override
    public void onFailure(Object key, String message, String code) {
        if (listener.product == key) {
            listener.product.setRequesting(false);
            // On failure only the request state is redrawn, so the shelves state and both statuses
            // keep their earlier values.
            listener.adapter.switchRequestState(listener.product, listener.holder);
            ToastUtil.showCenterForServer(listener.adapter.context, new MSG(false, false, false, code, message));
        }
    }
}
