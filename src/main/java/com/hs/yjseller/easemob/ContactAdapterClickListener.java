/*
 * Both callbacks first store the tapped item on the contact screen and then start the action. The
 * unregistered branch also shows a progress dialog and stores the key that the answer to its link
 * request needs.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.adapters.ContactAdapter$ItemCLick;
import com.hs.yjseller.easemob.group.FriendApplyActivity;
import com.hs.yjseller.entities.resp.CheckMobileIsRegisterResp;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.share_sdk.openApi.sina.User;

/**
 * A row's action: a registered shop gets a friend request (request code 1004 marks it on return);
 * any other row gets an invite link, for SMS (task 1002, by phone number) or Sina (task 1003).
 */
class ContactAdapterClickListener implements ContactAdapter$ItemCLick {
    final IMContactActivity activity;

    ContactAdapterClickListener(IMContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegisterClick(Object info) {
        activity.itemObject = info;
        // The cast expects the adapter to pass a RegisterShop here; any other type throws
        // ClassCastException.
        CheckMobileIsRegisterResp.RegisterShop shop = (CheckMobileIsRegisterResp.RegisterShop) info;
        FriendApplyActivity.startActivity(activity, 1004, shop.getShopId(), shop.getNickname());
    }

    @Override
    public void onUnRegisterClick(Object item, boolean isInvite) {
        activity.itemObject = item;
        // Items are strings shaped like key#rest, and only the part before the first '#' is used;
        // for example, "abc#Name" gives "abc", and a string with no '#' is used whole.
        String key = ((String) item).split("#")[0];
        String shopId = GlobalHolder.getHolder().getUser().shop_id;
        activity.showProgressDialog();
        if (isInvite) {
            // For an SMS invite the key is the phone number, which is stored on the screen along
            // with the request.
            activity.phoneNum = key;
            EasemobRestUsage.getPersonalQrcodeBaseUrl(activity, 1002, activity.getIdentification(), "1", shopId, key);
        } else {
            activity.uuid = key;
            // Otherwise the key is looked up in sinaMap; a missing map, or an entry that is not a
            // User, leaves the nickname null.
            Object user = activity.sinaMap == null ? null : activity.sinaMap.get(key);
            activity.sinaWeiNickname = user instanceof User ? ((User) user).getScreen_name() : null;
            EasemobRestUsage.getPersonalQrcodeBaseUrl(activity, 1003, activity.getIdentification(), "link", shopId, null);
        }
    }
}
