/*
 * Response handler for the request that makes a product an agent item and shelves it in one step.
 * The product travels as the request code, so both callbacks cast it back and update it in place.
 * Each callback clears its requesting flag and lets the adapter redraw the row. Success also
 * raises the shelf and warehouse counters, broadcasts the new state and shows a toast. A failure
 * with error code 200004 opens a dialog wired to NameAuthDialogClickListener.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

@SuppressWarnings("unchecked")
class PersonHomeCategoryGoodsAgentShelvesHandler extends GsonHttpResponseHandler {
    final PersonHomeCategoryGoodsAdapter adapter;
    final PersonHomeCategoryGoodsViewHolder holder;
    /**
     * Read by NameAuthDialogClickListener; the callbacks here take the product from the request
     * code instead.
     */
    final MarketProduct product;

    PersonHomeCategoryGoodsAgentShelvesHandler(PersonHomeCategoryGoodsAdapter adapter, Object requestCode, Class
            responseType, PersonHomeCategoryGoodsViewHolder holder, MarketProduct product) {
        super(requestCode, responseType);
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onSuccess(Object requestCode, Object responseData) {
        MarketProduct response = (MarketProduct) responseData;
        MarketProduct itemData = (MarketProduct) requestCode;
        // Both status flags are set even when the response body is null; only the ids and the buy
        // url depend on it.
        itemData.setAgentStatus();
        itemData.setShelvesStatus();
        if (response != null) {
            // For a self goods item, the old wk_itemid is copied into wp_goods_id before the
            // response's goods id replaces it. Swapping this with the line below would copy the
            // new id instead.
            if (itemData.isSelfGoods()) {
                itemData.setWp_goods_id(itemData.getWk_itemid());
            }
            itemData.setBuy_url(response.getBuy_url());
            itemData.setWk_itemid(response.getGoods_id());
        }
        // Cleared before switchRequestState, so that call sees the finished request.
        itemData.setRequesting(false);
        adapter.switchRequestState(itemData, holder);
        this.adapter.switchShelvesState(itemData,holder);
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsTipUtil.wareHoseAddGoodsCount();
        // Broadcast after the fields are updated, so receivers get the new wk_itemid and buy url.
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, itemData.getId(),
                itemData.getWk_itemid(), itemData.getAgent_status(), itemData.getShelves(),
                itemData.getBuy_url());
        ToastUtil.showCenterForBusiness(this.adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object requestCode, String errorCode, String errorMessage) {
        MarketProduct item = (MarketProduct) requestCode;
        item.setRequesting(false);
        this.adapter.switchRequestState(item, holder);
        // Putting the constant first means a null errorCode falls through to the generic toast
        // rather than throwing.
        if ("200004".equals(errorCode)) {
            D.showCustomHorizontal(this.adapter.context, "提示", "萌主，此类商品需实名认证后才可代销，请先进行实名认证哦~", "知道了", "去认证",
                    new NameAuthDialogClickListener(this));
        } else {
            ToastUtil.showCenterForServer(this.adapter.context, new MSG(false, false, false, errorMessage,
                    errorCode));
        }
    }

}
