package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.utils.MoreMenuListPopWindow;

/** SettingActivity's title bar menu: its default entries "消息" and "首页" open those tabs of the main screen. */
class MoreDropDownItemClickListener implements MoreMenuListPopWindow.OnItemClickListener {

    final SettingActivity activity;

    MoreDropDownItemClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String itemName, int itemPic) {
        if ("消息".equals(itemName)) {
            VkerApplication.getInstance().goToMainActivityMessage();
        } else if ("首页".equals(itemName)) {
            VkerApplication.getInstance().goToMainActivityHomePage();
        }
    }
}
