package com.hs.yjseller.market;

import android.view.View;

/** The top right button toggles the shown image in the selection. */
class RightBtnClickListener2 implements View.OnClickListener {
    final ShowAlbumsPhotoActivity activity;

    RightBtnClickListener2(ShowAlbumsPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedClick();
    }
}
