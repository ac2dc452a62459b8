package com.hs.yjseller.home;

import android.widget.PopupWindow;

import com.hs.yjseller.database.BaseSimpleDB;

/**
 * The guide popup is shown once: dismissing it clears the stored "isShowPopup" flag.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {

    final MyFragment fragment;

    PopupDismissListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        if (fragment.getActivity() != null) {
            BaseSimpleDB.store(fragment.getActivity(), "isShowPopup", false);
        }
    }
}
