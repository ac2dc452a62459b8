/*
 * Saves the nickname on tap only if it has a non-space character. The trim is used only for that
 * check, and the untrimmed text goes to doSave.
 */
package com.hs.yjseller.icenter.settings;

import android.view.View;

class NicknameSaveClickListener implements View.OnClickListener {

    final NicknameActivity activity;

    NicknameSaveClickListener(NicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.et_nickname.getText().toString().trim().length() > 0) {
            activity.doSave(activity.et_nickname.getText().toString());
        }
    }
}
