/*
 * Routes custom keyboard presses into idEditTxt of PasswordForgetActivity. Each key value is
 * appended, and a delete removes the last character.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.view.CustomKeyBoardView;

class PasswordForgetKeyboardListener implements CustomKeyBoardView.ClickKeyBoardListener {

    final PasswordForgetActivity activity;

    PasswordForgetKeyboardListener(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changeVaule(String currentVaule, boolean isDel) {
        // A null field makes all keys no-ops, and a delete on an empty field is skipped, so "ab"
        // goes to "a", then "", and stays there.
        if (activity.idEditTxt != null) {
            if (isDel) {
                if (activity.idEditTxt.length() > 0) {
                    activity.idEditTxt.getText().delete(activity.idEditTxt.length() - 1, activity.idEditTxt.length());
                }
            } else {
                activity.idEditTxt.append(currentVaule);
            }
        }
    }
}
