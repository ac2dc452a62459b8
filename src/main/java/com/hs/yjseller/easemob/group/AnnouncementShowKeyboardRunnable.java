/*
 * Runnable that, when run, shows the soft keyboard for GroupAnnouncementActivity's announcement
 * editor through InputMethodUtil.
 */
package com.hs.yjseller.easemob.group;

import com.hs.yjseller.utils.InputMethodUtil;

class AnnouncementShowKeyboardRunnable implements Runnable {

    final GroupAnnouncementActivity activity;

    AnnouncementShowKeyboardRunnable(GroupAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodUtil.showSoftInput(activity, activity.mEtAnnouncement);
    }
}
