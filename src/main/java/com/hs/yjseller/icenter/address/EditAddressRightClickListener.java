package com.hs.yjseller.icenter.address;

import android.view.View;

final class EditAddressRightClickListener implements View.OnClickListener {

    private final EditAddressActivity_ activity;

    EditAddressRightClickListener(EditAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // EditAddressActivity dispatches its buttons (delete on the right title button) by view id.
        activity.onClick(view);
    }
}
