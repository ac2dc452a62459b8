package com.hs.yjseller.shopmamager;

import android.view.View;

/** The top right "拍照" button takes a photo for the cover or slideshow. */
class RightBtnClickListener implements View.OnClickListener {
    final SelectRecomitoV1_2Activity activity;

    RightBtnClickListener(SelectRecomitoV1_2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cameraClick();
    }
}
