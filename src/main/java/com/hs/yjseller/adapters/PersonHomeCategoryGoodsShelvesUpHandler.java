/*
 * Response handler for putting an agent product back on the shelf. Unlike the agent handler, it
 * sets only the shelves flag and not the agent flag. On success it also records a statistics event
 * for the product. The request code carries the product, and both callbacks clear its requesting
 * flag and refresh the row through the adapter.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.StatisticsUtil;
import com.hs.yjseller.utils.ToastUtil;

@SuppressWarnings("unchecked")
class PersonHomeCategoryGoodsShelvesUpHandler extends GsonHttpResponseHandler {
    final PersonHomeCategoryGoodsAdapter adapter;
    final PersonHomeCategoryGoodsViewHolder holder;

    PersonHomeCategoryGoodsShelvesUpHandler(PersonHomeCategoryGoodsAdapter adapter, Object requestCode,
                                            Class responseType, PersonHomeCategoryGoodsViewHolder holder) {
        super(requestCode, responseType);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object requestCode, Object responseData) {
        MarketProduct response = (MarketProduct) responseData;
        MarketProduct itemData = (MarketProduct) requestCode;
        itemData.setShelvesStatus();
        // A null body still leaves the product shelved, but its buy url and wk_itemid keep their
        // old values.
        if (response != null) {
            itemData.setBuy_url(response.getBuy_url());
            itemData.setWk_itemid(response.getGoods_id());
        }
        itemData.setRequesting(false);
        this.adapter.switchRequestState(itemData, holder);
        this.adapter.switchShelvesState(itemData,holder);
        // Only the shelf counter rises here; the warehouse counter is left alone.
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, itemData.getId(),
                itemData.getWk_itemid(), itemData.getAgent_status(), itemData.getShelves(), itemData.getBuy_url());
        // Logged after the broadcast, with the item already updated.
        StatisticsUtil.wpGoodsShelves(adapter.context,itemData);
        ToastUtil.showCenterForBusiness(adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object requestCode, String errorCode, String errorMessage) {
        // Failure leaves the shelves state as it was before the request.
        MarketProduct item = (MarketProduct) requestCode;
        item.setRequesting(false);
        adapter.switchRequestState(item, holder);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMessage,
                errorCode));
    }
}
