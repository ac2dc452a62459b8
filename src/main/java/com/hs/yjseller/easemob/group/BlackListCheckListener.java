package com.hs.yjseller.easemob.group;

import android.widget.CompoundButton;
import com.hs.yjseller.httpclient.EasemobRestUsage;

/**
 * The blacklist switch: switching on asks first (BlackListDialogListener), switching off takes the contact off the blacklist.
 */
class BlackListCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PersonalSettingActivity activity;

    BlackListCheckListener(PersonalSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.showBlackDiaolog();
        } else {
            // 1003 is the request code refreshUI handles as RECOVER_FRIEND_FROM_BLACK_LIST.
            activity.showProgressDialog();
            EasemobRestUsage.setBlackList(activity, 1003, activity.getIdentification(), activity.userinfo.getImucUid(), "0");
        }
    }
}
