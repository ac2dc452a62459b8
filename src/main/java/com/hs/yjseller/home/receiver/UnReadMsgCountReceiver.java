package com.hs.yjseller.home.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.hs.yjseller.common.Constants;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.view.BadgeView;

/**
 * Shows a broadcast count (see MessageReceiverUtil) on a badge and/or tells a listener.
 * A count of 0 hides the badge; above the max count the badge shows "max+"; onlyPoint shows a dot without the number.
 */
public class UnReadMsgCountReceiver extends BroadcastReceiver {

    public interface OnUnReadMsgCountListener {
        void update(int count);
    }

    private BadgeView badgeView;
    private boolean onlyPoint;
    private int maxMessageCount = 99;
    private OnUnReadMsgCountListener onUnReadMsgCountListener;

    public static UnReadMsgCountReceiver registerUnReadMsgCountReceiver(Context context, BadgeView badgeView) {
        return registerUnReadMsgCountReceiver(context, Constants.ACTION.ACTION_TABHOST_MESSAGE_UPDATE, badgeView, false);
    }

    public static UnReadMsgCountReceiver registerShopCartCountReceiver(Context context, BadgeView badgeView) {
        return registerUnReadMsgCountReceiver(context, Constants.ACTION.ACTION_SHOP_CART_COUNT_UPDATE, badgeView, false);
    }

    public static UnReadMsgCountReceiver registerUnReadMsgCountReceiver(Context context, String action, BadgeView badgeView, boolean onlyPoint) {
        UnReadMsgCountReceiver receiver = new UnReadMsgCountReceiver();
        receiver.badgeView = badgeView;
        receiver.onlyPoint = onlyPoint;
        context.registerReceiver(receiver, new IntentFilter(action));
        return receiver;
    }

    public static void unRegisterNewMsgReceiver(Context context, UnReadMsgCountReceiver receiver) {
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public void setMaxMessageCount(int maxMessageCount) {
        this.maxMessageCount = maxMessageCount;
    }

    public void setOnUnReadMsgCountListener(OnUnReadMsgCountListener onUnReadMsgCountListener) {
        this.onUnReadMsgCountListener = onUnReadMsgCountListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int count = intent.getIntExtra(MessageReceiverUtil.KEY_COUNT, 0);
        if (badgeView != null) {
            if (count > 0) {
                badgeView.setText(onlyPoint ? "" : count > maxMessageCount ? maxMessageCount + "+" : String.valueOf(count));
                badgeView.show();
            } else {
                badgeView.hide();
            }
        }
        if (onUnReadMsgCountListener != null) {
            onUnReadMsgCountListener.update(count);
        }
    }
}
