/*
 * Click listener that passes each tap on to sendTxtView of the photo activity it holds; it keeps
 * no state of its own.
 */
package com.hs.yjseller.market;

import android.view.View;

class SendButtonClickListener implements View.OnClickListener {
    final ShowAlbumsPhotoActivity activity;

    SendButtonClickListener(ShowAlbumsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendTxtView();
    }
}
