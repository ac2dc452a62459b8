/*
 * Builds a one-item list holding the shop's supplier id, taken from the activity's aid, and sends
 * it as a cancel or an add request depending on the activity's isCollect flag. The activity serves
 * as the callback and supplies the request id.
 */
package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.entities.Model.CollectShopCancel;
import com.hs.yjseller.entities.Model.CollectShopParam;
import com.hs.yjseller.httpclient.CollectRestUsage;

import java.util.ArrayList;

/**
 * After the login check: follows the shop, or stops following it when already followed.
 */
class ShopEnshrineRunnable implements Runnable {
    final ShopHomeActivity activity;

    ShopEnshrineRunnable(ShopHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CollectShopParam param = new CollectShopParam();
        param.setSupplier_id(activity.aid);
        ArrayList<CollectShopParam> data = new ArrayList<CollectShopParam>();
        data.add(param);
        CollectShopCancel shops = new CollectShopCancel();
        shops.setDel_data(data);
        // Both branches send the same body; only the call and the request id differ.
        if (activity.isCollect) {
            CollectRestUsage.cancelShopAttention(activity.REQ_ID_SHOP_ATTENTION_CANCEL, activity.getIdentification(), activity, shops);
        } else {
            CollectRestUsage.collectShopAttention(activity.REQ_ID_SHOP_ATTENTION_ADD, activity.getIdentification(), activity, shops);
        }
    }
}
