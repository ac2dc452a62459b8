package com.hs.yjseller.user;

import android.view.View;

final class aj implements View.OnClickListener {

    private final RegisterStepTwoActivity_ activity;

    aj(RegisterStepTwoActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
