package com.hs.yjseller.easemob;

import android.widget.CompoundButton;

/**
 * Pins the supplier chat to the top of the message list, or unpins it.
 */
class SupplierTopCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SingleChatSupplerDetailInfoActivity activity;

    SupplierTopCheckListener(SingleChatSupplerDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.refreshMessageOperation.saveTopSupplyByUserId(activity.refreshMessageObject.getSupplierImucId(), isChecked);
    }
}
