/*
 * Applies a refund type chosen on the wheel dialog. For an order that is not unshipped, it also
 * edits the reason dialog's list, dropping AFTER_SHIPMENT_REFUND_REASON_10 for refund-only and
 * restoring it for other types, then resets the current reason.
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.adapters.WheelMenuAdapter;
import com.hs.yjseller.entities.WheelMenuInfo;
import com.hs.yjseller.utils.SelectWheelViewDialog$OnSelectWheelListener;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

class RefundTypeWheelListener implements SelectWheelViewDialog$OnSelectWheelListener {
	private final RequestRefundActivity activity;

	RefundTypeWheelListener(RequestRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void ok(WheelAdapter adapter, int position, String text) {
		WheelMenuAdapter wheelMenuAdapter = (WheelMenuAdapter) adapter;
		WheelMenuInfo wheelMenuInfo = wheelMenuAdapter.getItemObject(position);
		if (wheelMenuInfo != null) {
			activity.currRefundTypeMenu = wheelMenuInfo;
			activity.refundTypeTxtView.setText(wheelMenuInfo.getName());
			// For unshipped orders only the type and its text change; the reason list is left as
			// it is.
			if (VKConstants.REFUND_ONLY.getCode().equals(activity.currRefundTypeMenu.getCode())) {
				if (!activity.orderInfo.isUnShippedStatus()) {
					WheelMenuAdapter refundReasonAdapter = (WheelMenuAdapter)
							activity.selectRefundReasonDialog.getWheelAdapter();
					// Stops right after removing, so the loop never steps over the list it just
					// changed, which would throw ConcurrentModificationException.
					for (WheelMenuInfo info : refundReasonAdapter.getWheelMenuInfoList()) {
						if (VKConstants.AFTER_SHIPMENT_REFUND_REASON_10.getName().equals(info.getName())) {
							refundReasonAdapter.getWheelMenuInfoList().remove(info);
							activity.selectRefundReasonDialog.setWheelAdapter(refundReasonAdapter);
							break;
						}
					}
					// Calls the reason dialog's own select listener with position 0, so the
					// current reason becomes the first entry of the edited list, as if the user
					// had picked it.
					activity.selectRefundReasonDialog.getOnSelectWheelListener().ok(activity.selectRefundReasonDialog.
							getWheelAdapter(), 0, VKConstants.AFTER_SHIPMENT_REFUND_REASON_1.getName());
				}
			} else {
				if (!activity.orderInfo.isUnShippedStatus()) {
					WheelMenuAdapter refundReasonAdapter = (WheelMenuAdapter)
							activity.selectRefundReasonDialog.getWheelAdapter();
					boolean isExistRefundReason10 = false;
					for (WheelMenuInfo info : refundReasonAdapter.getWheelMenuInfoList()) {
						if (VKConstants.AFTER_SHIPMENT_REFUND_REASON_10.getName().equals(info.getName())) {
							isExistRefundReason10 = true;
							break;
						}
					}
					// Adds the entry only when it is missing, so switching types back and forth
					// never duplicates it. It is inserted before the last entry: [A, B, C] becomes
					// [A, B, R10, C].
					if (!isExistRefundReason10) {
						refundReasonAdapter.getWheelMenuInfoList().add(refundReasonAdapter.getWheelMenuInfoList().
								size() - 1, VKConstants.AFTER_SHIPMENT_REFUND_REASON_10);
						activity.selectRefundReasonDialog.setWheelAdapter(refundReasonAdapter);
					}
					// Resets the reason to position 0 of the updated list, the same way as the
					// refund-only branch.
					activity.selectRefundReasonDialog.getOnSelectWheelListener().ok(activity.selectRefundReasonDialog.
							getWheelAdapter(), 0, VKConstants.AFTER_SHIPMENT_REFUND_REASON_1.getName());
				}
			}
		}
	}
}
