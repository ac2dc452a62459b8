/*
 * Receives the response to an up-shelves request from a PersonHomeRecommendGoodsAdapter row that
 * needs no agent step. On success it marks the bound product as shelved and copies the buy url and
 * goods id from the response. It then redraws the row, raises the shelves counter, broadcasts the
 * change, records a statistics event and shows a toast. On failure it resets only the loading view
 * and shows the server message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

class RecommendUpShelvesHandler extends GsonHttpResponseHandler {
    private final PersonHomeRecommendGoodsAdapter adapter;
    private final RecommendGoodsViewHolder viewHolder;

    /**
     * bindingObject is the product handed back in both callbacks, and cls is the type the response
     * is parsed into.
     */
    RecommendUpShelvesHandler(PersonHomeRecommendGoodsAdapter adapter, Object bindingObject, Class cls, RecommendGoodsViewHolder viewHolder) {
        super(bindingObject, cls);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess(Object bindingObject, Object response) {
        MarketProduct newProduct = (MarketProduct) response;
        MarketProduct currProduct = (MarketProduct) bindingObject;
        // Only the shelves status is set here. The agent status is broadcast below as it already
        // stands.
        currProduct.setShelvesStatus();
        if (newProduct != null) {
            currProduct.setBuy_url(newProduct.getBuy_url());
            currProduct.setWk_itemid(newProduct.getGoods_id());
        }
        // The flag is cleared before switchRequestState so the row leaves its loading state before
        // the shelves redraw.
        currProduct.setRequesting(false);
        adapter.switchRequestState(currProduct, viewHolder);
        adapter.switchShelvesState(currProduct, viewHolder);
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, currProduct.getId(), currProduct.getWk_itemid(), currProduct.getAgent_status(), currProduct.getShelves(), currProduct.getBuy_url());
        // The statistics event is recorded only on success, after the product holds its new ids.
        StatisticsUtil.wpGoodsShelves(adapter.context, currProduct);
        ToastUtil.showCenterForBusiness(adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object bindingObject, String code, String error) {
        MarketProduct currProduct = (MarketProduct) bindingObject;
        currProduct.setRequesting(false);
        adapter.switchRequestState(currProduct, viewHolder);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, error, code));
    }
}
