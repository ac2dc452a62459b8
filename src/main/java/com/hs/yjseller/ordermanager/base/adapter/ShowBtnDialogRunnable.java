/*
 * Shows a phone-picker dialog built from the adapter's btnArray, or a notice when there are no
 * numbers to pick.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.NewIosAlertDialog;

class ShowBtnDialogRunnable implements Runnable {

	final SellerOrderAdapter adapter;
	
	ShowBtnDialogRunnable(SellerOrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		// A null or empty btnArray gives a one-button notice and no picker.
		if (adapter.btnArray == null || adapter.btnArray.size() == 0) {
			D.show(adapter.context, "提示", "暂无服务电话", adapter.context.getString(R.string.sure), null);
			return;
		}
		NewIosAlertDialog ndialog = new NewIosAlertDialog(adapter.context, adapter.btnArray);
        ndialog.setListener(new NewIosAlertDialog.onBtnClick() {

            @Override
            public void onClick(int which) {
                // A negative which is treated as cancel. Any other index dials that entry's phone,
                // unless the phone text is itself "取消".
                String title = which < 0 ? "取消" : adapter.btnArray.get(which).getPhone();
                if (!"取消".equals(title)) {
                    adapter.callPhone(title);
                }
            }
        }).show();
	}
	
}
