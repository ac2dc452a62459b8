package com.hs.yjseller.easemob.group;

import android.view.ViewTreeObserver;

import com.hs.yjseller.utils.InputMethodUtil;

/** Once the field is laid out: cursor after the prefilled text, and the keyboard up. */
class ApproveEditLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RequestFriendDialog dialog;

    ApproveEditLayoutListener(RequestFriendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        dialog.approveEditTxt.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        dialog.approveEditTxt.setSelection(dialog.approveEditTxt.getText().length());
        dialog.approveEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(dialog, dialog.approveEditTxt);
    }
}
