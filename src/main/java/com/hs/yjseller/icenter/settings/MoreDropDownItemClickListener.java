package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.utils.MoreMenuListPopWindow;

/**
 * Popup menu listener for SettingActivity's title bar. The popup's own entries need nothing more
 * from this screen.
 */
class MoreDropDownItemClickListener implements MoreMenuListPopWindow.OnItemClickListener {

    final SettingActivity activity;

    MoreDropDownItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String itemName, int itemPic) {

    }
}
