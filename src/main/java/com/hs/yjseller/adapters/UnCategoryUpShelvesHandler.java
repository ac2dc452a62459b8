/*
 * Receives the response to an up-shelves request from a PersonHomeUnCategoryGoodsAdapter row. On
 * success it marks the bound product as shelved and copies the buy url and goods id from the
 * response when one is present. It then redraws the row, raises the shelves counter, broadcasts
 * the change, records a statistics event and shows a toast. On failure it resets only the loading
 * view and shows the server message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * 上架商品的回掉函数
 */
class UnCategoryUpShelvesHandler extends GsonHttpResponseHandler {
    private final PersonHomeUnCategoryGoodsAdapter adapter;
    private final PersonHomeGoodsHolder viewHolder;

    /**
     * bindingObject is the product handed back in both callbacks, and cls is the type the response
     * is parsed into.
     */
    UnCategoryUpShelvesHandler(PersonHomeUnCategoryGoodsAdapter adapter, Object bindingObject, Class cls, PersonHomeGoodsHolder viewHolder) {
        super(bindingObject, cls);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess(Object bindingObject, Object response) {
        MarketProduct responseProduct = (MarketProduct) response;
        MarketProduct product = (MarketProduct) bindingObject;
        // Only the shelves status is set here. The agent status is broadcast below as it already
        // stands.
        product.setShelvesStatus();
        if (responseProduct != null) {
            product.setBuy_url(responseProduct.getBuy_url());
            product.setWk_itemid(responseProduct.getGoods_id());
        }
        // The flag is cleared before switchRequestState so the row leaves its loading state before
        // the shelves redraw.
        product.setRequesting(false);
        adapter.switchRequestState(product, viewHolder);
        adapter.switchShelvesState(product, viewHolder);
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, product.getId(), product.getWk_itemid(), product.getAgent_status(), product.getShelves(), product.getBuy_url());
        // The statistics event is recorded only on success, after the product holds its new ids.
        StatisticsUtil.wpGoodsShelves(adapter.context, product);
        ToastUtil.showCenterForBusiness(adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object bindingObject, String code, String error) {
        MarketProduct product = (MarketProduct) bindingObject;
        product.setRequesting(false);
        adapter.switchRequestState(product, viewHolder);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, error, code));
    }
}
