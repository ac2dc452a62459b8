package com.hs.yjseller.easemob;

import android.view.View;

/**
 * "Send goods" in a shared-shop consult: picks goods of the consulted shop to send.
 */
class SendProductClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    SendProductClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.reConsultTransit()) {
            return;
        }
        IMSupplierSelectGoodsActivity.startActivityForResult(activity, SingleChatActivity.REQUEST_CODE_SELECT_SUPPLIER_PRODUCT, activity.aId, null);
    }
}
