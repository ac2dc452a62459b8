/*
 * Ignores which item was tapped and, once CheckLoginTool lets the runnable run, opens the default
 * chat with the shop named by the activity's aid.
 */
package com.hs.yjseller.shopmamager.index;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.view.MoreDropDownView;

/**
 * The one menu entry, "联系卖家", opens the shop's customer service after the login check.
 */
class MoreItemClickListener implements MoreDropDownView.OnItemClickListener {
    final ShopIndexActivity activity;

    MoreItemClickListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnItemClick(String item) {
        CheckLoginTool.startActivity(activity, new Runnable() {
            @Override
            public void run() {
                // The chat type and the remaining arguments are fixed, so every tap opens the same
                // kind of chat.
                SpecialServiceHelper.ccServiceAuto(activity.aid, activity, SpecialServiceHelper.CHAT_TYPE_DEFAULT, null, true, null);
            }
        });
    }
}
