package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.utils.MoreMenuListPopWindow;

/**
 * Popup menu listener for AccountSecurityActivity. Item clicks take no action here.
 */
class AccountSecurityItemClickListener implements MoreMenuListPopWindow.OnItemClickListener {

    final AccountSecurityActivity activity;

    AccountSecurityItemClickListener(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int location, String title, int tag) {

    }

}
