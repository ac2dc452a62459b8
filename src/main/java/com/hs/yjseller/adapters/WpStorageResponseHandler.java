/*
 * Completes a wpStorage request, after which the product is treated as both stored and shelved. It
 * acts only when the listener's current product is the request key, so a row rebound to another
 * product is left untouched. On success the product takes the reply's goods id as its wk item id
 * and also its buy URL. Both statuses become "1", the row is redrawn, and the count, notification,
 * statistic and toast follow. On failure the flag is cleared and the server's code and message are
 * shown.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

class WpStorageResponseHandler extends GsonHttpResponseHandler<MarketProduct> {
    final ShelvesToggleClickListener listener;

    WpStorageResponseHandler(ShelvesToggleClickListener listener, Object key, Class<MarketProduct> classOfT) {
        super(key, classOfT);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object key, MarketProduct marketProduct) {
        if (listener.product == key) {
            MarketProduct wpStorageMarketProduct = marketProduct;
            // The wk item id must be set here, because the next click on this row sends upShelves
            // or downShelves using it.
            listener.product.setWk_itemid(wpStorageMarketProduct.getGoods_id());
            listener.product.setBuy_url(wpStorageMarketProduct.getBuy_url());
            listener.product.setStorage_status("1");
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
            listener.adapter.switchRequestState(listener.product, listener.holder);
            ToastUtil.showCenterForServer(listener.adapter.context, new MSG(false, false, false, code, message));
        }
    }
}
