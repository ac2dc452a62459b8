package com.hs.yjseller.easemob.group;

import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.IosAlertDialog;

/**
 * Confirms blacklisting: the second button ("确定") puts the contact on the blacklist.
 */
class BlackListDialogListener implements IosAlertDialog.onBtnClick {
    final PersonalSettingActivity activity;

    BlackListDialogListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        if (which == 1) {
            // 1002 is the request code refreshUI handles as ADD_FRIEND_TO_BLACK_LIST.
            activity.showProgressDialog();
            EasemobRestUsage.setBlackList(activity, 1002, activity.getIdentification(), activity.userinfo.getImucUid(), "1");
        }
    }
}
