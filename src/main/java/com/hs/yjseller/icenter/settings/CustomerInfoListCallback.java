package com.hs.yjseller.icenter.settings;

import android.view.View;

class CustomerInfoListCallback implements View.OnClickListener {

    final PasswordForgetActivity activity;

    CustomerInfoListCallback(PasswordForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.chooseBankCard();
    }
}
