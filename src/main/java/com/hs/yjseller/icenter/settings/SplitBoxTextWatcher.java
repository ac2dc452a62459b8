package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.view.SplitBoxEditText;

/**
 * "next" is enabled once every box of the SMS code is filled.
 */
class SplitBoxTextWatcher implements SplitBoxEditText.TextWatcherListener {

    final PasswordForgetActivity activity;

    SplitBoxTextWatcher(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewText(String text) {
        activity.switchNextBtnStatus(text, activity.splitBoxEditTxt.getBoxCount());
    }
}
