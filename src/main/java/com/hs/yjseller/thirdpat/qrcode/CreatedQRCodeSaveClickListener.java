/*
 * Forwards a click on its view to save() of the CreatedQRCodeActivity_ it was built with.
 */
package com.hs.yjseller.thirdpat.qrcode;

import android.view.View;

final class CreatedQRCodeSaveClickListener implements View.OnClickListener {

    private final CreatedQRCodeActivity_ activity;

    CreatedQRCodeSaveClickListener(CreatedQRCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.save();
    }
}
