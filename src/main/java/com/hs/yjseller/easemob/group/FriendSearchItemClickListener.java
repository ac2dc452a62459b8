/*
 * Adapter item callback that keeps the tapped ShopExpand in the activity's mShop and then opens
 * FriendApplyActivity with 102, that shop id and its nickname.
 */
package com.hs.yjseller.easemob.group;

import com.hs.yjseller.adapters.FriendSearchAdapter$ItemClick;
import com.hs.yjseller.entities.ShopExpand;

class FriendSearchItemClickListener implements FriendSearchAdapter$ItemClick {

    final FriendSearchActivity activity;

    FriendSearchItemClickListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ShopExpand shopExpand) {
        activity.mShop = shopExpand;
        FriendApplyActivity.startActivity(activity, 102, shopExpand.getShop_id(), shopExpand.getNickname());
    }
}
