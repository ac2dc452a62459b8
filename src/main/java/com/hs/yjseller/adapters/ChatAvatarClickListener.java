/*
 * Routes an avatar tap in a chat by the type of the adapter's toUserRefreshMessageObj. Group chats
 * open the sender's personal info by imuc id. VMDer, master and partner chats open personal info
 * by bizId. WpSupplier chats record a statistics event and then open the shop home for the bizId.
 * A null object or any other type ignores the tap.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.shopmamager.index.ShopHomeActivity;
import com.hs.yjseller.utils.Util;

class ChatAvatarClickListener implements View.OnClickListener {
    final EaseChatAdapter adapter;
    final EaseMessageObject message;

    ChatAvatarClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (adapter.toUserRefreshMessageObj == null) return;


        // Group is tested first, so it takes priority over the other type checks, and its branch
        // returns whether or not the sender id is present.
        if (adapter.toUserRefreshMessageObj.isGroupType()) {

            if (!Util.isEmpty(message.getFromUserImucId())) {
                PersonalInfoActivity.startActivityByImucId(adapter.context, 303, message.getFromUserImucId(), adapter.toUserRefreshMessageObj.getUser_nickname());
            }
            return;
        }
        if (adapter.toUserRefreshMessageObj.isVMDerType() || adapter.toUserRefreshMessageObj.isMasterType() || adapter.toUserRefreshMessageObj.isPartnerType()) {
            // An empty bizId leaves the tap without effect, as does an empty sender imuc id in the
            // group branch.
            if (!Util.isEmpty(adapter.toUserRefreshMessageObj.getBizId())) {
                PersonalInfoActivity.startActivity(adapter.context, adapter.toUserRefreshMessageObj.getBizId(), null);
                return;
            }
            return;
        }
        if (!adapter.toUserRefreshMessageObj.isWpSupplierType())
            return;
        // The statistic uses the application's current page name and is recorded before the shop
        // home is opened.
        IStatistics.getInstance(adapter.context).pageStatistic(VkerApplication.getInstance().getPageName(), "customerservice_head", "tap");
        ShopHomeActivity.startActivity(adapter.context, adapter.toUserRefreshMessageObj.getBizId());
    }
}
