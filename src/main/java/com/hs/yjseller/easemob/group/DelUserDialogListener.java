package com.hs.yjseller.easemob.group;

import com.hs.yjseller.utils.IosAlertDialog;

/**
 * Confirms deleting the contact: the second button ("删除联系人") deletes it and its chat history.
 */
class DelUserDialogListener implements IosAlertDialog.onBtnClick {
    final PersonalSettingActivity activity;
    final IosAlertDialog dialog;

    DelUserDialogListener(PersonalSettingActivity activity, IosAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(int which) {
        if (which == 1) {
            activity.requestDelFriendContact();
        }
    }
}
