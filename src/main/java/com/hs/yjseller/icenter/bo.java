package com.hs.yjseller.icenter;

import android.view.View;

class bo implements View.OnClickListener {

    final VDianUseHelpActivity_ activity;

    bo(VDianUseHelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.topRight();
    }
}
