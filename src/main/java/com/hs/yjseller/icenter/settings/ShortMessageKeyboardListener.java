/*
 * Each keypad event either removes the last character or appends the pressed value to the
 * split-box field; no length check is made here.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.view.CustomKeyBoardView;
import com.hs.yjseller.view.SplitBoxEditText;

/**
 * Types the SMS code into the split boxes from the on-screen keypad.
 */
class ShortMessageKeyboardListener implements CustomKeyBoardView.ClickKeyBoardListener {

    final PasswordForgetActivity activity;
    final SplitBoxEditText splitBoxEditText;

    ShortMessageKeyboardListener(PasswordForgetActivity activity, SplitBoxEditText splitBoxEditText) {
        this.activity = activity;
        this.splitBoxEditText = splitBoxEditText;
    }

    @Override
    public void changeVaule(String currentVaule, boolean isDel) {
        // isDel takes priority, so any value passed along with a delete is ignored.
        if (isDel) {
            splitBoxEditText.delLastChar();
        } else {
            splitBoxEditText.append(currentVaule);
        }
    }
}
