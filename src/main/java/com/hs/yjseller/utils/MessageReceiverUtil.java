/*
 * Sends the three badge counts as broadcasts: each public method picks its action and passes it to
 * send, which puts the count into a new intent under KEY_COUNT and broadcasts it.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.content.Intent;

import com.hs.yjseller.common.Constants;

/**
 * Broadcasts the badge counts (unread messages, new friends, shop cart) under the actions of Constants.ACTION;
 * UnReadMsgCountReceiver shows them.
 */
public class MessageReceiverUtil {
    /**
     * The extra name that send stores the count under; a receiver has to read the same key to get
     * the count back.
     */
    public static final String KEY_COUNT = "COUNT";

    public static void sendUnReadCumCountReceiver(Context context, int count) {
        send(context, Constants.ACTION.ACTION_TABHOST_MESSAGE_UPDATE, count);
    }

    public static void sendUnReadNewFriendCountReceiver(Context context, int count) {
        send(context, Constants.ACTION.ACTION_TABHOST_NEW_FRIEND_MESSAGE_UPDATE, count);
    }

    public static void sendShopCartCountReceiver(Context context, int count) {
        send(context, Constants.ACTION.ACTION_SHOP_CART_COUNT_UPDATE, count);
    }

    private static void send(Context context, String action, int count) {
        Intent intent = new Intent(action);
        intent.putExtra(KEY_COUNT, count);
        context.sendBroadcast(intent);
    }
}
