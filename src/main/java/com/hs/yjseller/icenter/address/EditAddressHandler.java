package com.hs.yjseller.icenter.address;

import android.os.Handler;
import android.os.Message;

/**
 * Main-thread handler of the address screen; it is kept across re-creations and pointed at the
 * current screen instance.
 */
class EditAddressHandler extends Handler {

    EditAddressActivity activity;

    EditAddressHandler(EditAddressActivity activity) {
        this.activity = activity;
    }

    void setActivity(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
