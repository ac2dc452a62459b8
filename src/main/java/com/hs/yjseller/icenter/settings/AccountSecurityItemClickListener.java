package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.utils.MoreMenuListPopWindow;

/**
 * Popup menu listener for AccountSecurityActivity: its default entries "消息" and "首页" open those tabs of the main screen.
 */
class AccountSecurityItemClickListener implements MoreMenuListPopWindow.OnItemClickListener {

    final AccountSecurityActivity activity;

    AccountSecurityItemClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int location, String title, int tag) {
        if ("消息".equals(title)) {
            VkerApplication.getInstance().goToMainActivityMessage();
        } else if ("首页".equals(title)) {
            VkerApplication.getInstance().goToMainActivityHomePage();
        }
    }

}
