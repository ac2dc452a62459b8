/*
 * Response handler for taking a product off the shelf on the category more page, redrawing rows
 * through PersonHomeCategoryMoreGoodsAdapter and CategoryGoodsViewHolder3. The product arrives as
 * the request code. Success marks it not shelved, clears its requesting flag, redraws, lowers the
 * shelf counter, broadcasts and shows a toast. Failure clears the flag, redraws the request state
 * and shows the server message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

@SuppressWarnings("unchecked")
class PersonHomeCategoryMoreGoodsShelvesDownHandler extends GsonHttpResponseHandler {
    final PersonHomeCategoryMoreGoodsAdapter adapter;
    final CategoryGoodsViewHolder3 holder;

    PersonHomeCategoryMoreGoodsShelvesDownHandler(PersonHomeCategoryMoreGoodsAdapter adapter, Object
            requestCode, Type responseType, CategoryGoodsViewHolder3 holder) {
        super(requestCode, responseType);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object requestCode, Object responseData) {
        MarketProduct itemData = (MarketProduct) requestCode;
        // No response body is read; success alone decides the new state.
        itemData.setNoShelvesStatus();
        itemData.setRequesting(false);
        this.adapter.switchRequestState(itemData, holder);
        this.adapter.switchShelvesState(itemData,holder);
        GoodsTipUtil.shelvesSubGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, itemData.getId(),
                itemData.getWk_itemid(), itemData.getAgent_status(), itemData.getShelves(), itemData.getBuy_url());
        ToastUtil.showCenterForBusiness(adapter.context, "下架成功");
    }

    @Override
    public void onFailure(Object requestCode, String errorCode, String errorMessage) {
        // Shelf state is untouched on failure, so the row keeps its previous status.
        MarketProduct itemData = (MarketProduct) requestCode;
        itemData.setRequesting(false);
        adapter.switchRequestState(itemData, holder);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMessage,
                errorCode));
    }
}
