/*
 * Answers the cache-clearing confirm dialog of SettingActivity. Only the second callback runs
 * clearCacheAction, while frist only logs and dismiss does nothing.
 */
package com.hs.yjseller.icenter.settings;

import com.hs.yjseller.utils.L;
import com.hs.yjseller.view.ConfirmDialog;
import com.hs.yjseller.view.ConfirmDialog$ConfirmCallback;

class ClearCacheCallback implements ConfirmDialog$ConfirmCallback {

    final SettingActivity activity;

    ClearCacheCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void frist() {
        L.d("clearCacheCallback -> frist");
    }

    @Override
    public void second() {
        L.d("clearCacheCallback -> second");
        activity.clearCacheAction();
    }

    @Override
    public void dismiss() {

    }

}
