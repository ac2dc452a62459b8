/*
 * Deferred add-friend action that runs once login finishes. It opens FriendApplyActivity for the
 * row's shop owner with request code 1001, the shop id and the nickname, the same call the
 * signed-in path makes.
 */
package com.hs.yjseller.module.earn.adapter;

import android.app.Activity;

import com.hs.yjseller.easemob.group.FriendApplyActivity;
import com.hs.yjseller.entities.Model.marketing.MaterialInfo;

class PopularPersonAddFriendRunnable
        implements Runnable {
    final PopularPersonItemClickListener listener;
    final MaterialInfo materialInfo;

    PopularPersonAddFriendRunnable(PopularPersonItemClickListener popularpersonitemclicklistener, MaterialInfo materialinfo) {
        listener = popularpersonitemclicklistener;
        materialInfo = materialinfo;
    }

    @Override
    public void run() {
        // The adapter context is cast to Activity, so a non-Activity context throws
        // ClassCastException here.
        FriendApplyActivity.startActivity((Activity) listener.adapter.context, 1001, materialInfo.getShopInfo().getShop_id(), materialInfo.getShopInfo().getNickname());
    }
}
