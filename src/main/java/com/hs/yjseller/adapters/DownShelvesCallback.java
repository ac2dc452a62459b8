/*
 * Handles the server's reply after an agent product is taken off the shelves. On success it marks
 * the product as off the shelves, ends its requesting state and redraws the row through the
 * adapter. It also updates the goods count tip, broadcasts the new shelves state and shows a
 * toast. On failure it only ends the requesting state, redraws the progress and shows the server's
 * error. The holder given is the row view from when the request began.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Reply to taking an agent product of PersonHomeGoodsAdapter off the shelves. The request code is the row's
 * MarketProduct, changed in place; the reply body is not read.
 */
class DownShelvesCallback extends GsonHttpResponseHandler {
    final PersonHomeGoodsAdapter adapter;
    final PersonHomeGoodsAdapter.GoodsViewHolder holder;

    DownShelvesCallback(PersonHomeGoodsAdapter adapter, Object requestCode, Type responseType, PersonHomeGoodsAdapter.GoodsViewHolder holder) {
        super(requestCode, responseType);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object requestCode, Object responseData) {
        // The request code is the row's own MarketProduct, so these changes also show when that
        // row is bound again.
        MarketProduct item = (MarketProduct) requestCode;
        item.setNoShelvesStatus();
        item.setRequesting(false);
        // The request state is reset before the shelves label is redrawn, so the button comes back
        // with its new text.
        adapter.switchRequestState(item, holder);
        adapter.switchShelvesState(item, holder);
        GoodsTipUtil.shelvesSubGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, item.getId(), item.getWk_itemid(), item.getAgent_status(), item.getShelves(), item.getBuy_url());
        ToastUtil.showCenterForBusiness(adapter.context, "下架成功");
    }

    @Override
    public void onFailure(Object requestCode, String errorCode, String errorMessage) {
        MarketProduct item = (MarketProduct) requestCode;
        item.setRequesting(false);
        adapter.switchRequestState(item, holder);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMessage, errorCode));
    }
}
