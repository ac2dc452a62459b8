package com.hs.yjseller.ordermanager.buys;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Touching the contacts row closes the keyboard of the phone field; the touch still reaches the row's click.
 */
class PhoneNumberLayoutTouchListener implements View.OnTouchListener {
    final ConfirmOrderActivity activity;

    PhoneNumberLayoutTouchListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.phoneNumberEditText.setCursorVisible(false);
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.phoneNumberEditText.getWindowToken(), 0);
        }
        return false;
    }
}
