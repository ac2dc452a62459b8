package com.hs.yjseller.icenter.address;

import android.view.View;

final class EditAddressIdPhotoClickListener1 implements View.OnClickListener {

    private final EditAddressActivity_ activity;

    EditAddressIdPhotoClickListener1(EditAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // One of the four ID card photo views: picks the photo for that side.
        activity.selectPhotoClick(view);
    }
}
