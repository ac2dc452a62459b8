package com.hs.yjseller.home.popmanager.dialog;

/**
 * Close icon of the coupon window: logs and closes the same way as the share window's close.
 */
class OrderRedPacketShareCloseClickListener extends OrderRedPacketCloseClickListener {

    OrderRedPacketShareCloseClickListener(OrderRedPacketDialog dialog) {
        super(dialog);
    }
}
