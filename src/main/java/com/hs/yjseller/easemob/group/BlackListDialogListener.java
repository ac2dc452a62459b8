package com.hs.yjseller.easemob.group;

import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.IosAlertDialog;

/**
 * Confirms blacklisting: the second button ("确定") puts the contact on the blacklist; any other close turns the switch back off.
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
        } else {
            // the server is unchanged: the switch shows it again, with no listener so nothing is sent
            activity.sb_person_setting_black_list.setOnCheckedChangeListener(null);
            activity.sb_person_setting_black_list.setChecked(false);
            activity.sb_person_setting_black_list.setOnCheckedChangeListener(new BlackListCheckListener(activity));
        }
    }
}
