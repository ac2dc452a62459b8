package com.hs.yjseller.user;

import android.view.View;

final class ak implements View.OnClickListener {

    private final RegisterStepTwoActivity_ activity;

    ak(RegisterStepTwoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
