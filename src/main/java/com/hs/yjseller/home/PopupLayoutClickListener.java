/*
 * A tap on the popup's layout also dismisses MyFragment's popup window; while none is held, it is
 * skipped.
 */
package com.hs.yjseller.home;

import android.view.View;

class PopupLayoutClickListener implements View.OnClickListener {

    final MyFragment fragment;

    PopupLayoutClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mPopupWindow != null) {
            fragment.mPopupWindow.dismiss();
        }
    }
}
