package com.hs.yjseller.home.popmanager.dialog;

import android.view.ViewTreeObserver;

/**
 * Layout listener kept by SpeedyRegisterDialog; the dialog registers its keyboard handling
 * (controlKeyboardLayout) directly, so this one has nothing further to adjust.
 */
class SpeedyRegisterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SpeedyRegisterDialog dialog;

    SpeedyRegisterLayoutListener(SpeedyRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
    }
}
