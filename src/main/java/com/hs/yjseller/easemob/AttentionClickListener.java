/*
 * Wraps the consulted supplier's id in a one-entry list and sends it through CollectRestUsage
 * under the chat's follow-add request id, with the chat activity passed as the target for the
 * answer.
 */
package com.hs.yjseller.easemob;

import android.view.View;
import com.hs.yjseller.entities.Model.CollectShopCancel;
import com.hs.yjseller.entities.Model.CollectShopParam;
import com.hs.yjseller.httpclient.CollectRestUsage;
import java.util.ArrayList;

/**
 * The follow bar of a shared-shop consult: follows the consulted shop.
 */
class AttentionClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    AttentionClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CollectShopParam param = new CollectShopParam();
        // aId is read at each click, not when the listener is made, so it follows the chat's
        // current value.
        param.setSupplier_id(activity.aId);
        ArrayList<CollectShopParam> data = new ArrayList<CollectShopParam>();
        data.add(param);
        CollectShopCancel shops = new CollectShopCancel();
        shops.setDel_data(data);
        CollectRestUsage.collectShopAttention(SingleChatActivity.REQ_ID_SHOP_ATTENTION_ADD, activity.getIdentification(), activity, shops);
    }
}
