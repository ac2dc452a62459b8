/*
 * Handles the server's reply when a master's product is agented and shelved from a row of
 * PersonHomeGoodsAdapter. On success it updates the row's MarketProduct, which comes in as the
 * request code, and refreshes the row's request and shelves views. It then raises the shelves and
 * warehouse counters, broadcasts the new state and shows a toast. On failure it clears the
 * requesting flag, and error 200004 opens a dialog whose buttons come back to this object's
 * onClick.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;
import com.hs.yjseller.icenter.settings.NameAuthActivity;
import com.hs.yjseller.market.receiver.GoodsReceiverUtil;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.GoodsTipUtil;
import com.hs.yjseller.utils.ToastUtil;

/**
 * Reply to agenting a master's product from PersonHomeGoodsAdapter: the product becomes agented and shelved.
 * Error 200004 asks for real-name authentication; its positive button leaves the product and row on the adapter
 * (reRequestShelves retries them after request 102 returns).
 */
class UpMasterShelvesCallback extends GsonHttpResponseHandler implements DialogInterface.OnClickListener {
    final PersonHomeGoodsAdapter adapter;
    final PersonHomeGoodsAdapter.GoodsViewHolder holder;
    /**
     * Only the dialog's onClick reads product; onSuccess and onFailure take the product from the
     * request code instead.
     */
    final MarketProduct product;

    UpMasterShelvesCallback(PersonHomeGoodsAdapter adapter, Object requestCode, Class responseType, PersonHomeGoodsAdapter.GoodsViewHolder holder, MarketProduct product) {
        super(requestCode, responseType);
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onSuccess(Object requestCode, Object responseData) {
        MarketProduct response = (MarketProduct) responseData;
        MarketProduct item = (MarketProduct) requestCode;
        item.setAgentStatus();
        item.setShelvesStatus();
        if (response != null) {
            // For a self product, the current wk_itemid is saved as wp_goods_id first, because the
            // line after the buy URL overwrites wk_itemid with the goods id the server returns.
            if (item.isSelfGoods()) {
                item.setWp_goods_id(item.getWk_itemid());
            }
            item.setBuy_url(response.getBuy_url());
            item.setWk_itemid(response.getGoods_id());
        }
        // The flag is cleared before switchRequestState, so the row leaves its in-flight look;
        // switchShelvesState then redraws it from the new agent and shelves status.
        item.setRequesting(false);
        adapter.switchRequestState(item, holder);
        adapter.switchShelvesState(item, holder);
        // Agenting adds one to both the shelves count and the warehouse count, while a plain
        // re-shelve raises only the shelves count.
        GoodsTipUtil.shelvesAddGoodsCount();
        GoodsTipUtil.wareHoseAddGoodsCount();
        // The broadcast reads the fields after all the updates above, so receivers get the new
        // wk_itemid and buy URL together with both statuses.
        GoodsReceiverUtil.sendDownUpShelvesReceiver(adapter.context, item.getId(), item.getWk_itemid(), item.getAgent_status(), item.getShelves(), item.getBuy_url());
        ToastUtil.showCenterForBusiness(adapter.context, "上架成功");
    }

    @Override
    public void onFailure(Object requestCode, String errorCode, String errorMessage) {
        MarketProduct item = (MarketProduct) requestCode;
        // The requesting state is undone on every failure, before the dialog or the toast.
        item.setRequesting(false);
        adapter.switchRequestState(item, holder);
        if ("200004".equals(errorCode)) {
            // Passing this object as the listener routes the dialog's button taps to onClick
            // below.
            DialogUtil.showCustomHorizontal(adapter.context, "提示", "萌主，此类商品需实名认证后才可代销，请先进行实名认证哦~", "知道了", "去认证", this);
        } else {
            // Any other error code shows the server's message and code in a centred toast.
            ToastUtil.showCenterForServer(adapter.context, new MSG(false, false, false, errorMessage, errorCode));
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The product and row are parked on the adapter before the authentication screen
            // starts, so they are still there when the result for request code 102 comes back.
            adapter.currMarketProduct = product;
            adapter.currViewHolder = holder;
            NameAuthActivity.startActivityForResult(adapter.context, 102);
        }
        // The dialog is dismissed for every button, so a tap on the other button only closes it.
        dialog.dismiss();
    }
}
