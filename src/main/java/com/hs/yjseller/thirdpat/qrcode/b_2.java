package com.hs.yjseller.thirdpat.qrcode;

import android.view.View;

final class b_2 implements View.OnClickListener {

    private final CreatedQRCodeActivity_ activity;

    b_2(CreatedQRCodeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.save();
    }
}
