/*
 * Handles the response to a down-shelves request from a PersonHomeRecommendGoodsAdapter row. On
 * success the bound product is marked off the shelves, and the row's request and shelves views are
 * refreshed. The shelves counter then drops by one, the change is broadcast and a toast is shown.
 * On failure only the requesting flag and the loading view are reset, and the server message is
 * shown.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

import java.lang.reflect.Type;

class RecommendDownShelvesHandler extends GsonHttpResponseHandler {
    private final PersonHomeRecommendGoodsAdapter adapter;
    private final RecommendGoodsViewHolder viewHolder;

    /**
     * type goes to GsonHttpResponseHandler as the response type. onSuccess ignores the parsed
     * response and uses only the bound product.
     */
    RecommendDownShelvesHandler(PersonHomeRecommendGoodsAdapter adapter, Object bindingObject, Type type, RecommendGoodsViewHolder viewHolder) {
        super(bindingObject, type);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onSuccess(Object bindingObject, Object response) {
        MarketProduct product = (MarketProduct) bindingObject;
        // The shelves status must change before switchShelvesState so the redraw shows the product
        // as off the shelves.
        product.setNoShelvesStatus();
        product.setRequesting(false);
        adapter.switchRequestState(product, viewHolder);
        adapter.switchShelvesState(product, viewHolder);
        GoodsTipUtil.shelvesSubGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, product.getId(), product.getWk_itemid(), product.getAgent_status(), product.getShelves(), product.getBuy_url());
        ToastUtil.showCenterForBusiness(adapter.context, "下架成功");
    }

    @Override
    public void onFailure(Object bindingObject, String code, String error) {
        MarketProduct product = (MarketProduct) bindingObject;
        // The product keeps its shelved state, so only the loading view is reset.
        product.setRequesting(false);
        adapter.switchRequestState(product, viewHolder);
        ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, error, code));
    }
}
