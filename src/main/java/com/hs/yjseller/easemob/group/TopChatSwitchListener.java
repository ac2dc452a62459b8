/*
 * Debounces the top-chat switch. Each toggle cancels any pending saveTopRunnable and posts it
 * again 400 ms later, so toggles at 0 ms and 300 ms lead to one save at about 700 ms.
 */
package com.hs.yjseller.easemob.group;

import android.widget.CompoundButton;

class TopChatSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ChatGroupDetailActivity activity;

    TopChatSwitchListener(ChatGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.topChatSwitchBtn.removeCallbacks(activity.saveTopRunnable);
        activity.topChatSwitchBtn.postDelayed(activity.saveTopRunnable, 400);
    }
}
