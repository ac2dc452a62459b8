/*
 * Forwards a click on its view to close() of the CreatedQRCodeActivity_ it was built with.
 */
package com.hs.yjseller.thirdpat.qrcode;

import android.view.View;

final class CreatedQRCodeCloseClickListener implements View.OnClickListener {

    private final CreatedQRCodeActivity_ activity;

    CreatedQRCodeCloseClickListener(CreatedQRCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
