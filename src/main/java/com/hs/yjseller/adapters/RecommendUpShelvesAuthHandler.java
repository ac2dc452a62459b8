/*
 * Receives the response to an up-shelves request from a PersonHomeRecommendGoodsAdapter row. On
 * success it marks the bound product as agented and shelved and copies the buy url and goods id
 * from the response. It then redraws the row, raises the shelves and warehouse counters,
 * broadcasts the change and shows a toast. On failure it clears the requesting flag. For code
 * 200004 it offers name authentication; otherwise it shows the server message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

class RecommendUpShelvesAuthHandler extends GsonHttpResponseHandler {
    final PersonHomeRecommendGoodsAdapter adapter;
    final MarketProduct product;
    final RecommendGoodsViewHolder viewHolder;

    /**
     * bindingObject is the product handed back in both callbacks. product and viewHolder are kept
     * so that RecommendNameAuthDialogListener can read them from this handler.
     */
    RecommendUpShelvesAuthHandler(PersonHomeRecommendGoodsAdapter adapter, Object bindingObject, Class cls, RecommendGoodsViewHolder viewHolder, MarketProduct product) {
        super(bindingObject, cls);
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.product = product;
    }

    @Override
    public void onSuccess(Object bindingObject, Object response) {
        MarketProduct newProduct = (MarketProduct) response;
        MarketProduct currProduct = (MarketProduct) bindingObject;
        currProduct.setAgentStatus();
        currProduct.setShelvesStatus();
        if (newProduct != null) {
            // For self goods, the current wk_itemid is saved as wp_goods_id before it is
            // overwritten with the response's goods_id.
            if (currProduct.isSelfGoods()) {
                currProduct.setWp_goods_id(currProduct.getWk_itemid());
            }
            currProduct.setBuy_url(newProduct.getBuy_url());
            currProduct.setWk_itemid(newProduct.getGoods_id());
        }
        // The flag is cleared before switchRequestState so the row leaves its loading state. The
        // shelves view is then redrawn from the updated fields.
        currProduct.setRequesting(false);
        adapter.switchRequestState(currProduct, viewHolder);
        adapter.switchShelvesState(currProduct, viewHolder);
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsTipUtil.wareHoseAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, currProduct.getId(), currProduct.getWk_itemid(), currProduct.getAgent_status(), currProduct.getShelves(), currProduct.getBuy_url());
        ToastUtil.showCenterForBusiness(adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object bindingObject, String code, String error) {
        MarketProduct currProduct = (MarketProduct) bindingObject;
        currProduct.setRequesting(false);
        adapter.switchRequestState(currProduct, viewHolder);
        // Any other code falls through to a toast built from the server's code and message.
        if ("200004".equals(code)) {
            D.showCustomHorizontal(adapter.context, "提示", "萌主，此类商品需实名认证后才可代销，请先进行实名认证哦~", "知道了", "去认证", new RecommendNameAuthDialogListener(this));
        } else {
            ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, error, code));
        }
    }
}
