/*
 * Shows the customer service phone choices from the adapter's button array in a list dialog, and
 * the click listener dials the one picked. If the array is null or empty, it shows a notice dialog
 * instead.
 */
package com.hs.yjseller.adapters;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.NewIosAlertDialog;

// 联系客服电话
class ServicePhoneRunnable implements Runnable {
    final OrderAdapter adapter;

    ServicePhoneRunnable(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.btnArray == null || adapter.btnArray.size() == 0) {
            D.show(adapter.context, "提示", "暂无服务电话", adapter.context.getString(R.string.general_confirm), null);
            return;
        }
        NewIosAlertDialog dialog = new NewIosAlertDialog(adapter.context, adapter.btnArray).setListener(new ServicePhoneClickListener(this));
        dialog.show();
    }
}
