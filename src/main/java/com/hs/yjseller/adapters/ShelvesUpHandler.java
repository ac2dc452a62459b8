/*
 * Handles the reply to a put-on-shelves request for a PersonHomeUnCategoryGoodsAdapter row, with
 * the product as tag. Success updates the product's agent and shelves status and takes ids and the
 * buy URL from the reply. It then redraws the row, raises the shelves and warehouse counts,
 * broadcasts and shows a toast. Failure clears the requesting flag, redraws, and then shows either
 * the authentication prompt or the server message.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

class ShelvesUpHandler extends GsonHttpResponseHandler {
    final PersonHomeUnCategoryGoodsAdapter adapter;
    final PersonHomeGoodsHolder holder;
    final MarketProduct product;

    ShelvesUpHandler(PersonHomeUnCategoryGoodsAdapter adapter, Object tag, Class type, PersonHomeGoodsHolder holder, MarketProduct product) {
        super(tag, type);
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onSuccess(Object tag, Object response) {
        MarketProduct result = (MarketProduct) response;
        MarketProduct target = (MarketProduct) tag;
        target.setAgentStatus();
        target.setShelvesStatus();
        if (result != null) {
            // For a self goods item, the old wk_itemid is saved as wp_goods_id before the reply's
            // goods id replaces it; swapping the order of these steps would copy the new id
            // instead.
            if (target.isSelfGoods()) {
                target.setWp_goods_id(target.getWk_itemid());
            }

            target.setBuy_url(result.getBuy_url());
            target.setWk_itemid(result.getGoods_id());
        }

        target.setRequesting(false);
        this.adapter.switchRequestState(target, this.holder);
        this.adapter.switchShelvesState(target, this.holder);
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsTipUtil.wareHoseAddGoodsCount();
        GoodsReceiverUtil.sendDownUpShelvesReceiver(this.adapter.context, target.getId(), target.getWk_itemid(), target.getAgent_status(), target.getShelves(), target.getBuy_url());
        ToastUtil.showCenterForBusiness(this.adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object tag, String code, String message) {
        MarketProduct target = (MarketProduct) tag;
        target.setRequesting(false);
        this.adapter.switchRequestState(target, this.holder);
        // the server requires real-name authentication for this kind of goods
        if ("200004".equals(code)) {
            // NameAuthDialogListener receives this handler so it can read the product and holder
            // when authentication is chosen.
            DialogUtil.showCustomHorizontal(this.adapter.context, "提示", "萌主，此类商品需实名认证后才可代销，请先进行实名认证哦~", "知道了", "去认证", new NameAuthDialogListener(this));
        } else {
            ToastUtil.showCenterForServer(this.adapter.context, new MSG(false, false, false, message, code));
        }

    }
}
